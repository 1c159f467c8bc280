/*
 * Runs the login screen: it checks the email-or-phone and password input, sends them with the
 * Firebase instance-id token to LoginViewModel, and routes the reply. An unblocked user is saved
 * in PreferencesManager and the app moves to HomeActivity. An account in the wait state, or a
 * server error equal to the not-activated text, opens an activation-code dialog that calls
 * activateAccount. Fields are bound in onCreateView, prefManager is set in onViewCreated and
 * loginViewModel in onStart, and the click and result handlers need all three to be set.
 */
package com.cyrilio.mutakamil.ui.fragments.auth;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.auth.User;
import com.cyrilio.mutakamil.ui.AuthActivity;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.cyrilio.mutakamil.viewModels.auth.LoginViewModel;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.Objects;

public class LoginFragment extends Fragment
{
    private static final String TAG = "LoginFragment";
    private static final String NOT_ACTIVATED_ACCOUNT = "لم يتم تفعيل الحساب  ";
    /**
     * Server message texts compared exactly in handleLoginResult's message switch. A match is
     * replaced by a localized string resource, and any other text is shown as sent.
     */
    private static final String ACCOUNT_NOT_EXIST = "لا يوجد حساب مطابق";
    private static final String INVALID_DATA = "البريد الالكترونى أو كلمة المرور غير صحيحة";

    private static final int RC_GOOGLE_SIGN_IN = 1;
    /**
     * Views are filled by LoginFragment_ViewBinding through ButterKnife.bind. They are
     * package-private so that class can assign them.
     */
    @BindView(R.id.et_emailOrPhone)
    EditText etEmailOrPhone;
    @BindView(R.id.til_password)
    TextInputLayout tilPassword;
    @BindView(R.id.cbx_rememberMe)
    CheckBox cbxRememberMe;
    @BindView(R.id.tv_forgetPassword)
    TextView tvForgetPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_createAccount)
    LinearLayout btnCreateAccount;
    @BindView(R.id.til_passwordInput)
    TextInputEditText tilPasswordInput;
    @BindView(R.id.fr_social_loading)
    FrameLayout socialLoading;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.imageView)
    ImageView imageView;
    String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";
    private AuthActivity parentActivity;
    private LoginViewModel loginViewModel;
    private PreferencesManager prefManager;
    /**
     * Firebase instance-id token sent with each login request. It stays null until the token
     * listener in onCreateView fires, so a login sent before then passes null.
     */
    private String playerId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, view);
        // The cast assumes the host is AuthActivity. Its fragment replacer sets the title here and
        // does the navigation in onViewClicked.
        parentActivity = (AuthActivity) getActivity();
        parentActivity.getFragmentsReplacer().setFragmentTitle(view, getResources().getString(R.string.login));
        // The token request is asynchronous. The listener is scoped to parentActivity, so it is
        // removed if that activity stops before the token arrives.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(parentActivity, new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                playerId = instanceIdResult.getToken();
                Log.d("mammaa", "onViewCreated: Token received");
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Stored for handleLoginResult, which saves the user when the result is unblock.
        prefManager = PreferencesManager.getInstance(parentActivity);

    }


    /**
     * Routes one login response. A non-null throwable means the request failed; otherwise
     * getStatus separates a server success from a rejection. On success the user's block value
     * picks the next step. On rejection the error list is checked first, and the plain message is
     * used only when that list is null.
     */
    private void handleLoginResult(BaseResponse<User> user)
    {
        if (user.getThrowable() == null)
        {

            if (user.getStatus())
            {
                // Any block value other than wait or unblock, unknown ones included, falls through
                // to the blocked-account dialog.
                switch (user.getData().getBlock())
                {
                    case "wait":
                        // The account still needs its code, so the activation dialog opens and the
                        // login button is shown again so the user can retry after activating.
                        showEnterCodeDialog();
                        btnLogin.setVisibility(View.VISIBLE);
                        break;
                    case "unblock":
                        prefManager.saveUser(user.getData());
                        Intent intent = new Intent(getContext(), HomeActivity.class);
                        // NEW_TASK with CLEAR_TASK empties the current task, so Back from
                        // HomeActivity does not return to the auth screens. finish() then closes
                        // parentActivity as well.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        parentActivity.finish();
                        break;
                    case "block":
                    default:
                        CustomMethods.messageDialog(parentActivity, getResources().getString(R.string.blockAccount));
                        btnLogin.setVisibility(View.VISIBLE);
                        break;
                }


            }
            else
            {
                // Restores the controls hidden by validate before any message is shown.
                btnLogin.setVisibility(View.VISIBLE);
                socialLoading.setVisibility(View.GONE);

                if (user.getError() != null)
                {
                    // getError is a list here, so contains needs one entry equal to this text
                    // exactly, including its two trailing spaces. A longer entry that only starts
                    // with it does not match.
                    if (user.getError().contains("لم يتم تفعيل الحساب  "))
                    {

                        showEnterCodeDialog();
                    }
                    else
                    {
                        // Joins every error entry, each followed by a space and a newline. For
                        // entries a and b the dialog text becomes "a \nb \n".
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < user.getError().size(); i++)
                        {
                            stringBuilder.append(user.getError().get(i)).append(" \n");
                        }
                        CustomMethods.messageDialog(parentActivity, stringBuilder.toString());
                    }

                }
                else if (user.getMessage() != null)
                {
                    String message = user.getMessage();

                    // Only the two known server texts are swapped for localized strings; any other
                    // message passes through unchanged.
                    switch (message)
                    {
                        case INVALID_DATA:
                            message = getString(R.string.invalidPassword);
                            break;
                        case ACCOUNT_NOT_EXIST:
                            message = getString(R.string.accountNotExists);
                            break;
                    }
                    CustomMethods.messageDialog(parentActivity, message);
                }
            }


        }
        else
        {
            // On a transport failure the controls come back and the cause is only logged, so no
            // dialog appears.
            btnLogin.setVisibility(View.VISIBLE);
            socialLoading.setVisibility(View.GONE);
            Log.i(TAG, "validate: Failure " + user.getThrowable().getMessage());
        }

    }

    @Override
    public void onStart()
    {
        super.onStart();
        // validate and the activation dialog both use this view model. ViewModelProviders.of(this)
        // returns the same instance for this fragment across configuration changes.
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
    }

    /**
     * One handler serves the three clickable views wired in LoginFragment_ViewBinding, branching
     * on the clicked view's id.
     */
    @OnClick({R.id.btn_login, R.id.btn_createAccount, R.id.tv_forgetPassword})
    void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_login:
                // The network is checked first, so an offline tap shows a dialog without reading
                // the input.
                if (CustomMethods.isNetworkAvailable(requireContext()))
                {
                    validate();
                }
                else
                {
                    CustomMethods.messageDialog(parentActivity,
                            getString(R.string.checkYourConnection));
                }

                break;
            case R.id.btn_createAccount:
                // Both links push a new fragment through AuthActivity's replacer, passing this
                // fragment as the current one.
                parentActivity.getFragmentsReplacer().addFragment(this, new ChooseAccountTypeFragment());
                break;
            case R.id.tv_forgetPassword:
                parentActivity.getFragmentsReplacer().addFragment(this, new ForgetPasswordFragment());
                break;
        }
    }

    /**
     * Checks the input in a fixed order and stops at the first problem, marking that field with an
     * error. Input starting with 0 is treated as a phone number and checked by isValidMobile;
     * anything else must match emailPattern. For a valid entry the button is hidden, the keyboard
     * closed and login's LiveData observed with handleLoginResult.
     */
    private void validate()
    {
        String email_phone = etEmailOrPhone.getText().toString().trim();
        // The password is not trimmed, unlike the email or phone, so leading and trailing spaces
        // are sent as part of it.
        String password = Objects.requireNonNull(tilPasswordInput.getText()).toString();

        if (email_phone.isEmpty())
        {
            CustomMethods.setError(etEmailOrPhone, getResources().getString(R.string.insertEmailorphone));

        }
        else if (password.isEmpty())
        {
            CustomMethods.setError(tilPasswordInput, getResources().getString(R.string.inserPassword));
        }
        else
            {
                if (email_phone.startsWith("0")) {
                    if (CustomMethods.isValidMobile(email_phone)) {
                        // Hiding the button blocks a second submission until a result path shows
                        // it again.
                        btnLogin.setVisibility(View.INVISIBLE);
                        CustomMethods.hideSoftKeyboard(parentActivity);
                        // With the fragment as lifecycle owner, the result is delivered only while
                        // the fragment is at least started.
                        loginViewModel.login(etEmailOrPhone.getText().toString().trim(), Objects.requireNonNull(tilPasswordInput.getText()).toString(),playerId).observe(this, this::handleLoginResult);
                    } else {
                        CustomMethods.setError(etEmailOrPhone, getString(R.string.validPhone));
                    }
                }
                else
                {
                    if (email_phone.matches(emailPattern))
                    {
                        btnLogin.setVisibility(View.INVISIBLE);
                        CustomMethods.hideSoftKeyboard(parentActivity);
                        loginViewModel.login(etEmailOrPhone.getText().toString().trim(), Objects.requireNonNull(tilPasswordInput.getText()).toString(),playerId).observe(this, this::handleLoginResult);
                    }
                    else
                    {
                        CustomMethods.setError(etEmailOrPhone, getResources().getString(R.string.insertValidEmail));
                    }
                }

            }

    }

    /**
     * Builds and shows the activation-code dialog. Each Activate tap with a non-empty code calls
     * activateAccount with the email-or-phone text read at tap time, not when the dialog opened.
     * The button stays hidden until the response arrives. Success shows a toast and cancels the
     * dialog; a rejection writes its message into tvMessage and keeps the dialog open for another
     * try.
     */
    private void showEnterCodeDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
        // A null parent is passed because the dialog takes the view through setView.
        View view = parentActivity.getLayoutInflater().inflate(R.layout.dialog_activation_code, null);
        Button btnActivate = view.findViewById(R.id.btnActivate);
        EditText etActivationCode = view.findViewById(R.id.etActivationCode);
        TextView tvMessage = view.findViewById(R.id.tvMessag);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        btnActivate.setOnClickListener(v -> {
            String userEmail = etEmailOrPhone.getText().toString().trim();
            String code = etActivationCode.getText().toString().trim();
            if (code.isEmpty())
            {
                CustomMethods.setError(etActivationCode, getString(R.string.this_field_is_required));
            }
            else
            {
                // Clears the previous attempt's message before the new request is sent.
                tvMessage.setText("");
                CustomMethods.hideSoftKeyboard(parentActivity);
                btnActivate.setVisibility(View.INVISIBLE);
                Log.i(TAG, "showEnterCodeDialog: Email " + userEmail);
                // Inside the lambda, this is still the fragment, so the observer follows the
                // fragment's lifecycle rather than the dialog's.
                loginViewModel.activateAccount(userEmail, code).observe(this, new Observer<BaseResponse>()
                {
                    @Override
                    public void onChanged(BaseResponse response)
                    {
                        btnActivate.setVisibility(View.VISIBLE);
                        if (response.getThrowable() == null)
                        {
                            if (response.getStatus())
                            {
                                Log.d(TAG, "showEnterCodeDialog: tmam");
                                Toast.makeText(parentActivity, getString(R.string.accountActivatedSuccessfully), Toast.LENGTH_SHORT).show();
                                alertDialog.cancel();
                            }
                            else
                            {
                                Log.d(TAG, "showEnterCodeDialog: mesh tmam");

                                String message = response.getMessage();
                                // Only the one server text in the case label is swapped for
                                // R.string.invalidCode; other messages are shown as received.
                                switch (message)
                                {
                                    case "كود غير صحي":
                                        message = getString(R.string.invalidCode);
                                        break;
                                }
                                tvMessage.setText(message);
                            }

                        }
                        else
                        {
                            // A request failure leaves the dialog open and shows only a toast and
                            // a log entry.
                            Toast.makeText(parentActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                            Log.d(TAG, "onChanged: " + response.getThrowable());
                        }

                    }
                });
            }
        });
    }
}
