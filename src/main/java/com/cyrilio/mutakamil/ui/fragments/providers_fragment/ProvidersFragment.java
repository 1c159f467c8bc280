/*
 * Shows a paged two-column grid of service providers for the department and sub-department ids
 * passed in the fragment arguments, with tabs that reload the list either without a city (position
 * 0) or with the saved city id (any other position). onCreateView copies the ids into the
 * ViewModel, and onViewCreated sets the token, builds the list and the tabs, starts observing the
 * providers event and only then requests page 1. Each successful page is appended to the adapter.
 * The page's next link decides whether the endless-scroll listener requests another page, and
 * mPage tracks which page is asked for. Favourite toggles from list items go through the ViewModel
 * and update that item's position only on success.
 */
package com.cyrilio.mutakamil.ui.fragments.providers_fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.adapters.ProvidersAdapter;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.ui.fragments.serviceProviderProfile.ServiceProviderProfileFragment;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.utils.EndlessRecyclerViewScrollListener;
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.github.vellavan.LoadingView;
import com.google.android.material.tabs.TabLayout;

public class ProvidersFragment extends Fragment {

    /**
     * Tab position whose selection sets cityId to 0.
     */
    private static final int HIGHEST_RATE = 0;
    @BindView(R.id.backBtn)
    ImageView backBtn;

    @BindView(R.id.tvTitle)
    TextView tvTitle;


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.tvNoProviders)
    TextView tvNoProviders;

    @BindView(R.id.rvProviders)
    RecyclerView rvProviders;

    @BindView(R.id.loadingView)
    LoadingView loadingView;

    private Unbinder unbinder;

    private PreferencesManager preferencesManager;

    private ProvidersViewModel providersViewModel;

    private MainActivity parentActivity;

    private ProvidersAdapter providersAdapter;

    /**
     * An empty string means there is no further page; each successful response replaces it with
     * the next link, or with "" when that link is null.
     */
    private String nextPageUrl = "";
    /**
     * 1-based page number sent with every request; load-more increments it before requesting,
     * clearData resets it to 1, and a failed request rolls it back.
     */
    private int mPage = 1;
    private EndlessRecyclerViewScrollListener scrollListener;
    private boolean nearest = false;
    /**
     * Taken from the "type provider" argument, so it stays null when there are no arguments or the
     * key is absent.
     */
    private String type;
    private int subServiceId = 0;
    private int serviceId  = 0;

    /**
     * 0 on the first tab; other tabs use the saved "cityId" preference, which also defaults to 0.
     */
    private int cityId = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_providers, container, false);
        preferencesManager = PreferencesManager.getInstance(requireContext());
        // The ViewModel is scoped to this fragment, so it and its pending calls live until the
        // fragment itself is destroyed.
        providersViewModel = ViewModelProviders.of(this).get(ProvidersViewModel.class);
        unbinder = ButterKnife.bind(this, view);
        // The cast needs the host to be MainActivity, because providerDetails uses its fragment
        // replacer.
        parentActivity = (MainActivity) requireActivity();

        if (getArguments() != null) {
            getArguments().getString("service_name");
            type = getArguments().getString("type provider");
            serviceId = getArguments().getInt("service_id", 0);
            subServiceId = getArguments().getInt("SUB_SERVICE_ID", 0);
             // The ids are stored as strings, so a missing argument is sent as "0" rather than
             // left out.
             providersViewModel.setSub_department_id(String.valueOf(subServiceId));
             providersViewModel.setDepartment_id(String.valueOf(serviceId));
        }

        view.findViewById(R.id.backBtn).setOnClickListener(v -> requireActivity().onBackPressed());

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The token is set before the first getProviders below, so the first request already
        // carries it; a missing preference gives "".
        providersViewModel.setUserToken(preferencesManager.get("userToken", ""));
        handleRecyclerView();
        handleTabs();

        observeProviders();
        getProviders();
    }





    /**
     * The same GridLayoutManager goes to the scroll listener, so both use the two-column layout
     * when positions are worked out.
     */
    private void handleRecyclerView() {
        providersAdapter = new ProvidersAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2);
        rvProviders.setLayoutManager(gridLayoutManager);

        providersAdapter.setProvidersClicks(new ProvidersAdapter.ProvidersClicks() {
            @Override
            public void showProviderDetails(int provideId) {
                providerDetails(provideId);
            }

            @Override
            public void changeFavStat(int providerId, int position, boolean favStatus) {
                // favStatus is the state the item asks for: true adds the provider to favourites
                // and false removes it.
                if (favStatus)
                    addToFavourite(providerId, position);
                else
                    removeFromFav(providerId, position);

            }
        });

        rvProviders.setAdapter(providersAdapter);

        scrollListener = new EndlessRecyclerViewScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // More is loaded only while the last response gave a next link. For example, after
                // page 1 arrives with a next link, mPage becomes 2 and page 2 is requested.
                if (!nextPageUrl.equals("")) {
                    mPage++;
                    getProviders();
                }
            }
        };
        rvProviders.addOnScrollListener(scrollListener);
    }

    /**
     * Opens the provider profile and forwards the current service and sub-service ids together
     * with the provider id.
     */
    private void providerDetails(int provideId) {
        ServiceProviderProfileFragment serviceProviderProfileFragment = new ServiceProviderProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("provider_id", provideId);
        bundle.putInt("service_id", serviceId);
        bundle.putInt("SUB_SERVICE_ID", subServiceId);

        serviceProviderProfileFragment.setArguments(bundle);
        parentActivity.getFragmentsReplacer().addFragment(serviceProviderProfileFragment);
    }


    /**
     * Every tab selection resets paging and reloads, differing only in cityId. Reselecting the
     * current tab does nothing, because onTabReselected is empty.
     */
    private void handleTabs() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == HIGHEST_RATE) {
                    clearData();
                    cityId = 0;
                    getProviders();
                } else if (tab.getPosition() == 1) {
                    clearData();
                    cityId = preferencesManager.get("cityId", 0);
                    getProviders();
                }else {
                    clearData();
                    cityId = preferencesManager.get("cityId", 0);
                    getProviders();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Resets to page 1 and empties both the adapter and the recycled views before a reload, so
     * rows from the previous filter are not mixed in.
     */
    private void clearData() {
        mPage = 1;
        providersAdapter.clearData();
        rvProviders.getRecycledViewPool().clear();
    }

    /**
     * Starts the spinner and requests the current page, city and type; the observer stops the
     * spinner whatever the outcome.
     */
    private void getProviders() {
        loadingView.start();
        providersViewModel.getServiceProviders(mPage, cityId, type);
    }

    private void observeProviders() {
        // Bound to the view lifecycle, so updates stop after onDestroyView, when the bound views
        // are cleared.
        providersViewModel.observeProviders().observe(getViewLifecycleOwner(), providersResponse -> {
            loadingView.stop();
            if (providersResponse.getThrowable() == null) {
                if (providersResponse.getStatus()) {
                    tvNoProviders.setVisibility(View.GONE);
                    // A null next link is stored as "", which stops further load-more requests.
                    nextPageUrl = providersResponse.getLinks().getNext() != null ? providersResponse.getLinks().getNext() : "";
                    providersAdapter.addProviders(providersResponse.getData());
                } else {
                    Log.e(TAG, "observeProviders: Status False");
                    // The empty-list message shows only when the first page reports false status;
                    // a false status on a later page leaves the list as it is.
                    if (mPage == 1)
                        tvNoProviders.setVisibility(View.VISIBLE);
                }
            } else {
                // For example, if page 3 fails then mPage drops to 2, and the next load-more
                // raises it to 3 again; a failure on page 1 keeps it at 1.
                Log.e(TAG, "observeProviders: " + providersResponse.getThrowable().toString());
                // The failed page is requested again on the next scroll instead of being skipped.
                if (mPage > 1)
                    mPage--;
                scrollListener.resetState();
            }
        });
    }

    private static final String TAG = "ProvidersFragment";

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder stays null if onCreateView never reached the bind call.
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * The adapter row at position is marked as a favourite only when the response has no error and
     * a true status; otherwise the result is only logged.
     */
    private void addToFavourite(int providerId, int position) {
        providersViewModel.addToFavorite(providerId).observe(getViewLifecycleOwner(), baseResponse -> {
            if (baseResponse.getThrowable() == null) {
                if (baseResponse.getStatus()) {
                    providersAdapter.setFavourite(true, position);
                } else {
                    Log.d(TAG, "addToFavourite: false");
                }
            } else
                Log.e(TAG, "addToFavourite: " + baseResponse.getThrowable().toString());
        });
    }

    private void removeFromFav(int providerId, int position) {
        providersViewModel.removeFromFav(providerId).observe(getViewLifecycleOwner(), baseResponse -> {
            if (baseResponse.getThrowable() == null) {
                if (baseResponse.getStatus()) {
                    providersAdapter.setFavourite(false, position);
                } else Log.d(TAG, "removeFromFav: False ");
            } else {
                Log.e(TAG, "removeFromFav: " + baseResponse.getThrowable().toString());
                // Only a failed removal shows a dialog to the user; a failed add is only logged.
                CustomMethods.messageDialog(requireContext(), getString(R.string.connectionError));
            }
        });
    }

}
