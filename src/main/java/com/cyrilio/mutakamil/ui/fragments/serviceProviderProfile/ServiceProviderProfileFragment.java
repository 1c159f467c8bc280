/*
 * Hosts a provider profile as a tabbed pager. onCreateView inflates the layout, binds its views,
 * and reads the provider, service and sub-service ids from the fragment arguments. It passes those
 * ids into a ProviderDetailsViewModel scoped to this fragment. onViewCreated then builds the pager
 * adapter on the child fragment manager and links the tabs to it. setTitle relies on the activity
 * and root view captured during onCreateView.
 */
package com.cyrilio.mutakamil.ui.fragments.serviceProviderProfile;

import static com.cyrilio.mutakamil.utils.Constants.PROVIDER_ID;
import static com.cyrilio.mutakamil.utils.Constants.SERVICE_ID;
import static com.cyrilio.mutakamil.utils.Constants.SUB_SERVICE_ID;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.utils.VerticalFlipTransformation;
import com.cyrilio.mutakamil.viewModels.ProviderDetailsViewModel;
import com.cyrilio.mutakamil.viewPagerAdapters.ServiceProviderProfilePagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class ServiceProviderProfileFragment extends Fragment {
  private static final String TAG = "ServiceProviderProfile";
  /**
   * Each id is 0 when its argument key is absent.
   */
  private int provider_id;
  private int service_id;
  private int sub_service_id;
  /**
   * Kept so setTitle can pass the inflated root to the activity's title helper.
   */
  private View rootView;
  private MainActivity parentActivity;
  @BindView(R.id.tabLayout)
  TabLayout tabLayout;
  @BindView(R.id.viewPager)
  ViewPager viewPager;

  public ServiceProviderProfileFragment() {
  }

  /**
   * Holds 0 until onCreateView has read the arguments.
   */
  public int getProvider_id() {
    return provider_id;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_service_provider_profile, container, false);
    ButterKnife.bind(this, rootView);
    // The cast requires the hosting activity to be a MainActivity, otherwise it throws
    // ClassCastException.
    parentActivity = (MainActivity) getActivity();
    ProviderDetailsViewModel providerDetailsViewModel =
        ViewModelProviders.of(this).get(ProviderDetailsViewModel.class);

    // getArguments() must not be null here, otherwise the call throws. A missing key yields the
    // default of 0.
    provider_id = getArguments().getInt(PROVIDER_ID, 0);
    service_id = getArguments().getInt(SERVICE_ID, 0);
    sub_service_id = getArguments().getInt(SUB_SERVICE_ID, 0);
    // The ids reach the view model before onCreateView returns, so pages created later in
    // onViewCreated can already find them there.
    providerDetailsViewModel.setProvider_id(provider_id);
    providerDetailsViewModel.setService_id(service_id);
    providerDetailsViewModel.setSub_service_id(sub_service_id);

    return rootView;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Log.i(TAG, "onViewCreated: ");
    setupTabs();
  }

  private void setupTabs() {
    // Uses the child fragment manager so the page fragments belong to this fragment rather than to
    // the activity.
    ServiceProviderProfilePagerAdapter serviceProviderProfilePagerAdapter =
        new ServiceProviderProfilePagerAdapter(parentActivity, getChildFragmentManager(), 0);
    viewPager.setPageTransformer(true, new VerticalFlipTransformation());
    viewPager.setAdapter(serviceProviderProfilePagerAdapter);
    // Called after setAdapter so the tab layout builds its tabs from the adapter that is already
    // attached.
    tabLayout.setupWithViewPager(viewPager);
  }

  /**
   * Works only after onCreateView, because it uses both parentActivity and rootView.
   */
  void setTitle(String title) {
    parentActivity.getFragmentsReplacer().setFragmentTitle(rootView, title);
  }
}
