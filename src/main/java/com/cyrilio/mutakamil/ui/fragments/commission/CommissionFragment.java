/*
 * Hosts the commission screen: a tab strip sits over a ViewPager whose adapter is built once the
 * view exists. The screen title is set through the host activity. The user token goes into
 * CommissionsViewModel, which comes from the activity's provider, so any fragment of the same
 * activity that asks for that class gets this instance with the token already set.
 */
package com.cyrilio.mutakamil.ui.fragments.commission;

import android.os.Bundle;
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
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.cyrilio.mutakamil.utils.VerticalFlipTransformation;
import com.cyrilio.mutakamil.viewModels.CommissionsViewModel;
import com.cyrilio.mutakamil.viewPagerAdapters.CommissionsPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.yariksoffice.lingver.Lingver;

public class CommissionFragment extends Fragment {

    /**
     * Bound fields are package-private because CommissionFragment_ViewBinding, in the same
     * package, assigns them directly; they stay null until onCreateView binds them.
     */
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private MainActivity parentActivity;
    private CommissionsViewModel viewModel;

    public CommissionFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_commission, container, false);
        ButterKnife.bind(this, view);
        parentActivity = (MainActivity) getActivity();
        parentActivity.getFragmentsReplacer().setFragmentTitle(view, getResources().getString(R.string.commission));
        // With Arabic as the app language the whole pager is turned 180 degrees, which also
        // reverses its swipe direction on screen; the tab strip is not rotated.
        if (Lingver.getInstance().getLanguage().equals("ar"))
            viewPager.setRotation(180);
        viewModel = ViewModelProviders.of(parentActivity).get(CommissionsViewModel.class);
        // The token is set here, before onViewCreated builds the pager, so the view model holds it
        // before any page is created.
        viewModel.setUserToken(PreferencesManager.getInstance(parentActivity).get("userToken", "null"));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTabs();
    }

    private void setupTabs() {
        CommissionsPagerAdapter commissionsPagerAdapter = new CommissionsPagerAdapter(parentActivity,
                getChildFragmentManager(), 0);
        viewPager.setAdapter(commissionsPagerAdapter);
        viewPager.setPageTransformer(true, new VerticalFlipTransformation());
        // The tab strip takes its tabs from the pager's adapter and keeps the selected tab and
        // current page in sync.
        tabLayout.setupWithViewPager(viewPager);

    }
}
