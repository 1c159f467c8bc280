/*
 * Supplies the two wallet tabs. Position 0 is WalletDetailsFragment, titled myWallet, and position
 * 1 is PointsDetailsFragment, titled myPoints. getCount fixes the number of pages at 2.
 */
package com.cyrilio.mutakamil.ui.fragments.home.my_wallet;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyrilio.mutakamil.R;

public class MyWalletPagerAdapter extends FragmentPagerAdapter {
    /**
     * Used only to resolve the tab title strings.
     */
    private AppCompatActivity context;

    public void setContext(AppCompatActivity context) {
        this.context = context;
    }

    MyWalletPagerAdapter(AppCompatActivity context, FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem returns null for any position other than 0 or 1.
        switch (position) {
            case 0:
                return new WalletDetailsFragment();
            case 1:
                return new PointsDetailsFragment();
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getResources().getString(R.string.myWallet);
            case 1:
                return context.getResources().getString(R.string.myPoints);
        }

        // For other positions, the title comes from the FragmentPagerAdapter default.
        return super.getPageTitle(position);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
