/*
 * Hosts the wallet screen as a two-tab ViewPager with a tab strip and sets the screen title.
 * onCreateView gets the MyWalletViewModel scoped to the host MainActivity and gives it the stored
 * user token. After that, onViewCreated installs the pager adapter that creates the tab fragments.
 * The tab fragments read the same activity-scoped ViewModel, so the token is already set when they
 * make their requests.
 */
package com.cyrilio.mutakamil.ui.fragments.home.my_wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.cyrilio.mutakamil.utils.VerticalFlipTransformation;
import com.google.android.material.tabs.TabLayout;

public class MyWalletFragment extends Fragment {


    @BindView(R.id.tabLayout)
    TabLayout walletTabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    private MainActivity parentActivity;
    private MyWalletViewModel walletViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_wallet, container, false);
        ButterKnife.bind(this, view);

        parentActivity = (MainActivity) getActivity();

        // Scoped to the activity, so PointsDetailsFragment, which also uses
        // ViewModelProviders.of(activity), receives this same instance.
        walletViewModel = ViewModelProviders.of(parentActivity).get(MyWalletViewModel.class);

        // Reads the "userToken" preference, falling back to the literal string "null" when it is
        // absent.
        walletViewModel.setUserToken(PreferencesManager.getInstance(parentActivity).get("userToken","null"));

        parentActivity.getFragmentsReplacer().setFragmentTitle(view, getString(R.string.myWallet));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTabs();
    }

    private void setTabs() {
        // The child fragment manager ties the tab fragments to this fragment.
        // BEHAVIOR_SET_USER_VISIBLE_HINT makes the pager report tab visibility through
        // setUserVisibleHint.
        MyWalletPagerAdapter adapter = new MyWalletPagerAdapter(parentActivity,getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        viewPager.setAdapter(adapter);

        viewPager.setPageTransformer(true, new VerticalFlipTransformation());


        // Builds one tab per page, using the adapter's getPageTitle for the labels.
        walletTabs.setupWithViewPager(viewPager);

    }
}
