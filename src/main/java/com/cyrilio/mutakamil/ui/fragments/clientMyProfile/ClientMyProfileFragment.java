/*
 * Shows the profile tabs only when a non-empty user token is stored, and shows notLoggedView
 * otherwise. onCreateView inflates the layout, binds fields and gets the activity-scoped
 * ClientMyProfileViewModel. onViewCreated checks the token and, for a logged-in user, attaches the
 * pager adapter and tabs. It then observes fromNotificationLive to choose the opening page.
 */
package com.cyrilio.mutakamil.ui.fragments.clientMyProfile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.cyrilio.mutakamil.utils.VerticalFlipTransformation;
import com.cyrilio.mutakamil.viewModels.ClientMyProfileViewModel;
import com.cyrilio.mutakamil.viewPagerAdapters.ClientMyProfilePagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class ClientMyProfileFragment extends Fragment {

    private static final String TAG = "ClientMyProfileFragment";
    private HomeActivity parentActivity;
    private ClientMyProfileViewModel clientMyProfileViewModel;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.notLoggedView)
    LinearLayout notLoggedView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_client_my_profile, container, false);
        ButterKnife.bind(this, view);
        // The cast throws ClassCastException if the host is not a HomeActivity; the view model is
        // scoped to that activity, so fragments that request it the same way share one instance.
        parentActivity = (HomeActivity) getActivity();
        clientMyProfileViewModel = ViewModelProviders.of(parentActivity).get(ClientMyProfileViewModel.class);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing token falls back to the empty default and is treated as logged out.
        String token = PreferencesManager.getInstance(getContext()).get("userToken", "");
        if (token.equals(""))
            notLoggedView.setVisibility(View.VISIBLE);
        else {
            notLoggedView.setVisibility(View.GONE);
            // Only logged-in users get an adapter, tabs and the page observer; logged-out users
            // see an empty pager.
            setupTabs();
        }
    }

    private void setupTabs() {
        // Using the child fragment manager ties the page fragments to this fragment's lifecycle
        // rather than the activity's.
        ClientMyProfilePagerAdapter pagerAdapter =
                new ClientMyProfilePagerAdapter(parentActivity, getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(true, new VerticalFlipTransformation());
        tabLayout.setupWithViewPager(viewPager);

        // A value of 1 opens page 1, and any other non-null value opens page 0 (for example 2
        // gives page 0); null is ignored.
        clientMyProfileViewModel.fromNotificationLive.observe(this, i -> {
            if (i != null) {
                if (i == 1)
                    viewPager.setCurrentItem(1);
                else
                    viewPager.setCurrentItem(0);
            }
        });
    }

}
