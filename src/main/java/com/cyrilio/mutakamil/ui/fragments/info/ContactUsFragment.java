/*
 * Shows contact details returned by ContactUsViewModel next to a message form that is prefilled
 * from saved preferences and sent through the same view model. onCreateView binds views and reads
 * the saved token, then onViewCreated sets the title, fills the form and starts the contact-data
 * request. That response also supplies the WhatsApp number and Snapchat id that the icon clicks
 * use later. Sending is allowed only when a stored token other than the string "null" exists;
 * otherwise a login prompt is shown instead.
 */
package com.cyrilio.mutakamil.ui.fragments.info;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.cyrilio.mutakamil.viewModels.ContactUsViewModel;

/**
 * A simple {@link Fragment} subclass.
 */
public class ContactUsFragment extends Fragment {

    private static final String TAG = "ContactUsFragment";
    /**
     * Used as the browser fallback and inside the newer deep link built by getFacebookPageURL;
     * FACEBOOK_PAGE_ID feeds the older page deep link.
     */
    public static String FACEBOOK_URL = "https://www.facebook.com/examplepage";
    public static String FACEBOOK_PAGE_ID = "examplepage";

    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etMessage)
    EditText etMessage;
    @BindView(R.id.btnSend)
    Button btnSend;
    @BindView(R.id.iv_aboutUs_facebook)
    ImageView ivAboutUsFacebook;
    @BindView(R.id.iv_aboutUs_twitter)
    ImageView ivAboutUsTwitter;
    @BindView(R.id.iv_aboutUs_instagram)
    ImageView ivAboutUsInstagram;
    @BindView(R.id.iv_whatsapp)
    ImageView ivWhatsapp;
    @BindView(R.id.iv_snapChat)
    ImageView ivSnapChat;

    /**
     * Empty until contact data arrives; snapChat builds its profile link from whatever value is
     * present at tap time.
     */
    private String snapChatId = "";
    /**
     * An empty string means no number, and the WhatsApp icon does nothing until the response
     * supplies one.
     */
    private String whatsApp = "";
    private MainActivity parentActivity;
    private ContactUsViewModel viewModel;
    private PreferencesManager pref;
    /**
     * Defaults to the literal string "null", not a null reference, when no token is saved;
     * onViewClicked treats both as logged out.
     */
    private String userToken = "null";
    private String facebookPage = "https://www.facebook.com/examplepage";


    public ContactUsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_us, container, false);

        ButterKnife.bind(this, view);
        parentActivity = (MainActivity) getActivity();
        // Scoped to this fragment rather than to the hosting activity.
        viewModel = ViewModelProviders.of(this).get(ContactUsViewModel.class);
        pref = PreferencesManager.getInstance(parentActivity);
        userToken = pref.get("userToken", "null");

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parentActivity.getFragmentsReplacer().setFragmentTitle(view, getString(R.string.contact_us));

        setViewsData();
        getContactUsData();
    }

    /**
     * Empty-string defaults leave a field blank when that preference was never saved.
     */
    private void setViewsData() {
        etName.setText(pref.get("UserName", ""));
        etPhoneNumber.setText(pref.get("userPhone", ""));
        etEmail.setText(pref.get("userEmail", ""));
    }

    private void callIntent(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        parentActivity.startActivity(intent);
    }

    /**
     * The views are filled only when there is no throwable and the status is true. A null WhatsApp
     * value becomes "" so the click check can call equals on it, and a null Snapchat id hides that
     * icon. Errors are only logged.
     */
    private void getContactUsData() {

        viewModel.contactUsData().observe(this, response -> {
            if (response.getThrowable() == null) {
                if (response.getStatus().equals(true)) {
                    tvAddress.setText(response.getData().getAddress());
                    tvEmail.setText(response.getData().getEmail());
                    tvPhoneNumber.setText(response.getData().getPhone());
                    whatsApp = response.getData().getWhatsapp() != null ? response.getData().getWhatsapp() : "";
                    facebookPage = response.getData().getFacebook();
                    if(response.getData().getSnap() !=null){
                        snapChatId = response.getData().getSnap();
                    }else{
                        ivSnapChat.setVisibility(View.GONE);
                    }


                    // The dialer listener is attached only after data loads, so tapping the number
                    // before then does nothing; ACTION_DIAL opens the dialer prefilled and needs
                    // no call permission.
                    tvPhoneNumber.setOnClickListener(v -> callIntent(response.getData().getPhone()));
                }
            } else {
                Log.e(TAG, "onViewCreated: " + response.getThrowable().toString());
            }
        });
    }

    /**
     * Checks the fields in order and stops at the first failure, marking only that field: name
     * non-empty, phone non-empty and starting with 05, email non-empty and matching
     * Patterns.EMAIL_ADDRESS, then message non-empty. For example "0512" passes the phone check
     * and "512" fails it, because length is not checked. On success a toast is shown and the
     * screen is popped through onBackPressed; a false status shows the response's toString in a
     * dialog.
     */
    private void sendMessage() {
        if (etName.getText().toString().trim().isEmpty()) {
            CustomMethods.setError(etName, getResources().getString(R.string.insertUrName));
        } else if (etPhoneNumber.getText().toString().trim().isEmpty()) {
            CustomMethods.setError(etPhoneNumber, getResources().getString(R.string.validPhone));
        } else if (!etPhoneNumber.getText().toString().trim().startsWith("05")) {
            CustomMethods.setError(etPhoneNumber, getResources().getString(R.string.validPhone));
        } else if (etEmail.getText().toString().trim().isEmpty()) {
            CustomMethods.setError(etEmail, getResources().getString(R.string.insertValidEmail));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString().trim()).matches()) {
            CustomMethods.setError(etEmail, getResources().getString(R.string.insertValidEmail));
        } else if (etMessage.getText().toString().trim().isEmpty()) {
            CustomMethods.setError(etMessage, getResources().getString(R.string.required));
        } else {
            viewModel.sendMessage(etName.getText().toString().trim(), etEmail.getText().toString().trim(), etPhoneNumber.getText().toString().trim(), etMessage.getText().toString().trim()).observe(this, response -> {
                if (response.getThrowable() == null) {
                    if (response.getStatus().equals(true)) {
                        Toast.makeText(parentActivity, getString(R.string.messageSent), Toast.LENGTH_SHORT).show();
                        parentActivity.onBackPressed();
                    } else {
                        CustomMethods.messageDialog(parentActivity, response.toString());
                    }
                } else {
                    Log.e(TAG, "sendMessage: " + response.getThrowable().toString());
                }
            });
        }
    }


    /**
     * A single handler for the bound icons and the send button, dispatched on the clicked view's
     * id.
     */
    @OnClick({R.id.iv_aboutUs_facebook, R.id.iv_aboutUs_twitter, R.id.iv_aboutUs_instagram, R.id.iv_whatsapp, R.id.btnSend, R.id.iv_snapChat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSend:
                if (userToken == null || userToken.equals("null")) {

                    CustomMethods.messageDialog(parentActivity, getString(R.string.you_have_to_login_first_to_show_this_page));
                } else {
                    sendMessage();
                }

                break;

            case R.id.iv_aboutUs_facebook:
                // Opens the page only when isAppInstalled finds its package; otherwise the tap
                // does nothing.
                if (isAppInstalled()) {
                    Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
                    String facebookUrl = getFacebookPageURL();
                    facebookIntent.setData(Uri.parse(facebookUrl));
                    startActivity(facebookIntent);
                }
                break;

            case R.id.iv_whatsapp:
                if (!whatsApp.equals("")) {
                    openWhatsApp();
                }
                break;
            case R.id.iv_snapChat:
                snapChat();
                break;
        }
    }

    /**
     * Chooses the link form from the version code of the package it looks up: at or above 3002850
     * it returns the facewebmodal deep link wrapping FACEBOOK_URL, below it the page-id deep link,
     * and when the package is absent the plain web URL.
     */
    public String getFacebookPageURL() {
        PackageManager packageManager = requireContext().getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.orca", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                return "fb://facewebmodal/f?href=" + FACEBOOK_URL;
            } else { //older versions of fb app
                return "fb://page/" + FACEBOOK_PAGE_ID;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_URL; //normal web url
        }

    }

    /**
     * True exactly when getApplicationInfo finds the package; otherwise it throws
     * NameNotFoundException, which is turned into false.
     */
    public boolean isAppInstalled() {
        PackageManager pm = requireContext().getPackageManager();
        boolean app_installed;
        try {
            pm.getApplicationInfo("com.facebook.katana", 0);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Tries an intent restricted to the Snapchat package first. If starting it throws, for example
     * with ActivityNotFoundException when that package is absent, the same link is opened with no
     * package set so any handler, such as a browser, can take it.
     */
    private void snapChat() {
        Uri uri = Uri.parse("https://snapchat.com/add/" + snapChatId);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.snapchat.android");
            startActivity(intent);
        } catch (Exception e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * Sends the stored number as the phone query parameter of the WhatsApp send link;
     * onViewClicked calls this only when the number is non-empty.
     */
    private void openWhatsApp() {
        String url = "https://api.whatsapp.com/send?phone=" + whatsApp;
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

}
