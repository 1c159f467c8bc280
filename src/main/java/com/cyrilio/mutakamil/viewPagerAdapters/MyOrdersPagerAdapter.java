/*
 * Supplies the client's two order tabs, current and previous orders, titled from string resources.
 * The current-orders tab receives the adapter's reservation id as a "reservation_id" argument.
 */
package com.cyrilio.mutakamil.viewPagerAdapters;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.fragments.clientMyOrders.CurrentOrdersFragment;
import com.cyrilio.mutakamil.ui.fragments.clientMyOrders.PreviousOrdersFragment;

public class MyOrdersPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    /**
     * Stays 0 unless setReservationId is called; only page 0 reads it.
     */
    private int reservationId;

    /**
     * Call before the pager builds page 0. FragmentPagerAdapter reuses a fragment it has already
     * added, so a later id does not reach an existing page.
     */
    public void setReservationId(int reservationId) {
        this.reservationId = reservationId;
    }

    public MyOrdersPagerAdapter(Context context, FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.context = context;
    }


    /**
     * Only called for a position whose fragment is not already present; positions outside 0 and 1
     * return the bare current-orders fragment built first.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new CurrentOrdersFragment();
        switch (position) {
            case 0:
                fragment = new CurrentOrdersFragment();
                // The id is attached before the fragment is returned, so the fragment can read it
                // from getArguments. Example: after setReservationId(12), page 0 receives
                // reservation_id 12.
                Bundle bundle = new Bundle();
                bundle.putInt("reservation_id", reservationId);
                fragment.setArguments(bundle);
                break;
            case 1:
                fragment = new PreviousOrdersFragment();
                break;
        }
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow the getItem order: position 0 is the current tab, position 1 the previous
        // tab.
        switch (position) {
            case 0:
                return context.getResources().getString(R.string.waiting_orders);
            case 1:
                return context.getResources().getString(R.string.waiting_accept_orders);
            default:
                return super.getPageTitle(position);
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

}
