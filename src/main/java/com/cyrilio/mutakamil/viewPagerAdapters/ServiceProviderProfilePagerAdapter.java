/*
 * Supplies two tabs for viewing a service provider's profile: details with rating, and clients'
 * comments. Titles come from string resources through the stored Context, and neither fragment
 * receives arguments from this adapter.
 */
package com.cyrilio.mutakamil.viewPagerAdapters;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.fragments.serviceProviderProfile.ClientsCommentsFragment;
import com.cyrilio.mutakamil.ui.fragments.serviceProviderProfile.ServiceProviderDetailsFragment;

public class ServiceProviderProfilePagerAdapter extends FragmentPagerAdapter {

    private Context context;

    public ServiceProviderProfilePagerAdapter(Context context, FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.context = context;
    }


    /**
     * Called only when the FragmentManager has no fragment for this position; unknown positions
     * fall back to the details fragment created first.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new ServiceProviderDetailsFragment();
        switch (position) {
            case 0:
                fragment = new ServiceProviderDetailsFragment();
                break;
            case 1:
                fragment = new ClientsCommentsFragment();
                break;
        }
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow the getItem order; other positions get the base class title, which is
        // null.
        switch (position) {
            case 0:
                return context.getResources().getString(R.string.details_and_rating);
            case 1:
                return context.getResources().getString(R.string.clients_comments);
            default:
                return super.getPageTitle(position);
        }
    }

    /**
     * Fixed at two, matching the cases handled in getItem and getPageTitle.
     */
    @Override
    public int getCount() {
        return 2;
    }
}
