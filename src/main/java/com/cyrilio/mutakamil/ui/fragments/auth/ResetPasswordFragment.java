/*
 * Handles the new-password step of password recovery. It checks the confirmation code and both
 * password fields, then calls ResetPasswordViewModel.resetPassword with the email saved in
 * PreferencesManager under userEmail. The confirm button is hidden while the request runs and
 * shown again when any response arrives. On success it shows a toast and calls the replacer's
 * noStackFragment with a new LoginFragment; a rejection or failure is shown as a toast.
 */
package com.cyrilio.mutakamil.ui.fragments.auth;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.AuthActivity;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.cyrilio.mutakamil.viewModels.auth.ResetPasswordViewModel;
import com.google.android.material.textfield.TextInputLayout;

public class ResetPasswordFragment extends Fragment
{
    private static final String TAG = "ResetPasswordFragment";
    /**
     * Server text compared exactly in the response switch; a match is shown as
     * R.string.code_incorrect instead.
     */
    private static final String ERROR_MESSAGE = "تأكد من الكود والبريد الالكتروني";
    @BindView(R.id.et_confirmationCode)
    EditText etConfirmationCode;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.til_newPassword)
    TextInputLayout tilNewPassword;
    @BindView(R.id.til_confirmNewPassword)
    TextInputLayout tilConfirmNewPassword;
    private AuthActivity parentActivity;
    private ResetPasswordViewModel viewModel;
    /**
     * Kept so onDestroyView can release the views bound to this fragment.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_reset_password, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The null check makes a repeated call harmless, since unbind throws when called a second
        // time.
        if (unbinder != null)
        {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Set here and used by each later step, so the click handler relies on this having run.
        parentActivity = (AuthActivity) getActivity();
        parentActivity.getFragmentsReplacer().setFragmentTitle(view, getResources().getString(R.string.recover_password));
        viewModel = ViewModelProviders.of(this).get(ResetPasswordViewModel.class);
    }

    @OnClick(R.id.btn_confirm)
    void onConfirmClicked()
    {
        String code = etConfirmationCode.getText().toString().trim();
        // Both passwords are trimmed before they are compared. For example, " abc" and "abc "
        // count as equal, and "abc" is what gets sent.
        String password = tilNewPassword.getEditText().getText().toString().trim();
        String passwordConfirmed = tilConfirmNewPassword.getEditText().getText().toString().trim();

        // Only the first empty field, in code, password, confirm order, gets an error; later
        // fields are not checked until it is filled.
        if (code.isEmpty())
        {
            CustomMethods.setError(etConfirmationCode, getString(R.string.this_field_is_required));
        }
        else if (password.isEmpty())
        {
            CustomMethods.setError(tilNewPassword.getEditText(), getString(R.string.this_field_is_required));
        }
        else if (passwordConfirmed.isEmpty())
        {
            CustomMethods.setError(tilConfirmNewPassword.getEditText(), getString(R.string.this_field_is_required));
        }
        else if (!passwordConfirmed.equals(password))
        {
            Toast.makeText(parentActivity, R.string.passwordNotMatch, Toast.LENGTH_SHORT).show();
        }
        else
        {
            CustomMethods.hideSoftKeyboard(parentActivity);
            showLoading();

            // The email is read from preferences under userEmail. With no saved value, the request
            // is sent with null.
            String email = PreferencesManager.getInstance(parentActivity).get("userEmail", null);
            // The observer is tied to the fragment's lifecycle. hideLoading runs first on every
            // response, so the button returns whatever the outcome.
            viewModel.resetPassword(email, code, password).observe(this, response ->
            {
                hideLoading();
                if (response.getThrowable() == null)
                {
                    if (response.getStatus())
                    {
                        Toast.makeText(parentActivity, getString(R.string.savedSuccessfully), Toast.LENGTH_SHORT).show();
                        parentActivity.getFragmentsReplacer().noStackFragment(new LoginFragment());
                    }
                    else
                    {
                        String message = response.getMessage();
                        switch (message)
                        {
                            case ERROR_MESSAGE:
                                message = getString(R.string.code_incorrect);
                                break;
                        }

                        Toast.makeText(parentActivity, message, Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Log.d(TAG, "onChanged: " + response.getThrowable());
                    Toast.makeText(parentActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Hiding the button is the loading state and blocks a second submission while the request is
     * pending.
     */
    private void showLoading()
    {
        btnConfirm.setVisibility(View.INVISIBLE);
    }

    private void hideLoading()
    {
        btnConfirm.setVisibility(View.VISIBLE);
    }
}
