/*
 * Supplies the two tabs of the client's own profile: personal details and service providers'
 * comments. Tab titles come from string resources read through the Context given to the
 * constructor.
 */
package com.cyrilio.mutakamil.viewPagerAdapters;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.fragments.clientMyProfile.ClientMyDetailsFragment;
import com.cyrilio.mutakamil.ui.fragments.clientMyProfile.ClientMyServicesProvidersCommentsFragment;

public class ClientMyProfilePagerAdapter extends FragmentPagerAdapter {

    private Context context;

    public ClientMyProfilePagerAdapter(Context context, FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.context = context;
    }


    /**
     * FragmentPagerAdapter calls this only when no fragment for the position is in the
     * FragmentManager yet. Positions other than 0 and 1 keep the details fragment created first.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new ClientMyDetailsFragment();
        switch (position) {
            case 0:
                fragment = new ClientMyDetailsFragment();
                break;
            case 1:
                fragment = new ClientMyServicesProvidersCommentsFragment();
                break;
        }
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getResources().getString(R.string.my_info);
            case 1:
                return context.getResources().getString(R.string.service_providers_comments);
            default:
                // Any position other than 0 or 1 gets the base class title, which is null.
                return super.getPageTitle(position);
        }
    }

    /**
     * Fixed at two to match the cases in getItem and getPageTitle; a new tab needs all three
     * changed.
     */
    @Override
    public int getCount() {
        return 2;
    }
}
