/*
 * Submits an activation code for the email passed in the arguments. The binding is inflated in
 * onCreateView, while the ViewModel and the button listener are set in onActivityCreated, so
 * presses are handled only after both have run. A press first checks connectivity and then that a
 * code was entered, and only then calls activateAccount. A successful status shows a toast and
 * moves to LoginFragment. A false status shows the server's message, and a throwable shows a
 * generic error.
 */
package com.cyrilio.mutakamil.ui.fragments.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.databinding.ConfiermFragmentBinding;
import com.cyrilio.mutakamil.ui.AuthActivity;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.viewModels.auth.ConfiermViewModel;

public class ConfiermFragment extends Fragment {

    private ConfiermFragmentBinding binding;
    private ConfiermViewModel mViewModel;
    private AuthActivity parentActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.confierm_fragment, container, false);
        parentActivity = (AuthActivity) getActivity();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ViewModel is scoped to this fragment, so it survives configuration changes of this
        // screen only.
        mViewModel = new ViewModelProvider(this).get(ConfiermViewModel.class);
        clicks();
    }

    private void clicks() {
        binding.btnActive.setOnClickListener(view -> {
            // Connectivity is checked before the code, so when offline the dialog appears even if
            // the field is empty.
            if (!CustomMethods.isNetworkAvailable(requireContext())) {
                CustomMethods.messageDialog(parentActivity, getString(R.string.checkYourConnection));
                return;
            }
            if (binding.edCode.getText().toString().isEmpty()) {
                Toast.makeText(getActivity(), R.string.enter_code, Toast.LENGTH_SHORT).show();
                return;
            }

            // The fragment must be created with arguments that contain "userEmail". Without
            // arguments, getArguments returns null and this line throws.
            String email = getArguments().getString("userEmail");

            // Each press starts a new request, with its own LiveData and an observer tied to the
            // fragment's lifecycle.
            mViewModel.activateAccount(email, binding.edCode.getText().toString())
                    .observe(this, baseResponse -> {
                        // A non-null throwable means the request itself failed. Otherwise
                        // getStatus tells whether the server accepted the code.
                        if (baseResponse.getThrowable() == null) {
                            if (baseResponse.getStatus()) {
                                Toast.makeText(getActivity(), getString(R.string.accountActivatedSuccessfully), Toast.LENGTH_SHORT).show();
                                parentActivity.getFragmentsReplacer().noStackFragment(new LoginFragment());
                            } else {
                                Toast.makeText(getActivity(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                        }
                    });
        });
    }

}
