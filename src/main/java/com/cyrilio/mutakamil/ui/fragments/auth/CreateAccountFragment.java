/*
 * Collects a client's sign-up details, validates them and sends them as a multipart registration
 * request through ClientRegisterViewModel. When the view is created, the fragment observes the
 * city list, puts a placeholder row at index 0 and fills the city spinner. Picking a real city
 * resets the district choice and loads that city's districts into the second spinner in the same
 * way. cityId and districtId hold the current selections, and 0 means nothing is chosen. The
 * create button checks connectivity first. Then validate() stops at the first failing check, and
 * only when every check passes does register() submit the form and, on success, save the user and
 * open the confirmation screen.
 */
package com.cyrilio.mutakamil.ui.fragments.auth;

import static com.cyrilio.mutakamil.utils.Constants.EXTRA_TERMS_CONDITIONS;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.auth.ClientRegister;
import com.cyrilio.mutakamil.models.cities.CityModel;
import com.cyrilio.mutakamil.models.cities.DistrictModel;
import com.cyrilio.mutakamil.ui.AuthActivity;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.utils.HandleAuthErrors;
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.cyrilio.mutakamil.viewModels.auth.ClientRegisterViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CreateAccountFragment extends Fragment {


    private static final String TAG = "CreateAccountFragment";

    @BindView(R.id.et_username)
    EditText etUsername;


    @BindView(R.id.et_phoneNumber)
    EditText etPhoneNumber;


    @BindView(R.id.et_email)
    EditText etEmail;

    @BindView(R.id.pb_cities)
    ProgressBar pbCities;
    @BindView(R.id.spinner_cities)
    Spinner spinnerCities;

    @BindView(R.id.et_address)
    EditText etAddress;

    @BindView(R.id.pb_area)
    ProgressBar pbArea;
    @BindView(R.id.spinner_areas)
    Spinner spinnerAreas;

    @BindView(R.id.til_password)
    TextInputLayout tilPassword;

    @BindView(R.id.til_confirmPassword)
    TextInputLayout tilConfirmPassword;

    @BindView(R.id.checkBox_createAccount_termsAndConditions)
    CheckBox checkBoxCreateAccountTermsAndConditions;

    @BindView(R.id.tv_createAccount_termsAndConditions)
    TextView tvCreateAccountTermsAndConditions;

    @BindView(R.id.btn_create)
    Button btnCreate;

    @BindView(R.id.etPw)
    TextInputEditText etPw;

    @BindView(R.id.etPw2)
    TextInputEditText etPw2;

    @BindView(R.id.loadingFrame)
    FrameLayout loadingFrame;

    /**
     * Id of the selected city row. The placeholder row carries 0, and validate() treats 0 as no
     * city chosen.
     */
    private int cityId;

    /**
     * Id of the selected district row. It is reset to 0 on every city change, so a district from
     * the previously chosen city can never be submitted with the new city.
     */
    private int districtId;


    /**
     * Created in onCreateView and used for all three LiveData sources here: cities, districts for
     * a city, and the registration result.
     */
    private ClientRegisterViewModel registerViewModel;

    /**
     * Cast from getActivity() in onCreateView. If the fragment is hosted by any other activity
     * type, the cast throws ClassCastException.
     */
    private AuthActivity parentActivity;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_create_account, container, false);

        // Must run before any @BindView field is read, which is why it comes first.
        ButterKnife.bind(this, view);

        parentActivity = (AuthActivity) getActivity();

        parentActivity.getFragmentsReplacer()
                .setFragmentTitle(view, getResources().getString(R.string.createClientAccount));


        registerViewModel = ViewModelProviders.of(this).get(ClientRegisterViewModel.class);
        // init() runs here, before citiesSpinner() in onViewCreated asks for getCitiesData().
        registerViewModel.init();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        citiesSpinner();

    }

    private void citiesSpinner() {
        LiveData<BaseResponse<List<CityModel>>> citiesLiveData = registerViewModel.getCitiesData();

        // Only a response without a throwable fills the spinner. On failure, pbCities stays
        // visible and the spinner stays empty.
        citiesLiveData.observe(this, listBaseResponse -> {
            if (listBaseResponse.getThrowable() == null) {
                CityModel cityModel = new CityModel();
                cityModel.setCityId(0);
                cityModel.setCityName(getResources().getString(R.string.chooseCity));
                cityModel.setCity_name_en(getResources().getString(R.string.chooseCity));
                // Inserting the hint at index 0 shifts every server city up by one, so spinner
                // positions match list indexes. Position 0 is the hint, which CityAdapter
                // disables, and position 1 is the first server city. The placeholder is added to
                // the response's own list, which later backs the adapter.
                listBaseResponse.getData().add(0, cityModel);
                CityAdapter cityAdapter = new CityAdapter(this,
                        parentActivity,
                        R.layout.support_simple_spinner_dropdown_item,
                        listBaseResponse.getData());
                spinnerCities.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Indexes the same list that backs the adapter. For example, position 2
                        // yields the second server city's id, and position 0 yields 0.
                        cityId = listBaseResponse.getData()
                                .get(position).getCityId();
                        // Clearing the district id and the area adapter before the new list
                        // arrives keeps validate() blocking until a district of the new city is
                        // picked.
                        districtId = 0;
                        spinnerAreas.setAdapter(null);

                        // Selecting the hint only clears the areas; districts are fetched for real
                        // cities only.
                        if (cityId != 0) {
                            pbArea.setVisibility(View.VISIBLE);
                            // Each city change subscribes a new observer for the new cityId.
                            observeDistricts();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                spinnerCities.setAdapter(cityAdapter);

                // The progress bar is hidden only after the adapter is in place.
                pbCities.setVisibility(View.GONE);

            }
        });
    }

    private void observeDistricts() {
        registerViewModel.getDistricts(cityId)
                .observe(getViewLifecycleOwner(), listBaseResponse -> {
                    // Hidden for every response, including failures. Nothing else happens on a
                    // throwable, so the area spinner just stays empty.
                    pbArea.setVisibility(View.GONE);
                    Log.d(TAG, "observeDistricts: ");
                    if (listBaseResponse.getThrowable() == null) {
                        // When status is true, the real districts are shown below a placeholder
                        // with id 0. When status is false, the spinner holds a single row with id
                        // 0 and the noCitiesFound text, so districtId stays 0 and validate()
                        // refuses to submit.
                        if (listBaseResponse.getStatus()) {
                            DistrictModel districtModel = new DistrictModel();
                            districtModel.setId(0);
                            districtModel.setName(getResources().getString(R.string.choose_district));
                            districtModel.setName_en(getResources().getString(R.string.choose_your_work_districts_en));

                            listBaseResponse.getData().add(0, districtModel);
                            districtSpinner(listBaseResponse.getData());

                        } else {
                            List<DistrictModel> districtModelList = new ArrayList<>();
                            DistrictModel districtModel = new DistrictModel();
                            districtModel.setId(0);
                            districtModel.setName(getResources().getString(R.string.noCitiesFound));
                            districtModel.setName_en(getResources().getString(R.string.noCitiesFound));
                            districtModelList.add(districtModel);
                            districtSpinner(districtModelList);

                        }
                    }
                });
    }

    private void districtSpinner(List<DistrictModel> districtModelList) {

        // A plain ArrayAdapter renders each DistrictModel with toString(). Unlike CityAdapter, the
        // placeholder row here stays selectable, but selecting it sets districtId to 0, which
        // validate() rejects.
        ArrayAdapter adapter = new ArrayAdapter<DistrictModel>(requireContext(),
                R.layout.support_simple_spinner_dropdown_item,
                districtModelList);
        spinnerAreas.setAdapter(adapter);
        spinnerAreas.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the list handed to the adapter, so positions line up directly, and
                // the placeholder at position 0 gives 0.
                districtId = districtModelList
                        .get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The bound click listeners route both the terms text and the create button here, and the view
     * id picks the branch.
     */
    @OnClick({R.id.btn_create, R.id.tv_createAccount_termsAndConditions})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_createAccount_termsAndConditions:
                // Starts MainActivity with EXTRA_TERMS_CONDITIONS under the "mainActivityTag" key.
                Intent intent = new Intent(parentActivity, MainActivity.class);
                intent.putExtra("mainActivityTag", EXTRA_TERMS_CONDITIONS);
                startActivity(intent);
                break;
            case R.id.btn_create:
                // Connectivity is checked before validation, so an offline user gets the
                // connection dialog and no field errors.
                if (CustomMethods.isNetworkAvailable(requireContext())) {

                    validate();
                } else {
                    CustomMethods.messageDialog(parentActivity, getString(R.string.checkYourConnection));

                }

                break;
        }
    }

    /**
     * An ordered else-if chain, so each tap reports only the first problem. For example, with an
     * empty username and a bad email, only the username error appears. Text fields are checked
     * trimmed, but passwords are compared exactly as typed.
     */
    private void validate() {
        if (etUsername.getText().toString().trim().isEmpty()) {
            CustomMethods.setError(etUsername, getResources().getString(R.string.insertUserName));

        } else if (etPhoneNumber.getText().toString().trim().isEmpty()) {
            CustomMethods.setError(etPhoneNumber, getResources().getString(R.string.insetPhoneNo));

        } else if (!CustomMethods.isValidMobile(etPhoneNumber.getText().toString().trim())) {
            CustomMethods.setError(etPhoneNumber, getResources().getString(R.string.validPhone));
        } else if (etEmail.getText().toString().trim().isEmpty()) {
            CustomMethods.setError(etEmail, getResources().getString(R.string.insertEmail));

        } else if (!isEmailValid(etEmail.getText().toString().trim())) {
            CustomMethods.setError(etEmail, getResources().getString(R.string.insertValidEmail));
        } else if (cityId == 0) {
            Toast.makeText(parentActivity, getResources().getString(R.string.chooseCity), Toast.LENGTH_SHORT).show();
        } else if (districtId == 0) {
            Toast.makeText(parentActivity, getResources().getString(R.string.choose_district), Toast.LENGTH_SHORT).show();
        } else if (etPw.getText().toString().isEmpty()) {
            CustomMethods.setError(etPw, getResources().getString(R.string.inserPassword));

        } else if (etPw2.getText().toString().isEmpty()) {
            CustomMethods.setError(etPw2, getResources().getString(R.string.inserPassword));

        } else if (!etPw.getText().toString().equals(etPw2.getText().toString())) {
            CustomMethods.setError(etPw, getResources().getString(R.string.passwordNotMatch));
            CustomMethods.setError(etPw2, getResources().getString(R.string.passwordNotMatch));

        } else if (!checkBoxCreateAccountTermsAndConditions.isChecked()) {
            Toast.makeText(parentActivity, getResources().getString(R.string.accetptTerms), Toast.LENGTH_SHORT).show();
        } else {
            register();
        }
    }

    /**
     * Runs only after validate() has passed, so every value read here has already been checked,
     * except the optional address.
     */
    private void register() {

        // Hiding the button stops a second submission while the request is in flight. It is shown
        // again at the end of the observer, whatever the outcome.
        btnCreate.setVisibility(View.INVISIBLE);
        CustomMethods.hideSoftKeyboard(parentActivity);

        String codeAndPhone = "" + etPhoneNumber.getText().toString().trim();

        // Each value is sent as a form-data text part, trimmed the same way validate() trimmed it.
        RequestBody name = RequestBody.create(etUsername.getText().toString().trim(),
                MultipartBody.FORM);
        RequestBody phoneNumber = RequestBody.create(codeAndPhone,
                MultipartBody.FORM);
        RequestBody email = RequestBody.create(etEmail.getText().toString().trim(),
                MultipartBody.FORM);
        RequestBody city = RequestBody.create(String.valueOf(cityId),
                MultipartBody.FORM);
        RequestBody areaId = RequestBody.create(String.valueOf(districtId),
                MultipartBody.FORM);

        String typedAddress = etAddress.getText().toString().trim();
        // The address is optional and never validated. An empty entry is sent as "no address".
        RequestBody address = RequestBody.create(typedAddress.isEmpty() ? "no address" : typedAddress,
                MultipartBody.FORM);
        RequestBody password = RequestBody.create(etPw.getText().toString(),
                MultipartBody.FORM);
        RequestBody password_confirmation = RequestBody.create(etPw.getText().toString(),
                MultipartBody.FORM);
        RequestBody fireBaseId = RequestBody.create("23sad",
                MultipartBody.FORM);
        registerViewModel.clientRegister(phoneNumber, city, areaId, name, address, email,
                password, password_confirmation, fireBaseId)
                .observe(this, registerResponse -> {
                    // There are three outcomes. A throwable brings up the connection dialog.
                    // Status true saves the user and moves on. Status false shows a server error
                    // dialog.
                    if (registerResponse.getThrowable() == null) {
                        ClientRegister registeredClient = registerResponse.getData();
                        if (registerResponse.getStatus()) {

                            // The user is stored before navigating, so the next screen can rely on
                            // the saved record.
                            PreferencesManager.getInstance(parentActivity).saveUser(registeredClient);

                            ConfiermFragment confiermFragment = new ConfiermFragment();
                            Bundle bundle = new Bundle();
                            // The trimmed email is passed to the confirmation fragment under the
                            // "userEmail" key.
                            bundle.putString("userEmail", etEmail.getText().toString().trim());

                            parentActivity.getFragmentsReplacer().addFragment(confiermFragment, bundle);
                        } else {
                            // A structured error object takes precedence and is turned into text
                            // by HandleAuthErrors. Otherwise the response's plain message is
                            // shown.
                            if (registerResponse.getError() != null) {
                                StringBuilder sb = HandleAuthErrors.
                                        handleErrors(getContext(), registerResponse.getError());
                                CustomMethods.messageDialog(parentActivity, sb.toString());
                            } else {
                                CustomMethods.messageDialog(parentActivity, registerResponse.getMessage());

                            }
                        }

                    } else {
                        // A network failure is logged and reported in a dialog, and the button
                        // still comes back below.
                        Log.i(TAG, "onChanged: Register Failure " + registerResponse.getThrowable().toString());
                        CustomMethods.messageDialog(parentActivity, getString(R.string.checkYourConnection));
                    }

                    btnCreate.setVisibility(View.VISIBLE);
                });
    }

    private void showNeedToActivateDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(parentActivity);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_successfully_registered, null);

        Button btnEnterCode;
        btnEnterCode = dialogView.findViewById(R.id.btnEnterCode);
        dialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        btnEnterCode.setOnClickListener(view -> {
            alertDialog.dismiss();
            parentActivity.getFragmentsReplacer().clearBackStack();
            parentActivity.getFragmentsReplacer().noStackFragment(new LoginFragment());
        });
    }

    private boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
