/*
 * Lets the user request a password reset code by email: the send button checks connectivity and
 * the address format, then asks ForgetPasswordViewModel and reacts to the LiveData result it
 * returns. On success the trimmed email is saved in PreferencesManager and the host AuthActivity's
 * fragment replacer moves to ResetPasswordFragment. Otherwise a server error, a server message or
 * a generic toast is shown. Views are bound in onCreateView, while the host and view model are set
 * in onViewCreated, which must run before any click.
 */
package com.cyrilio.mutakamil.ui.fragments.auth;

import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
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

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.AuthActivity;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.cyrilio.mutakamil.viewModels.auth.ForgetPasswordViewModel;

public class ForgetPasswordFragment extends Fragment {
    private static final String TAG = "ForgetPasswordFragment";
    private static final String SENT_SUCCESSFULLY = "تم ارسال كود التفعيل الى البريد الاكترونى بنجاح";
    /**
     * Compared with the server's message by exact, whole-string equality, so any other wording
     * skips the substitution below.
     */
    private static final String INVALID_EMAIL = "خطأ فى بيانات البريد الالكترونى المدخل";
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.btn_send)
    Button btnSend;

    private ForgetPasswordViewModel viewModel;
    /**
     * Cast from getActivity() without a type check, so this fragment can only be hosted by
     * AuthActivity; any other host makes onViewCreated throw ClassCastException.
     */
    private AuthActivity parentActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forget_password, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parentActivity = (AuthActivity) getActivity();
        parentActivity.getFragmentsReplacer().setFragmentTitle(view, getResources().getString(R.string.recover_password));
        // Scoped to this fragment rather than to the activity, so it is kept across the fragment's
        // configuration changes but not shared with other fragments.
        viewModel = ViewModelProviders.of(this).get(ForgetPasswordViewModel.class);
    }

    @OnClick(R.id.btn_send)
    void onSendClicked(){
        String email = etEmail.getText().toString().trim();

        // The connectivity check runs before validation, so with no network even an empty field
        // only shows the connection dialog and no field error.
        if (!CustomMethods.isNetworkAvailable(requireContext())) {
            CustomMethods.messageDialog(parentActivity, getString(R.string.checkYourConnection));
            return;
        }

        if (email.isEmpty()){
            CustomMethods.setError(etEmail, getString(R.string.insertValidEmail));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            CustomMethods.setError(etEmail, getString(R.string.insertValidEmail));
        } else {
            CustomMethods.hideSoftKeyboard(parentActivity);
            // Hiding the button before observing stops further taps until a result arrives, since
            // the observer shows it again on every outcome.
            showLoading();
            viewModel.forgetPassword(email).observe(ForgetPasswordFragment.this ,response -> {
                hideLoading();
                // A non-null throwable means the request itself failed, so status, error and
                // message are not read in that case.
                if (response.getThrowable() == null){
                    // When status is false and both error and message are null, the button
                    // reappears but no feedback is shown.
                    if (response.getStatus()) {
                        //SENT SUCCESSFULLY
                        PreferencesManager.getInstance(parentActivity).put("userEmail", email);
                        Toast.makeText(parentActivity, getString(R.string.sentSuccessfully), Toast.LENGTH_SHORT).show();
                        // The email is saved before this call, so it is already in preferences
                        // when ResetPasswordFragment is created.
                        parentActivity.getFragmentsReplacer().replaceFragment(new ResetPasswordFragment());

                    } else if (response.getError() != null) {
                        // Only the first entry of the error list is shown, so the list must hold
                        // at least one entry.
                        CustomMethods.messageDialog(parentActivity, response.getError().get(0).toString());
                    } else if (response.getMessage() != null) {
                        // The server's invalid-email message is shown as the localized "not registered" text
                        String message = response.getMessage();
                        if (message.equals(INVALID_EMAIL))
                            message = getString(R.string.emailNotRegistered);
                        CustomMethods.messageDialog(parentActivity, message);
                    }
                }else {
                    Log.d(TAG, "onChanged: "+response.getThrowable());
                    // The throwable goes only to the debug log; the user sees a generic toast.
                    Toast.makeText(parentActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void showLoading() {
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift while
        // a request is pending.
        btnSend.setVisibility(View.INVISIBLE);
    }

    private void hideLoading() {
        btnSend.setVisibility(View.VISIBLE);
    }

}
