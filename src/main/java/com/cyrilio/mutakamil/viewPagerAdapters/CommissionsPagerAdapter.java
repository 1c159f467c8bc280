/*
 * Supplies two commission tabs, unpaid first and paid second, titled from string resources through
 * the stored Context.
 */
package com.cyrilio.mutakamil.viewPagerAdapters;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.fragments.commission.PaidCommissionFragment;
import com.cyrilio.mutakamil.ui.fragments.commission.UnpaidCommissionFragment;

public class CommissionsPagerAdapter extends FragmentPagerAdapter {

    private Context context;

    public CommissionsPagerAdapter(Context context, FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.context = context;
    }


    /**
     * Called by FragmentPagerAdapter only for a position with no existing fragment. Any position
     * outside the two cases falls back to the unpaid fragment built first.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new UnpaidCommissionFragment();
        switch (position) {
            case 0:
                fragment = new UnpaidCommissionFragment();
                break;
            case 1:
                fragment = new PaidCommissionFragment();
                break;
        }
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The titles follow the same order as getItem: position 0 unpaid, position 1 paid.
        switch (position) {
            case 0:
                return context.getResources().getString(R.string.unpaid_commission);
            case 1:
                return context.getResources().getString(R.string.paid_commission);
            default:
                return super.getPageTitle(position);
        }
    }

    /**
     * Two pages; keep this in step with the cases in getItem and getPageTitle.
     */
    @Override
    public int getCount() {
        return 2;
    }

}
