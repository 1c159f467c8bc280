/*
 * Screen for adding ads whose only action opens a WhatsApp chat with the number from the
 * contact-us request. onCreateView inflates the data-binding layout and sets the screen title
 * through MainActivity. onActivityCreated creates the view model, starts loading the contact data
 * and attaches the click handler, which does nothing until a number has arrived.
 */
package com.cyrilio.mutakamil.ui.fragments.add_add;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.databinding.AddAddsFragmentBinding;
import com.cyrilio.mutakamil.ui.MainActivity;

public class AddAddsFragment extends Fragment {

    private AddAddsViewModel mViewModel;
    private AddAddsFragmentBinding binding;
    private MainActivity parentActivity;
    /**
     * Stays empty until a successful response carries a number, and while it is empty the WhatsApp
     * click is ignored.
     */
    private String whatsApp = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.add_adds_fragment, container, false);
        parentActivity = (MainActivity) getActivity();
        parentActivity.getFragmentsReplacer().setFragmentTitle(binding.getRoot(), getString(R.string.add_your_adds));
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(AddAddsViewModel.class);
        getData();
        binding.imgWhats.setOnClickListener(view -> {
            if (!whatsApp.equals("")) {
                openWhatsApp();
            }
        });

    }

    private void getData() {
        mViewModel.contactUsData().observe(this, response -> {
            if (response.getThrowable() == null) {
                // An error or a false status leaves whatsApp unchanged, and a null number is
                // stored as empty.
                if (response.getStatus().equals(true)) {
                    whatsApp = response.getData().getWhatsapp() != null ? response.getData().getWhatsapp() : "";
                }
            }
        });
    }

    private void openWhatsApp() {
        // Builds a WhatsApp send link with the stored number as the phone parameter and lets the
        // system pick the app through ACTION_VIEW.
        String url = "https://api.whatsapp.com/send?phone=" + whatsApp;
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }
}
