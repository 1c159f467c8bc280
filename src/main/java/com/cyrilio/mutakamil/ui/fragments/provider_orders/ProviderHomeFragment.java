package com.cyrilio.mutakamil.ui.fragments.provider_orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.fragments.home.balances.ProviderBalancesFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * The provider's first home tab. It pages the provider's orders, the new orders waiting for an
 * answer and the balances, as children of this fragment.
 */
public class ProviderHomeFragment extends Fragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.ordersViewPager)
    ViewPager ordersViewPager;

    public ProviderHomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_provider_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTabs();
    }

    private void setupTabs() {
        // Titles are in page order: orders, new orders, balances.
        String[] titles = {getString(R.string.orders), getString(R.string.screens_new_orders), getString(R.string.screens_balances)};
        // The child fragment manager makes the pages children of this fragment.
        ordersViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new ProviderOrdersFragment();
                    case 1:
                        return new PendingExecutionOrdersFragment();
                    default:
                        return new ProviderBalancesFragment();
                }
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public int getCount() {
                return titles.length;
            }
        });
        // Keeps all three pages alive when switching tabs.
        ordersViewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(ordersViewPager);
    }
}
