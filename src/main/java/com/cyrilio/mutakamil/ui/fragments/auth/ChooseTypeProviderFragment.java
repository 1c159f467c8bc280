/*
 * Offers a choice of three provider types: "person", "company" and "firm". Each can be picked by
 * tapping its row or ticking its checkbox. The chosen row is highlighted, the other two are reset,
 * and type records the value. The choose button passes type to CreateServiceProviderAccount in a
 * Bundle under the key "type provider".
 */
package com.cyrilio.mutakamil.ui.fragments.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.databinding.FragmentChooseTypeProviderBinding;
import com.cyrilio.mutakamil.ui.AuthActivity;

public class ChooseTypeProviderFragment extends Fragment {
    private AuthActivity parentActivity;
    private FragmentChooseTypeProviderBinding binding;
    /**
     * This default is sent if the user presses choose without touching any option.
     */
    private String type = "person";

    public ChooseTypeProviderFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentActivity = (AuthActivity) getActivity();
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_choose_type_provider, container, false);
        clicks();
        return binding.getRoot();
    }

    private void clicks() {
        // Tapping a row checks its box through changeColore. If the box was unchecked, its own
        // listener then fires with true and repeats the same highlight and type. Unchecking the
        // other two boxes fires their listeners with false, which do nothing.
        binding.liPerson.setOnClickListener(view -> {
            changeColore(binding.liPerson, binding.boxPerson, binding.tvPerson);
            removeColore(binding.liStablishment, binding.boxEstablishment, binding.tvStablishment);
            removeColore(binding.liCompany, binding.boxCompany, binding.tvCompany);
            type = "person";
        });

        binding.liCompany.setOnClickListener(view -> {
            changeColore(binding.liCompany, binding.boxCompany, binding.tvCompany);
            removeColore(binding.liStablishment, binding.boxEstablishment, binding.tvStablishment);
            removeColore(binding.liPerson, binding.boxPerson, binding.tvPerson);
            type = "company";
        });

        // Setting type before the colours here has no effect on the result, because the checkbox
        // listener that changeColore triggers sets the same "firm".
        binding.liStablishment.setOnClickListener(view -> {
            type = "firm";
            changeColore(binding.liStablishment, binding.boxEstablishment, binding.tvStablishment);
            removeColore(binding.liCompany, binding.boxCompany, binding.tvCompany);
            removeColore(binding.liPerson, binding.boxPerson, binding.tvPerson);
        });

        // Only a change to checked does anything. The false callbacks from removeColore are
        // ignored, which stops the listeners from calling each other in a loop. If the user
        // unticks the current box directly, type and the highlight stay as they were.
        binding.boxPerson.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                type = "person";
                changeColore(binding.liPerson, binding.boxPerson, binding.tvPerson);
                removeColore(binding.liStablishment, binding.boxEstablishment, binding.tvStablishment);
                removeColore(binding.liCompany, binding.boxCompany, binding.tvCompany);
            }
        });

        binding.boxCompany.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                type = "company";
                changeColore(binding.liCompany, binding.boxCompany, binding.tvCompany);
                removeColore(binding.liStablishment, binding.boxEstablishment, binding.tvStablishment);
                removeColore(binding.liPerson, binding.boxPerson, binding.tvPerson);
            }
        });

        binding.boxEstablishment.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                type = "firm";
                changeColore(binding.liStablishment, binding.boxEstablishment, binding.tvStablishment);
                removeColore(binding.liCompany, binding.boxCompany, binding.tvCompany);
                removeColore(binding.liPerson, binding.boxPerson, binding.tvPerson);
            }
        });

        // The key contains a space, and the receiving fragment must read exactly "type provider".
        binding.btnChoose.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("type provider", type);
            CreateServiceProviderAccount createServiceProviderAccount = new CreateServiceProviderAccount();
            createServiceProviderAccount.setArguments(bundle);
            parentActivity.getFragmentsReplacer().addFragment(this, createServiceProviderAccount);
        });
    }

    /**
     * Gives the row an orange badge and white text, and ticks the box. setChecked fires the box's
     * listener only when its state actually changes.
     */
    private void changeColore(LinearLayout li, CheckBox check, TextView tv) {
        li.setBackgroundResource(R.drawable.bg_badge_orange);
        tv.setTextColor(getActivity().getColor(R.color.white));
        check.setChecked(true);
    }

    /**
     * Restores the white badge and dark text, and unticks the box. The box listener receives false
     * and ignores it.
     */
    private void removeColore(LinearLayout li, CheckBox check, TextView tv) {
        tv.setTextColor(getActivity().getColor(R.color.colorPrimaryDark));
        li.setBackgroundResource(R.drawable.bg_badge_white);
        check.setChecked(false);
    }
}
