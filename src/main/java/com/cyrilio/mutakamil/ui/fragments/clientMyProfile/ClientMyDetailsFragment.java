/*
 * Shows a client's profile for editing, saves changes back, and offers a dialog for changing the
 * password. When the view is created, the stored token is handed to the activity-scoped profile
 * view model and the profile is observed. Its values fill the form; then the city list is loaded
 * and the user's city selected, and choosing a city loads that city's districts. The cityId and
 * districtId fields carry the chosen location from the spinners to updateProfile. The picker field
 * records which of the two image views opened the shared image picker, and picked image URIs are
 * kept until a save passes them as multipart parts.
 */
package com.cyrilio.mutakamil.ui.fragments.clientMyProfile;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.asksira.bsimagepicker.BSImagePicker;
import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.auth.User;
import com.cyrilio.mutakamil.models.cities.CityModel;
import com.cyrilio.mutakamil.models.cities.DistrictModel;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.utils.HandleAuthErrors;
import com.cyrilio.mutakamil.utils.ImagePicker;
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.cyrilio.mutakamil.viewModels.ClientMyProfileViewModel;
import com.cyrilio.mutakamil.viewModels.departments.AllDepartmentsViewModel;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.yariksoffice.lingver.Lingver;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts both as the listener for a single picked image and as the loader BSImagePicker uses to draw
 * its images, so the picker dialogs call back into this fragment.
 */
public class ClientMyDetailsFragment extends Fragment implements BSImagePicker.OnSingleImageSelectedListener, BSImagePicker.ImageLoaderDelegate {

    private static final String TAG = "ClientMyDetailsFragment";

    /**
     * Values stored in picker; each one tells onSingleImageSelected which image view and which URI
     * field the next picked image goes to.
     */
    private static final int USER_IMAGE_PICKER = 0;
    private static final int USER_IDENTITY_PICKER = 1;
    /**
     * Set in onCreateView by casting the host activity, so the fragment must be hosted by
     * HomeActivity; later used as the context for Glide, dialogs and view-model scoping.
     */
    private HomeActivity parentActivity;

    private boolean hasIdImage;

    @BindView(R.id.tvUserSerialNumber)
    TextView tvSerialNumber;
    @BindView(R.id.etUsername)
    EditText etUsername;
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.spinnerCities)
    Spinner spinnerCities;
    @BindView(R.id.ivUserImage)
    CircleImageView ivUserImage;
    @BindView(R.id.ivIdentityImage)
    CircleImageView ivIdentityImage;
    @BindView(R.id.ivDeleteUserImage)
    ImageView ivDeleteUserImage;
    @BindView(R.id.ivDeleteIdentityImage)
    ImageView ivDeleteIdentityImage;
    @BindView(R.id.spinnerDistricts)
    Spinner spinnerDistricts;
    @BindView(R.id.btnUpdateProfile)
    Button btnUpdateProfile;
    @BindView(R.id.pbCities)
    ProgressBar pbCities;
    @BindView(R.id.pbDistricts)
    ProgressBar pbDistricts;
    @BindView(R.id.btnChangePassword)
    Button btnEditPassword;
    private Button btnSavePassword;

    /**
     * Boxed so it can be null before a profile arrives; set from the profile, then replaced by the
     * city chosen in the spinner, and read by updateProfile.
     */
    Integer cityId;
    /**
     * Id of the chosen district; 0 when the placeholder or the single no-result item is chosen.
     */
    private int districtId;
    private boolean hasUserImage;
    private AllDepartmentsViewModel allDepartmentsViewModel;
    /**
     * Holds USER_IMAGE_PICKER or USER_IDENTITY_PICKER for the picker dialog most recently opened.
     */
    private int picker;
    /**
     * Each is null until an image is picked and is reset to null by the matching delete button;
     * both are passed to createImagePart on save.
     */
    private Uri identityImageUri, userImageUri;
    private ClientMyProfileViewModel clientMyProfileViewModel;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_client_my_details, container, false);
        ButterKnife.bind(this, view);
        // Cast here, before onViewCreated runs, because onViewCreated scopes a view model to it
        // right away.
        parentActivity = (HomeActivity) getActivity();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The departments view model is scoped to this fragment, while the profile view model is
        // scoped to the activity, so profile data can be shared with other fragments of the same
        // activity.
        allDepartmentsViewModel = ViewModelProviders.of(this).get(AllDepartmentsViewModel.class);
        clientMyProfileViewModel = ViewModelProviders.of(parentActivity).get(ClientMyProfileViewModel.class);

        /* get the saved user token from preferences */
        clientMyProfileViewModel.setUserToken(PreferencesManager.getInstance(parentActivity).get("userToken", null));

        // Only a response with no throwable and a true status fills the form; a false status is
        // only logged and a throwable is ignored, so in both cases the form stays empty.
        clientMyProfileViewModel.getClientProfile().observe(this, response -> {
            if (response.getThrowable() == null) {
                if (response.getStatus()) {

                    assignUserData(response.getData());

                } else {
                    String errorMessage = response.getMessage();
                    Log.d(TAG, "onChanged: error: " + errorMessage);
                }
            }
        });

    }

    /**
     * Copies the profile into the views and keeps its city and district ids, then starts observing
     * the cities; the observation starts here rather than in onViewCreated so that cityId is
     * already known when the matching city is selected.
     */
    private void assignUserData(User clientProfileResponse) {

        tvSerialNumber.setText(String.valueOf(clientProfileResponse.getId()));
        etUsername.setText(clientProfileResponse.getName());
        etAddress.setText(clientProfileResponse.getAddress());
        etEmail.setText(clientProfileResponse.getEmail());

        String phone = clientProfileResponse.getPhone();
        if (phone.startsWith("")) {
            phone = phone.replace("", "");
        }
        etPhoneNumber.setText(phone);

        // Kept so that the city and district spinners can select the user's saved values once
        // their lists arrive.
        cityId = clientProfileResponse.getCityId();
        districtId = clientProfileResponse.getDistrictId();

        Log.d(TAG, "assignUserData: city id: " + cityId);

        // A null image name leaves the layout's default image in place; a present one is loaded by
        // Glide and marks the image as present.
        if (clientProfileResponse.getImage() != null) {
            String imgUser = "https://app.example/uploads/" + clientProfileResponse.getImage();
            Glide.with(parentActivity).load(imgUser).into(ivUserImage);
            hasUserImage = true;
        }

        if (clientProfileResponse.getImageIdentity() != null) {
            String imgIdentity = "https://app.example/uploads/" + clientProfileResponse.getImageIdentity();
            Glide.with(parentActivity).load(imgIdentity).into(ivIdentityImage);
            hasIdImage = true;
        }

        // The names list gets a placeholder title at index 0, so every spinner position is the
        // data index plus one.
        allDepartmentsViewModel.cities().observe(this, response ->
        {
            if (response.getThrowable() == null) {
                if (response.getStatus()) {
                    pbCities.setVisibility(View.GONE);


                    List<String> citiesNames = new ArrayList<>();
                    citiesNames.add(getString(R.string.chooseCity));
                    // Uses the Arabic name when the app language is "ar" and the English name for
                    // any other language.
                    for (CityModel city : response.getData()) {
                        if (Lingver.getInstance().getLanguage().equals("ar")) {
                            citiesNames.add(city.getCityName());
                        } else {
                            citiesNames.add(city.getCity_name_en());
                        }
                    }

                    CustomMethods.createSpinnerAdapter(parentActivity, citiesNames, spinnerCities, true);


                    /**
                     * Select user city name according on its id
                     *
                     * */
                    if (cityId != null && cityId != 0) {
                        List<Integer> citiesList = new ArrayList<>();
                        for (CityModel city : response.getData()) {
                            citiesList.add(city.getCityId());
                        }
                        // Ids are collected in the same order as the names, so an id's index maps
                        // to a spinner position. Example: cityId 7 at data index 2 gives position
                        // 3; an id not in the list gives -1, which becomes position 0, the
                        // placeholder.
                        int cityIndexInSpinner = citiesList.indexOf(cityId);

                        /** increase index by 1 because
                         * the first spinner item is a placeholder title
                         *
                         * */
                        spinnerCities.setSelection(cityIndexInSpinner + 1);
                    }

                    /**
                     * get the id of the selected city
                     * */
                    spinnerCities.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Position 0 is the placeholder, so it neither changes cityId nor
                            // loads districts; any other position maps back to data index position
                            // - 1, and the districts for that city are then requested.
                            if (position != 0) {
                                cityId = response.getData().get(position - 1).getCityId();

                                observeDistricts();
                                Log.d(TAG, "onItemSelected: " + cityId);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }

                    });

                } else {
                    String errorMessage = response.getMessage();
                    Log.d(TAG, "onChanged: error:" + errorMessage);
                }
            } else {
                Log.d(TAG, "onChanged: throwable: " + response.getThrowable());
            }
        });
    }


    /**
     * Shows the district progress bar and observes the districts of the current cityId, tied to
     * the view's lifecycle so the observer stops when the view is destroyed. It is called each
     * time a real city is chosen, and each successful or failed-status response replaces the
     * district spinner's adapter.
     */
    final void observeDistricts() {
        pbDistricts.setVisibility(View.VISIBLE);
        allDepartmentsViewModel.districts(cityId).observe(getViewLifecycleOwner(), districtsResponse -> {
            // Hidden on every response; a response with a throwable leaves the district spinner
            // unchanged.
            pbDistricts.setVisibility(View.GONE);
            Log.d(TAG, "observeDistricts: ");
            if (districtsResponse.getThrowable() == null) {

                if (districtsResponse.getStatus()) {

                    /*
                     * add placeholder spinner title at the first index of the districts response
                     * */

                    DistrictModel districtModel = new DistrictModel();
                    // Picking the placeholder sets districtId to this 0.
                    districtModel.setId(0);
                    districtModel.setName(getResources().getString(R.string.choose_district));
                    districtModel.setName_en(getResources().getString(R.string.choose_your_work_districts_en));
                    // Inserted into the response's own list, which is then handed to the spinner
                    // adapter, so the placeholder sits at position 0.
                    districtsResponse.getData().add(0, districtModel);

                    List<Integer> districtIds = new ArrayList<>();
                    for (DistrictModel districtModel2 : districtsResponse.getData()) {
                        districtIds.add(districtModel2.getId());
                    }
                    // The list above holds ids in spinner order, so the index found here can be
                    // passed straight to setSelection.
                    int selectedDistrictPosition = districtIds.indexOf(districtId);

                    districtSpinner(districtsResponse.getData(), selectedDistrictPosition);

                } else {
                    // On a false status the spinner shows one item with id 0 and the no-results
                    // text, and index 0 is passed so no selection is forced.
                    List<DistrictModel> districtsList = new ArrayList<>();
                    DistrictModel districtModel = new DistrictModel();
                    districtModel.setId(0);
                    districtModel.setName(getResources().getString(R.string.noCitiesFound));
                    districtModel.setName_en(getResources().getString(R.string.noCitiesFound));
                    districtsList.add(districtModel);

                    districtSpinner(districtsList, 0);
                }
            }
        });
    }

    /**
     * Replaces the district spinner's adapter; ArrayAdapter shows each DistrictModel through its
     * toString. Because list index equals spinner position, the listener reads districtId straight
     * from the list.
     */
    private void districtSpinner(List<DistrictModel> districtsList, int districtIndex) {
        ArrayAdapter<DistrictModel> spinnerArrayAdapter = new ArrayAdapter<DistrictModel>
                (requireContext(), R.layout.item_spinner, districtsList);
        spinnerDistricts.setAdapter(spinnerArrayAdapter);
        spinnerDistricts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                districtId = districtsList.get(position).getId();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Index 0 is where a new adapter starts anyway, so only other indexes are selected
        // explicitly.
        if (districtIndex != 0)
            spinnerDistricts.setSelection(districtIndex);
    }

    /**
     * One handler serves both image views, their delete buttons and the two action buttons; image
     * views open the picker, and delete buttons restore the default image and drop the picked URI.
     */
    @OnClick({R.id.ivUserImage, R.id.ivIdentityImage, R.id.ivDeleteUserImage,
            R.id.ivDeleteIdentityImage, R.id.btnUpdateProfile, R.id.btnChangePassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivUserImage:
                // Both image views open the picker under the same tag, so the tag cannot tell them
                // apart; picker is set instead and read later when the selection callback arrives.
                ImagePicker.buildSingleImagePicker().show(getChildFragmentManager(), "picker");
                picker = USER_IMAGE_PICKER;
                break;
            case R.id.ivIdentityImage:
                ImagePicker.buildSingleImagePicker().show(getChildFragmentManager(), "picker");
                picker = USER_IDENTITY_PICKER;
                break;
            case R.id.ivDeleteUserImage:
                // Clearing the URI means createImagePart gets null for this slot on the next save;
                // the default drawable only changes what is shown.
                hasUserImage = false;
                Log.d(TAG, "onViewClicked: delete user image");
                Glide.with(parentActivity).load(R.mipmap.ic_woman_gray).into(ivUserImage);
                userImageUri = null;
                break;

            case R.id.ivDeleteIdentityImage:
                hasIdImage = false;
                Log.d(TAG, "onViewClicked: delete user identity");
                Glide.with(parentActivity).load(R.mipmap.ic_identity).into(ivIdentityImage);
                identityImageUri = null;
                break;

            case R.id.btnUpdateProfile:
                // Both server actions are blocked with a message dialog when no network is
                // reported, before any validation runs.
                if (!CustomMethods.isNetworkAvailable(requireContext())) {
                    CustomMethods.messageDialog(parentActivity, getString(R.string.checkYourConnection));
                } else updateProfile();
                break;

            case R.id.btnChangePassword:
                if (!CustomMethods.isNetworkAvailable(requireContext())) {
                    CustomMethods.messageDialog(parentActivity, getString(R.string.checkYourConnection));
                } else showChangePasswordDialog();
                break;
        }
    }

    /**
     * Kept as a field so the change-password response observer can dismiss the dialog after a
     * success.
     */
    private AlertDialog dialogChangePassword;

    /**
     * Builds the change-password dialog from its own layout; touching outside does not close it,
     * but ivClose does. The save button validates the three fields and sends them only when all
     * checks pass.
     */
    private void showChangePasswordDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(parentActivity);
        View view = getLayoutInflater().inflate(R.layout.dialog_change_password, null);

        TextInputLayout tilOldPassword = view.findViewById(R.id.tilCurrentPassword);
        TextInputLayout tilNewPassword = view.findViewById(R.id.tilNewPassword);
        TextInputLayout tilConfirmNewPassword = view.findViewById(R.id.tilConfirmNewPassword);
        btnSavePassword = view.findViewById(R.id.btnSave);
        ImageView ivClose = view.findViewById(R.id.ivClose);

        dialogBuilder.setView(view);
        dialogChangePassword = dialogBuilder.create();
        dialogChangePassword.setCanceledOnTouchOutside(false);
        dialogChangePassword.show();

        ivClose.setOnClickListener(v -> dialogChangePassword.dismiss());

        btnSavePassword.setOnClickListener(v -> {
            String oldPassword = tilOldPassword.getEditText().getText().toString();
            String newPassword = tilNewPassword.getEditText().getText().toString();
            String confirmNewPassword = tilConfirmNewPassword.getEditText().getText().toString();

            // Checks run in order: current password, new password, confirmation, then that the
            // confirmation equals the new password; only the first failing field gets an error.
            if (oldPassword.isEmpty()) {
                CustomMethods.setError(tilOldPassword.getEditText(), getString(R.string.this_field_is_required));
                return;
            }

            if (newPassword.isEmpty()) {
                CustomMethods.setError(tilNewPassword.getEditText(), getString(R.string.this_field_is_required));
                return;
            }

            if (confirmNewPassword.isEmpty()) {
                CustomMethods.setError(tilConfirmNewPassword.getEditText(), getString(R.string.this_field_is_required));
                return;
            }

            if (!confirmNewPassword.equals(newPassword)) {
                CustomMethods.setError(tilConfirmNewPassword.getEditText(), getString(R.string.passwords_not_matching));
                return;
            }

            // Hidden while the request runs; the response observer makes it visible again.
            btnSavePassword.setVisibility(View.INVISIBLE);

            changePassword(oldPassword, newPassword, confirmNewPassword);


        });
    }

    /**
     * Hides the keyboard, sends the three values through the profile view model, and handles the
     * response in the observer.
     */
    private void changePassword(String oldPassword, String newPassword, String confirmNewPassword) {
        CustomMethods.hideSoftKeyboard(requireActivity());

        clientMyProfileViewModel.changePassword(oldPassword, newPassword, confirmNewPassword)
                .observe(this, response -> {
                    // Restored on every response so the user can try again after any failure.
                    btnSavePassword.setVisibility(View.VISIBLE);
                    if (response.getThrowable() == null) {
                        if (response.getStatus()) {
                            Log.d(TAG, "onChanged: tmaaaaaaaaaam");
                            Toast.makeText(parentActivity, response.getMessage(), Toast.LENGTH_SHORT).show();
                            dialogChangePassword.dismiss();

                        } else {
                            // An error list is joined with a newline after each item, so the items
                            // "a" and "b" become "a", newline, "b", newline in one dialog; without
                            // a list, the server message is shown instead.
                            if (!response.getStatus() && response.getError() != null) {
                                StringBuilder error = new StringBuilder();

                                for (int i = 0; i < response.getError().size(); i++) {
                                    error.append(response.getError().get(i)).append("\n");
                                }

                                CustomMethods.messageDialog(parentActivity, error.toString());
                            } else {
                                String errorMessage = response.getMessage();
                                Log.d(TAG, "onChanged: error" + errorMessage);
                                CustomMethods.messageDialog(parentActivity, response.getMessage());

                            }
                        }
                    } else {
                        // A throwable yields only a generic toast, and the dialog stays open.
                        Toast.makeText(parentActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                        Log.d(TAG, "onChanged: throw:" + response.getThrowable().getMessage());
                    }
                });
    }

    /**
     * Validates the form top to bottom and stops at the first failure: name, phone present and
     * valid, email present and matching the platform email pattern, then address. Only when all
     * pass is the form sent with the current cityId, districtId and any picked images.
     */
    private void updateProfile() {

        if (etUsername.getText().toString().isEmpty()) {
            CustomMethods.setError(etUsername, getString(R.string.this_field_is_required));
        } else if (etPhoneNumber.getText().toString().isEmpty()) {
            CustomMethods.setError(etPhoneNumber, getString(R.string.this_field_is_required));

        } else if (!CustomMethods.isValidMobile(etPhoneNumber.getText().toString().trim())) {
            CustomMethods.setError(etPhoneNumber, getResources().getString(R.string.validPhone));

        } else if (etEmail.getText().toString().isEmpty()) {
            CustomMethods.setError(etEmail, getString(R.string.this_field_is_required));

        } else if (!Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString().trim()).matches()) {
            CustomMethods.setError(etEmail, getString(R.string.enter_valid_email_address));
        } else if (etAddress.getText().toString().isEmpty()) {
            CustomMethods.setError(etAddress, getString(R.string.this_field_is_required));

        } else {
            CustomMethods.hideSoftKeyboard(parentActivity);

            /** Hide the update button while loading */
            btnUpdateProfile.setVisibility(View.INVISIBLE);

            /* normal values */
            RequestBody username = CustomMethods.createRequestBody(etUsername.getText().toString().trim());
            RequestBody email = CustomMethods.createRequestBody(etEmail.getText().toString().trim());
            RequestBody phone = CustomMethods.createRequestBody(etPhoneNumber.getText().toString().trim());
            RequestBody address = CustomMethods.createRequestBody(etAddress.getText().toString().trim());
            // The local cityId and districtId shadow the fields, so the fields are read through
            // this.
            RequestBody cityId = CustomMethods.createRequestBody(String.valueOf(this.cityId));
            RequestBody districtId = CustomMethods.createRequestBody(String.valueOf(this.districtId));
            Log.d(TAG, "updateProfile: city id: " + this.cityId);

            /* file values */
            MultipartBody.Part userImagePart = CustomMethods.createImagePart(parentActivity, userImageUri, "image");
            // Image parts are built under the field names "image" and "image_identity"; a URI is
            // null when nothing was picked or the image was deleted.
            MultipartBody.Part userIdentityImagePart = CustomMethods.createImagePart(parentActivity, identityImageUri, "image_identity");


            clientMyProfileViewModel.updateClientProfile(username, email, phone, cityId,
                    districtId, address, userImagePart, userIdentityImagePart)
                    .observe(this, new Observer<BaseResponse>() {
                        @Override
                        public void onChanged(BaseResponse clientProfileResponse) {
                            // The button is restored on every response, success or failure.
                            btnUpdateProfile.setVisibility(View.VISIBLE);
                            if (clientProfileResponse.getThrowable() == null) {
                                if (clientProfileResponse.getStatus()) {
                                    Toast.makeText(parentActivity, getString(R.string.savedSuccessfully), Toast.LENGTH_SHORT).show();

                                    /**
                                     *
                                     * save user image and name in preferences
                                     * */
                                    PreferencesManager userImage = PreferencesManager.getInstance(requireContext());
                                    // The new image URL and name are saved under "userImage" and
                                    // "UserName" and pushed to the navigation header, so the
                                    // header matches without reloading the profile.
                                    userImage.put("userImage", clientProfileResponse.getImage_url());
                                    userImage.put("UserName", clientProfileResponse.getName());
                                    parentActivity.updateNavHeaderData(clientProfileResponse.getName(), clientProfileResponse.getImage_url());

                                } else {
                                    if (!clientProfileResponse.getStatus() && clientProfileResponse.getError() != null) {

                                        // Formatting of the error list is delegated to
                                        // HandleAuthErrors, and its result is shown in one dialog.
                                        StringBuilder error = HandleAuthErrors.handleErrors(getContext(), clientProfileResponse.getError());
                                        CustomMethods.messageDialog(parentActivity, error.toString());
                                    } else {
                                        // A failed status without an error list is logged and its
                                        // message is shown to the user.
                                        String errorMessage = clientProfileResponse.getMessage();
                                        Log.d(TAG, "onChanged: error: " + errorMessage);
                                        CustomMethods.messageDialog(parentActivity, errorMessage);
                                    }
                                }
                            } else {
                                // A throwable yields a generic toast; the form keeps its values so
                                // the user can retry.
                                Toast.makeText(parentActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                                Log.d(TAG, "onChanged: throw: " + clientProfileResponse.getThrowable().getMessage());
                            }
                        }
                    });
        }

    }

    @Override
    public void loadImage(File imageFile, ImageView ivImage) {
        Glide.with(parentActivity).load(imageFile).into(ivImage);
    }

    @Override
    public void onSingleImageSelected(Uri uri, String tag) {
        switch (picker) {
            case USER_IMAGE_PICKER:
                hasUserImage = true;
                Glide.with(parentActivity).load(uri).into(ivUserImage);
                userImageUri = uri;
                break;

            case USER_IDENTITY_PICKER:
                hasIdImage = true;
                Glide.with(parentActivity).load(uri).into(ivIdentityImage);
                identityImageUri = uri;
                break;
        }
    }
}
