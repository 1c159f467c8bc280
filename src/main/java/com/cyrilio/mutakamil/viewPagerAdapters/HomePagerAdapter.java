/*
 * Builds the five main home pages, picking some by user type. For "provider", positions 0, 1 and 4
 * are ProviderHomeFragment, HomeFragment and ServiceProviderMyProfileFragment. For any other value
 * they are HomeFragment, MyOrdersFragment and ClientMyProfileFragment. Positions 2 and 3 are
 * notifications and favourites for everyone.
 */
package com.cyrilio.mutakamil.viewPagerAdapters;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyrilio.mutakamil.ui.fragments.FavouritesFragment;
import com.cyrilio.mutakamil.ui.fragments.clientMyOrders.MyOrdersFragment;
import com.cyrilio.mutakamil.ui.fragments.clientMyProfile.ClientMyProfileFragment;
import com.cyrilio.mutakamil.ui.fragments.home.HomeFragment;
import com.cyrilio.mutakamil.ui.fragments.home.NotificationsFragment;
import com.cyrilio.mutakamil.ui.fragments.provider_orders.ProviderHomeFragment;
import com.cyrilio.mutakamil.ui.fragments.serviceProviderMyProfile.ServiceProviderMyProfileFragment;

public class HomePagerAdapter extends FragmentPagerAdapter {

    private String userType;

    /**
     * Must be set before the pager asks for pages 0, 1 or 4, since those cases call equals on this
     * value.
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }

    public HomePagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Nullable
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // A provider's first page is the provider home, and the general home moves to
                // position 1.
                if (userType.equals("provider")) {
                    return new ProviderHomeFragment();
                } else {
                    return new HomeFragment();
                }
            case 1:
                if (userType.equals("provider")) {
                    return new HomeFragment();
                } else {
                    return new MyOrdersFragment();
                }
            case 2:
                return new NotificationsFragment();
            case 3:
                return new FavouritesFragment();
            // "client" and any unrecognised type both end up on the client profile; only
            // "provider" differs.
            case 4:
                if (userType.equals("client")) {
                    return new ClientMyProfileFragment();
                } else if (userType.equals("provider")) {
                    return new ServiceProviderMyProfileFragment();
                } else {
                    return new ClientMyProfileFragment();
                }
            // Not reached while getCount returns 5 and the pager asks only for positions below
            // that.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return 5;
    }

}
