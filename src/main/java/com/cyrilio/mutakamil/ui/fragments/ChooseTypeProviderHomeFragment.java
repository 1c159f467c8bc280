/*
 * Lets the user choose a provider type: person, company or firm. Each choice has a row and a
 * checkbox, and both select it. Every selection highlights its own row and clears the other two,
 * so exactly one stays marked. The choose button opens ProvidersFragment, passing the chosen type
 * and forwarding the service values from this fragment's arguments.
 */
package com.cyrilio.mutakamil.ui.fragments;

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
import com.cyrilio.mutakamil.databinding.FragmentChooseTypeProviderHomeBinding;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.ui.fragments.providers_fragment.ProvidersFragment;

public class ChooseTypeProviderHomeFragment extends Fragment {

    private MainActivity parentActivity;
    private FragmentChooseTypeProviderHomeBinding binding;
    /**
     * The value sent when the user presses choose without picking anything.
     */
    private String type = "person";

    public ChooseTypeProviderHomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentActivity = (MainActivity) getActivity();
        // The title is set on the root view after the click handlers are attached.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_choose_type_provider_home, container, false);
        clicks();
        parentActivity.getFragmentsReplacer().setFragmentTitle(binding.getRoot(), getResources().getString(R.string.provider_type));
        return binding.getRoot();
    }

    private void clicks() {
        // Each row click highlights its own row, clears the other two, and records the type.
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


        binding.liStablishment.setOnClickListener(view -> {
            // The establishment row maps to the type string "firm".
            type = "firm";
            changeColore(binding.liStablishment, binding.boxEstablishment, binding.tvStablishment);
            removeColore(binding.liCompany, binding.boxCompany, binding.tvCompany);
            removeColore(binding.liPerson, binding.boxPerson, binding.tvPerson);
        });

        // changeColore checks the box, which fires this listener with true and runs the highlight
        // once more. That second setChecked(true) does not change the state, so it fires nothing
        // and there is no loop. removeColore unchecks boxes, which fires with false, and that is
        // ignored.
        binding.boxPerson.setOnCheckedChangeListener((compoundButton, b) -> {

            if (b == true) {
                type = "person";
                changeColore(binding.liPerson, binding.boxPerson, binding.tvPerson);
                removeColore(binding.liStablishment, binding.boxEstablishment, binding.tvStablishment);
                removeColore(binding.liCompany, binding.boxCompany, binding.tvCompany);
            }

        });
        binding.boxCompany.setOnCheckedChangeListener((compoundButton, b) -> {

            if (b == true) {
                type = "company";
                changeColore(binding.liCompany, binding.boxCompany, binding.tvCompany);
                removeColore(binding.liStablishment, binding.boxEstablishment, binding.tvStablishment);
                removeColore(binding.liPerson, binding.boxPerson, binding.tvPerson);
            }

        });

        binding.boxEstablishment.setOnCheckedChangeListener((compoundButton, b) -> {

            if (b == true) {
                type = "firm";
                changeColore(binding.liStablishment, binding.boxEstablishment, binding.tvStablishment);
                removeColore(binding.liCompany, binding.boxCompany, binding.tvCompany);
                removeColore(binding.liPerson, binding.boxPerson, binding.tvPerson);
            }

        });


        binding.btnChoose.setOnClickListener(view -> {
            ProvidersFragment placeRequestFragment = new ProvidersFragment();
            Bundle bundle = new Bundle();
            // The key contains a space, and ProvidersFragment must read it with that exact
            // spelling.
            bundle.putString("type provider", type);
            // Requires this fragment to have been given arguments. Missing keys fall back to 0 or
            // the empty string.
            bundle.putInt("service_id", getArguments().getInt("service_id", 0));
            bundle.putInt("SUB_SERVICE_ID", getArguments().getInt("SUB_SERVICE_ID", 0));
            bundle.putString("service_name", getArguments().getString("service_name", ""));


            placeRequestFragment.setArguments(bundle);
            // Adds the next screen through the activity's replacer, with this fragment as the
            // caller.
            parentActivity.getFragmentsReplacer().addFragment(this, placeRequestFragment);

        });
    }


    /**
     * Selected style: orange badge, white text, box checked.
     */
    private void changeColore(LinearLayout linearLayout, CheckBox checkBox, TextView textView) {
        linearLayout.setBackgroundResource(R.drawable.bg_badge_orange);
        textView.setTextColor(getActivity().getColor(R.color.white));
        checkBox.setChecked(true);
    }

    /**
     * Unselected style: white badge, dark primary text, box unchecked.
     */
    private void removeColore(LinearLayout linearLayout, CheckBox checkBox, TextView textView) {
        textView.setTextColor(getActivity().getColor(R.color.colorPrimaryDark));
        linearLayout.setBackgroundResource(R.drawable.bg_badge_white);
        checkBox.setChecked(false);
    }

}
