package com.cyrilio.mutakamil.ui.fragments.home.balances;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.google.android.material.tabs.TabLayout;

/**
 * Pages the dues the provider has to pay and the dues the provider can request. Both pages share
 * one BalanceViewModel scoped to this fragment. The pages are shown only when a user token is
 * stored.
 */
public class ProviderBalancesFragment extends Fragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.notLoggedView)
    LinearLayout notLoggedView;

    public ProviderBalancesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_provider_balances, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An empty or missing token counts as logged out, and only the not-logged view shows.
        String userToken = PreferencesManager.getInstance(requireContext()).get("userToken", "");
        if (userToken.equals("")) {
            notLoggedView.setVisibility(View.VISIBLE);
        } else {
            notLoggedView.setVisibility(View.GONE);
            setupTabs();
        }
    }

    private void setupTabs() {
        String[] titles = {getString(R.string.payDue), getString(R.string.requestDue)};
        // The child fragment manager makes the pages children of this fragment, which they read
        // through getParentFragment.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0)
                    return new PayDueFragment();
                return new RequestDueFragment();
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
        tabLayout.setupWithViewPager(viewPager);
    }
}
