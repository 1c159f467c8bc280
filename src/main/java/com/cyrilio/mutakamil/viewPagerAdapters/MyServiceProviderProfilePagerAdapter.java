/*
 * Supplies the two tabs of a provider's own profile: details and clients' comments. Both fragments
 * receive the provider id set on the adapter, under the key "provider_id".
 */
package com.cyrilio.mutakamil.viewPagerAdapters;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.fragments.serviceProviderMyProfile.ServiceProviderMyClientsCommentsFragment;
import com.cyrilio.mutakamil.ui.fragments.serviceProviderMyProfile.ServiceProviderMyDetailsFragment;

public class MyServiceProviderProfilePagerAdapter extends FragmentPagerAdapter {

    private Context context;
    /**
     * Defaults to 0 until setProvider_id is called; read each time getItem builds a page.
     */
    private int provider_id;

    /**
     * Set before the pager creates its pages. A fragment already added to the FragmentManager is
     * reused and keeps the id it was created with.
     */
    public void setProvider_id(int provider_id) {
        this.provider_id = provider_id;
    }

    public MyServiceProviderProfilePagerAdapter(Context context, FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.context = context;
    }


    @Override
    public Fragment getItem(int position) {
        // A new Bundle on every call carries the current id. Example: after setProvider_id(7),
        // whichever page is built receives provider_id 7.
        Bundle bundle = new Bundle();
        bundle.putInt("provider_id", provider_id);
        // The fallback for positions outside the two cases gets no arguments, unlike both cases
        // below.
        Fragment fragment = new ServiceProviderMyDetailsFragment();
        switch (position) {
            case 0:
                fragment = new ServiceProviderMyDetailsFragment();
                fragment.setArguments(bundle);
                break;
            case 1:
                fragment = new ServiceProviderMyClientsCommentsFragment();
                fragment.setArguments(bundle);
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
                return context.getResources().getString(R.string.clients_comments);
            default:
                return super.getPageTitle(position);
        }
    }

    /**
     * Two pages, matching the two cases in getItem and getPageTitle.
     */
    @Override
    public int getCount() {
        return 2;
    }
}
