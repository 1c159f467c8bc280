/*
 * Shows a service provider's own profile as tabbed pages in a ViewPager, but only when a user
 * token is stored. With no token, the not-logged view is shown and no pages are built. The tabs
 * take their entries from the pager adapter.
 */
package com.cyrilio.mutakamil.ui.fragments.serviceProviderMyProfile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.cyrilio.mutakamil.utils.VerticalFlipTransformation;
import com.cyrilio.mutakamil.viewPagerAdapters.MyServiceProviderProfilePagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class ServiceProviderMyProfileFragment extends Fragment {

    private static final String TAG = "MyServiceProviderProfile";

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.notLoggedView)
    LinearLayout notLoggedView;

    private HomeActivity parentActivity;

    public ServiceProviderMyProfileFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_service_provider_my_profile, container, false);
        ButterKnife.bind(this, v);
        parentActivity = (HomeActivity) getActivity();
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The empty default makes a missing key and an empty stored token take the same branch.
        String userToken = PreferencesManager.getInstance(getContext()).get("userToken", "");
        if (userToken.equals("")) {
            notLoggedView.setVisibility(View.VISIBLE);
        } else {
            notLoggedView.setVisibility(View.GONE);
            // Tabs are set up only here, so without a token the ViewPager never gets an adapter.
            setupTabs();
        }
    }

    private void setupTabs() {
        // The child fragment manager makes the page fragments children of this fragment.
        MyServiceProviderProfilePagerAdapter adapter = new MyServiceProviderProfilePagerAdapter(parentActivity, getChildFragmentManager(), 0);
        viewPager.setPageTransformer(true, new VerticalFlipTransformation());
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds one tab per adapter page from its page titles and keeps tab
        // and page selection in step.
        tabLayout.setupWithViewPager(viewPager);
    }
}
