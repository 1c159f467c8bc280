/*
 * ButterKnife wires taps on the two images to onViewClicked, which moves on through the host
 * activity's FragmentsReplacer. The host reference used there is taken in onCreateView, so it is
 * set before any tap can arrive.
 */
package com.cyrilio.mutakamil.ui.fragments.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.AuthActivity;

/**
 * Asks whether the new account is a client or a service provider, and opens the matching
 * registration screen.
 */
public class ChooseAccountTypeFragment extends Fragment {

    private AuthActivity parentActivity;

    public ChooseAccountTypeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_account_type, container, false);
        ButterKnife.bind(this, view);
        // The cast throws ClassCastException unless the host is AuthActivity. The reference is
        // kept because onViewClicked needs it later.
        parentActivity = (AuthActivity) getActivity();
        // Writes the title into the inflated view before that view is returned.
        parentActivity.getFragmentsReplacer().setFragmentTitle(view, getResources().getString(R.string.auth_choose_account_type));
        return view;
    }

    @OnClick({R.id.iv_client, R.id.iv_serviceProvider})
    void onViewClicked(View view) {
        // Any other id matches neither case and does nothing.
        switch (view.getId()) {
            case R.id.iv_client:
                parentActivity.getFragmentsReplacer().addFragment(this, new CreateAccountFragment());
                break;
            case R.id.iv_serviceProvider:
                parentActivity.getFragmentsReplacer().addFragment(this, new ChooseTypeProviderFragment());
                break;
        }
    }
}
