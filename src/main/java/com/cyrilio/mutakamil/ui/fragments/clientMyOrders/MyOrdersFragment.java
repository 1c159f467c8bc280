/*
 * Hosts the client's orders as tabs in a view pager and owns the view model and user token, which
 * the tab fragments read through the two getters. onCreateView binds views, reads an optional
 * reservation id, creates the view model scoped to this fragment and loads the stored token.
 * onViewCreated then builds the pager, so the view model already exists before any tab can ask for
 * it. The reservation id is handed to the pager adapter for the tabs.
 */
package com.cyrilio.mutakamil.ui.fragments.clientMyOrders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.cyrilio.mutakamil.utils.VerticalFlipTransformation;
import com.cyrilio.mutakamil.viewModels.ClientOrdersViewModel;
import com.cyrilio.mutakamil.viewPagerAdapters.MyOrdersPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.yariksoffice.lingver.Lingver;

public class MyOrdersFragment extends Fragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Scoped to this fragment through ViewModelProviders.of(this), so every tab fragment gets the
     * same instance through getViewModel.
     */
    private ClientOrdersViewModel viewModel;
    private HomeActivity parentActivity;
    private int reservationId;
    /**
     * When no token is saved, the default is the four-letter string "null", not a null reference.
     */
    private String userToken;

    public MyOrdersFragment() {
        // Required empty public constructor
    }

    public ClientOrdersViewModel getViewModel() {
        return viewModel;
    }

    public String getUserToken() {
        return userToken;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_orders, container, false);
        ButterKnife.bind(this, view);
        parentActivity = (HomeActivity) getActivity();
        // Arguments are optional here, and reservationId stays 0 without them, which tabs treat as
        // no filter.
        if (getArguments() != null)
            reservationId = getArguments().getInt("reservation_id", 0);

        // Only the pager is rotated; the tab fragments rotate their own roots too, so their
        // content turns back upright.
        if (Lingver.getInstance().getLanguage().equals("ar"))
            viewPager.setRotation(180);

        viewModel = ViewModelProviders.of(this).get(ClientOrdersViewModel.class);

        userToken = PreferencesManager.getInstance(parentActivity).get("userToken",
                "null");
        viewModel.setUserToken(userToken);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTabs();
    }

    private void setupTabs() {
        MyOrdersPagerAdapter adapter = new MyOrdersPagerAdapter(requireContext(), getChildFragmentManager(), 0);
        adapter.setReservationId(reservationId);
        viewPager.setAdapter(adapter);
        viewPager.setPageTransformer(true, new VerticalFlipTransformation());
        // The tab titles come from the pager adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }
}
