/*
 * Collects a service provider's registration form, uploads it as a multipart request and moves to
 * a confirmation screen when the server accepts it. The "type provider" argument (person, firm or
 * company) relabels the form once in onCreateView. onViewCreated then loads cities and departments
 * from ProviderRegisterViewModel and wires the spinners that feed the view model's chosen work
 * districts and departments. A TimeLocationViewModel scoped to this fragment is handed to the map
 * picker so the picked address flows back into the address field. Picked images are kept as File
 * fields chosen by imageCheck, and validate reads every field, those files and the view model's
 * chosen lists to build the ProviderRegisterModel.
 */
package com.cyrilio.mutakamil.ui.fragments.auth;

import static com.cyrilio.mutakamil.utils.Constants.LOCATION_REQUEST;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_TERMS_CONDITIONS;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.asksira.bsimagepicker.BSImagePicker;
import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.adapters.AddAndRemoveServices;
import com.cyrilio.mutakamil.adapters.RegWorkFieldsAdapter;
import com.cyrilio.mutakamil.models.auth.ProviderRegisterModel;
import com.cyrilio.mutakamil.models.cities.CityModel;
import com.cyrilio.mutakamil.models.cities.DistrictModel;
import com.cyrilio.mutakamil.models.full_departments.MainDepartment;
import com.cyrilio.mutakamil.models.home.Department;
import com.cyrilio.mutakamil.ui.AuthActivity;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.ui.fragments.reserveFragments.TimeLocationViewModel;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.utils.FileUtils;
import com.cyrilio.mutakamil.utils.HandleAuthErrors;
import com.cyrilio.mutakamil.viewModels.auth.ProviderRegisterViewModel;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static com.cyrilio.mutakamil.utils.CustomMethods.isValidIdentity;
import static com.cyrilio.mutakamil.utils.CustomMethods.isValidMobile;
import static com.cyrilio.mutakamil.utils.CustomMethods.messageDialog;
import static com.cyrilio.mutakamil.utils.CustomMethods.setError;

/**
 * Acts as its own image-picker listener: onViewClicked records which image view was tapped, the
 * picker calls onSingleImageSelected with the chosen Uri, and loadImage lets the picker draw
 * thumbnails with Glide.
 */
public class CreateServiceProviderAccount extends Fragment
        implements BSImagePicker.OnSingleImageSelectedListener, BSImagePicker.ImageLoaderDelegate {
    private static final String TAG = "CreateServiceProviderAc";
    private BSImagePicker bsImagePicker;
    /**
     * For idImageFile and linc_imageFile, null means no image was chosen, and validate then leaves
     * the matching multipart part null. They are set in onSingleImageSelected, and the remove
     * button clears idImageFile.
     */
    private File profileImageFile, idImageFile, linc_imageFile;
    @BindView(R.id.iv_userIdentity)
    CircleImageView iv_userIdentity;
    @BindView(R.id.iv_logo)
    CircleImageView iv_logo;
    @BindView(R.id.iv_linc)
    CircleImageView iv_linc;
    @BindView(R.id.tv_linc)
    TextView tv_linc;
    @BindView(R.id.frameLayout_linc)
    RelativeLayout frameLayout_linc;

    @BindView(R.id.frameLayout_logo)
    RelativeLayout frameLayout_logo;

    @BindView(R.id.frameLayout_identity)
    RelativeLayout frameLayout_identity;

    /**
     * Logo or personal photo, sent as the "image" part; it stays null until picked through
     * iv_logo.
     */
    private File image_logoFile;

    @BindView(R.id.tv_add_logo)
    TextView tv_add_logo;


    @BindView(R.id.ivRemoveIdImg)
    ImageView ivRemoveIdImg;
    @BindView(R.id.tv_identity)
    TextView tv_identity;

    @BindView(R.id.spinner_workFields)
    Spinner spinnerWorkFields;
    @BindView(R.id.spinner_workCities)
    Spinner spinnerWorkCities;
    @BindView(R.id.spinner_workDistricts)
    Spinner spinnerWorkDistricts;
    @BindView(R.id.linearLayoutaddress)
    LinearLayout linearLayoutaddress;
    @BindView(R.id.et_phoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_aboutServices)
    EditText etAboutServices;
    @BindView(R.id.etPw)
    TextInputEditText etPw;
    @BindView(R.id.etPw2)
    TextInputEditText etPw2;
    @BindView(R.id.rv_workFields)
    RecyclerView rvWorkFields;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.tv_createAccount_termsAndConditions)
    TextView tvCreateAccountTermsAndConditions;
    @BindView(R.id.checkBox_createAccount_termsAndConditions)
    CheckBox checkBoxCreateAccountTermsAndConditions;
    @BindView(R.id.btn_create)
    Button btnCreate;
    @BindView(R.id.til_password)
    TextInputLayout tilPassword;
    @BindView(R.id.til_confirmPassword)
    TextInputLayout tilConfirmPassword;
    @BindView(R.id.et_nationalId)
    EditText et_nationalId;
    @BindView(R.id.etExperienceYears)
    EditText etExperienceYears;
    /**
     * Shows the departments added so far as a horizontal list; its remove callback drops a
     * department from the view model, whose LiveData then refreshes this adapter.
     */
    private RegWorkFieldsAdapter workFieldsAdapter;
    /**
     * Scoped to this fragment and passed to SelectLocationAuthFragment, which writes the picked
     * address that observeLocation copies into etAddress.
     */
    private TimeLocationViewModel viewModel;
    @BindView(R.id.img_openMap)
    ImageView img_openMap;
    @BindView(R.id.spinner_cities)
    Spinner spinnerCities;
    @BindView(R.id.pb_cities)
    ProgressBar pbCities;
    @BindView(R.id.pb_workCities)
    ProgressBar pbWorkCities;
    @BindView(R.id.pb_workFields)
    ProgressBar pbWorkFields;
    @BindView(R.id.spinner_districts)
    Spinner spinnerDistricts;
    @BindView(R.id.pb_districts)
    ProgressBar pbDistricts;
    @BindView(R.id.rvDistricts)
    RecyclerView rvDistricts;
    /**
     * Created in onCreateView, before onViewCreated calls the spinner setup methods that all
     * depend on it.
     */
    ProviderRegisterViewModel registerViewModel;
    @BindView(R.id.et_address_text)
    EditText et_address_text;
  @BindView(R.id.pb_workDistricts)
  ProgressBar pbWorkDistricts;

    /**
     * Items for the work-district spinner: always a placeholder with id 0 at index 0, followed by
     * the districts of the chosen work city once they are loaded.
     */
    List<DistrictModel> districtModels = new ArrayList<>();
    /**
     * Id of the home city picked in spinnerCities; 0 is the placeholder and makes validate stop
     * with a toast.
     */
    private int cityId;
    /**
     * Id of the home district picked in spinnerDistricts; it stays 0 if none is picked and is then
     * sent as "0".
     */
    private int districtId;
    /**
     * Set to 1, 2 or 4 for the identity, logo or licence image just before the picker opens, and
     * read when the picker returns.
     */
    private int imageCheck;

    private AuthActivity parentActivity;
    /**
     * Raw departments from the server; allDepartments mirrors it with one extra entry in front.
     */
    private List<MainDepartment> data;
    /**
     * Holds the placeholder at index 0, then one entry per element of data, so spinner position p
     * matches data index p - 1.
     */
    private List<Department> allDepartments;
    /**
     * Sent unchanged as the cover type field of every registration.
     */
    private String coverType="image";
    /**
     * Items for the home-district spinner, rebuilt with a placeholder at index 0 whenever a city's
     * districts arrive.
     */
    private List<DistrictModel> mainDistrictModels = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must happen before the switch below touches any bound view.
        View view = inflater.inflate(R.layout.fragment_create_service_provider_account, container, false);
        ButterKnife.bind(this, view);
        // Arguments, when given, must carry "type provider"; a value other than the three cases
        // leaves the layout's default texts. "person" also hides the licence image and the address
        // row.
        if (getArguments()!=null) {
            switch (getArguments().getString("type provider")) {
                case "person":
                    frameLayout_linc.setVisibility(View.GONE);
                    tv_linc.setVisibility(View.GONE);

                    tv_add_logo.setText("اضف صوره شخصية");
                    tv_identity.setText("ارفق الهوية الوطنية او رقم الاقامة");
                    etUsername.setHint(getString(R.string.provider_name));
                    linearLayoutaddress.setVisibility(View.GONE);
                    break;
                case "firm":
                    tv_add_logo.setText("اضف شعار المؤسسة");
                    tv_identity.setText("رقم الهوية");
                    etUsername.setHint(getString(R.string.stab_name_provider));
                    et_address_text.setHint(getString(R.string.stab_address));
                    break;
                case "company":
                    tv_add_logo.setText("اضف شعار الشركة");
                    tv_identity.setText("رقم الهوية");
                    etUsername.setHint(getString(R.string.company_name_provider));
                    et_address_text.setHint(getString(R.string.company_address));
                    break;
            }
        }
        // The cast requires the host to be AuthActivity; its fragment replacer sets the title here
        // and handles every later navigation.
        parentActivity = (AuthActivity) getActivity();
        allDepartments = new ArrayList<>();
        parentActivity.getFragmentsReplacer().setFragmentTitle(view, getResources().getString(R.string.providerRegister));
        // Scoped to this fragment, so the cities, districts and departments it loads live as long
        // as this screen.
        registerViewModel = ViewModelProviders.of(this).get(ProviderRegisterViewModel.class);
        registerViewModel.init();
        // The string is the FileProvider authority the picker uses for the files it creates.
        bsImagePicker = new BSImagePicker.Builder("com.cyrilio.mutakamil.fileprovider").build();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fetched first because observeLocation and pickLocation both use it.
        viewModel = ViewModelProviders.of(this).get(TimeLocationViewModel.class);
        // Depends on registerViewModel, which onCreateView has already created and initialised.
        setCitiesSpinner();
        setDepartmentsSpinner();
        observeLocation();
        img_openMap.setOnClickListener(l -> pickLocation());
    }

    /**
     * Opens the map picker with a "location" = "pick" argument. From Android M up it first checks
     * runtime permission: only when neither fine nor coarse location is granted does it request
     * both and return, leaving the picker to onRequestPermissionsResult. Otherwise the picker
     * receives the shared view model so its result reaches observeLocation.
     */
    private void pickLocation() {
        Bundle data = new Bundle();
        data.putString("location", "pick");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(Objects.requireNonNull(getContext()), Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                getActivity().requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST);
                return;
            }
            SelectLocationAuthFragment fragment = new SelectLocationAuthFragment();
            fragment.setArguments(data);
            fragment.setViewModel(viewModel);
            parentActivity.getFragmentsReplacer().addFragment(fragment);
        } else {
            // Below Android M location permission is granted at install, so the picker is added
            // directly with the same arguments.
            parentActivity.getFragmentsReplacer().addFragment(new SelectLocationAuthFragment(), data);
        }
    }

    /**
     * Opens the picker only when the location request code comes back with both entries granted.
     * Indexes 0 and 1 follow the coarse-then-fine order used in requestPermissions. A denial
     * leaves the form unchanged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_REQUEST && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            parentActivity.getFragmentsReplacer().addFragment(new SelectLocationAuthFragment());
        }
    }

    private void observeLocation() {
        // Observed with the view lifecycle so the callback stops when the view is destroyed; a
        // null address clears the field rather than showing "null".
        viewModel.getAddressMutable().observe(getViewLifecycleOwner(), s -> {
            if (s != null) {
                etAddress.setText(s);
            } else {
                etAddress.setText("");
            }
        });
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, so each tap shows one error,
     * except a password mismatch, which marks both fields. For example, a filled form with cityId
     * 0 passes every text check and ends at the city toast. The model is built only after all of
     * these checks pass; the work-district, service and terms checks then run before the button is
     * hidden.
     */
    private void validate() {
        String experience = etExperienceYears.getText().toString().trim();
        String id = et_nationalId.getText().toString().trim();
        String providerName = etUsername.getText().toString().trim();
        String phone = etPhoneNumber.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String aboutServices = etAboutServices.getText().toString().trim();
        // Passwords are not trimmed, so spaces count toward both the emptiness check and the
        // equality check.
        String password = etPw.getText().toString();
        String confirmPassword = etPw2.getText().toString();

        if (experience.isEmpty()) {
            setError(etExperienceYears, getString(R.string.insertExperience));
        } else if (providerName.isEmpty()) {
            setError(etUsername, getResources().getString(R.string.insertUserName));
        } else if (phone.isEmpty()) {
            setError(etPhoneNumber, getResources().getString(R.string.insetPhoneNo));
        } else if (!isValidMobile(etPhoneNumber.getText().toString().trim())) {
            setError(etPhoneNumber, getResources().getString(R.string.validPhone));
        } else if (email.isEmpty()) {
            setError(etEmail, getResources().getString(R.string.insertValidEmail));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            setError(etEmail, getString(R.string.insertValidEmail));
        } else if (address.isEmpty()) {
            setError(etAddress, getResources().getString(R.string.insertAddress));
        } else if (aboutServices.isEmpty()) {
            setError(etAboutServices, getResources().getString(R.string.insertSomeData));
        } else if (password.isEmpty()) {
            setError(etPw, getResources().getString(R.string.enterPassword));
        } else if (confirmPassword.isEmpty()) {
            setError(etPw2, getResources().getString(R.string.enterPassword));
        } else if (!password.equals(confirmPassword)) {
            setError(etPw, getResources().getString(R.string.passwordNotMatch));
            setError(etPw2, getResources().getString(R.string.passwordNotMatch));
        } else if (cityId == 0) {
            Toast.makeText(parentActivity, getResources().getString(R.string.chooseCity), Toast.LENGTH_SHORT).show();
        } else {
            // Every text field is wrapped as a form-data RequestBody because the request is
            // multipart, alongside the image files.
            ProviderRegisterModel registerModel = new ProviderRegisterModel();
            registerModel.setAddress(RequestBody.create(address, MultipartBody.FORM));
            registerModel.setPhone(RequestBody.create(phone, MultipartBody.FORM));
            registerModel.setPassword(RequestBody.create(password, MultipartBody.FORM));
            registerModel.setPasswordConfirmation(RequestBody.create(confirmPassword, MultipartBody.FORM));
            registerModel.setName(RequestBody.create(providerName, MultipartBody.FORM));
            registerModel.setIdentity_id(RequestBody.create(id, MultipartBody.FORM));
            registerModel.setExperience(RequestBody.create(experience, MultipartBody.FORM));
            registerModel.setEmail(RequestBody.create(email, MultipartBody.FORM));
            registerModel.setCoverType(RequestBody.create(coverType, MultipartBody.FORM));
            registerModel.setCity_id(RequestBody.create(String.valueOf(cityId), MultipartBody.FORM));
            registerModel.setDistrict_id(RequestBody.create(String.valueOf(districtId), MultipartBody.FORM));
            registerModel.setPlayerId(RequestBody.create(String.valueOf(cityId), MultipartBody.FORM));
            registerModel.setBio(RequestBody.create(etAboutServices.getText().toString().trim(), MultipartBody.FORM));
            MultipartBody.Part idImagePart = null;
            MultipartBody.Part imagePart = null;
            MultipartBody.Part lincImagePart = null;
            // Each image part is added only when a file was picked; the form field names are what
            // the server receives for the identity, main and licence images.
            if (idImageFile != null) {
                RequestBody requestFile = RequestBody.create(idImageFile, MediaType.parse("image/*"));
                idImagePart = MultipartBody.Part.createFormData("image_identity", idImageFile.getName(), requestFile);
            }
            if (image_logoFile != null) {
                RequestBody requestFile = RequestBody.create(image_logoFile, MediaType.parse("image/*"));
                imagePart = MultipartBody.Part.createFormData("image", image_logoFile.getName(), requestFile);
            }
            if (linc_imageFile != null) {
                RequestBody requestFile = RequestBody.create(linc_imageFile, MediaType.parse("image/*"));
                lincImagePart = MultipartBody.Part.createFormData("license_image", linc_imageFile.getName(), requestFile);
            }
            // These checks run after the parts are built but before the button is hidden, so a
            // missing work area, service or terms tick returns with the button still visible.
            if(registerViewModel.districtsIds().size() == 0) {
                messageDialog(parentActivity, getString(R.string.choose_your_work_area));
                return;
            }
            if(registerViewModel.itemsIds().size() == 0) {
                messageDialog(parentActivity, "اختر الخدمات التي تقدمها ");
                return;
            }
            if(!checkBoxCreateAccountTermsAndConditions.isChecked()){
                messageDialog(parentActivity, "لابد من الموافقة على الشروط الاحكام");
                return;
            }
            // Hiding the button blocks a second submission while the request runs; each failure
            // branch below shows it again.
            btnCreate.setVisibility(View.GONE);
            registerModel.setVideo(null);
            registerModel.setIdImage(idImagePart);
            registerModel.setLincImage(lincImagePart);
            registerModel.setImage(imagePart);
            // Reads the same "type provider" argument as onCreateView, so the fragment must have
            // been created with arguments.
            registerModel.setProvider_type(RequestBody.create(getArguments().getString("type provider"), MultipartBody.FORM));
            registerViewModel.setRegisterModel(registerModel);
            // A null throwable means the call completed. Status true opens ConfiermFragment with
            // the email. Otherwise field errors formatted by HandleAuthErrors are preferred over
            // the plain message.
            registerViewModel.registerProvider().observe(this, baseResponseLiveEvent -> {
                if (baseResponseLiveEvent.getThrowable() == null) {
                    if (baseResponseLiveEvent.getStatus().equals(true)) {
                        ConfiermFragment confiermFragment = new ConfiermFragment();
                        Bundle args = new Bundle();
                        args.putString("userEmail", email);
                        parentActivity.getFragmentsReplacer().addFragment(confiermFragment,args);
                    } else {
                        if (baseResponseLiveEvent.getError() != null) {
                            StringBuilder sBuilder = HandleAuthErrors.handleErrors(getContext(), baseResponseLiveEvent.getError());
                            messageDialog(parentActivity, sBuilder.toString());
                        } else {
                            messageDialog(parentActivity, baseResponseLiveEvent.getMessage());
                        }
                        btnCreate.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A failed call only restores the button; no message is shown from here.
                    btnCreate.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Seeds the work-district spinner with just its placeholder, then waits for the cities list to
     * fill both city spinners. The home spinner gets its own list headed by a "choose city" entry.
     * The work spinner uses the response list itself, with a second placeholder inserted at index
     * 0. Both lists then hold the same city at each position after 0, which lets the home listener
     * read ids from the response list.
     */
    private void setCitiesSpinner() {
        districtModels.clear();
        DistrictModel districtModel2 = new DistrictModel();
        districtModel2.setId(0);
        districtModel2.setName(getResources().getString(R.string.choose_your_work_districts_ar));
        districtModel2.setName_en(getResources().getString(R.string.choose_your_work_districts_en));
        // Calling setDistrictsSpinner now gives the work-district spinner an adapter before any
        // city is chosen.
        districtModels.add(districtModel2);
        setDistrictsSpinner();

        registerViewModel.getCitiesData().observe(this, listBaseResponse -> {
            if(listBaseResponse.getThrowable() == null) {
                CityModel cityModel = new CityModel();
                cityModel.setCityId(0);
                cityModel.setCityName(getResources().getString(R.string.chooseCity));
                cityModel.setCity_name_en(getResources().getString(R.string.chooseCity));
                CityModel cityModel2 = new CityModel();
                cityModel2.setCityId(0);
                cityModel2.setCityName(getResources().getString(R.string.choose_your_work_city));
                cityModel2.setCity_name_en(getResources().getString(R.string.choose_your_work_city));
                List<CityModel> CityModels = new ArrayList<>();
                CityModels.add(cityModel);
                // Copied before the insert on the next line, so CityModels holds its own
                // placeholder and the cities. For example, [choose, A, B] while the response list
                // becomes [work placeholder, A, B].
                CityModels.addAll(listBaseResponse.getData());
                listBaseResponse.getData().add(0, cityModel2);
                // isEnabled returning false at position 0 disables the placeholder in the dropdown
                // so it cannot be picked back.
                ArrayAdapter<CityModel> cityAdapter = new ArrayAdapter<CityModel>(parentActivity, R.layout.item_spinner, CityModels)
                {
                    @Override
                    public boolean isEnabled(int position){
                        if(position == 0)
                        {
                            return false;
                        }
                        return true;
                    }
                };
                ArrayAdapter<CityModel> cityAdapter2 = new ArrayAdapter<CityModel>(parentActivity, R.layout.item_spinner, listBaseResponse.getData())
                {
                    @Override
                    public boolean isEnabled(int position){
                        if(position == 0)
                        {
                            return false;
                        }
                        return true;
                    }
                };
                // Loads the chosen work city's districts. When the call succeeds with at least one
                // district, it rebuilds districtModels behind its placeholder and rebinds the
                // work-district spinner. Selecting position 0 queries with the placeholder id 0.
                AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        pbWorkDistricts.setVisibility(View.VISIBLE);
                        registerViewModel.districtsCall(listBaseResponse.getData().get(position).getCityId())
                                .observe(CreateServiceProviderAccount.this, listBaseResponse1 -> {
                                    pbWorkDistricts.setVisibility(View.GONE);
                                    Log.i(TAG, "onItemSelected: ");
                                    // Needs both a null throwable and a successful non-empty list;
                                    // otherwise the previous work-district list stays in place.
                                    if (listBaseResponse1.getThrowable() == null)
                                        if (listBaseResponse1.getStatus().equals(true) && listBaseResponse1.getData().size() != 0) {
                                            districtModels.clear();
                                            DistrictModel districtModel2 = new DistrictModel();
                                            districtModel2.setId(0);
                                            districtModel2.setName(getResources().getString(R.string.choose_your_work_districts_ar));
                                            districtModel2.setName_en(getResources().getString(R.string.choose_your_work_districts_en));
                                            districtModels.add(districtModel2);
                                            districtModels.addAll(listBaseResponse1.getData());
                                            setDistrictsSpinner();
                                        }
                                });

                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                };
                // Position p here indexes the response list, which lines up with CityModels
                // because both start with an id-0 placeholder; for [choose, A, B], picking 2 gives
                // B's id. Each pick also reloads the home districts.
                spinnerCities.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        cityId = listBaseResponse.getData().get(position).getCityId();
                        getMainDistricts();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                spinnerWorkCities.setOnItemSelectedListener(listener);
                spinnerCities.setAdapter(cityAdapter);
                // Renames only the work placeholder, since the home spinner's first entry is a
                // separate object.
                listBaseResponse.getData().get(0).setCityName(getString(R.string.choose_your_work_area));
                spinnerWorkCities.setAdapter(cityAdapter2);
                pbCities.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Fetches the districts of the current cityId. On a successful non-empty reply it rebuilds
     * mainDistrictModels behind a "choose district" placeholder and rebinds spinnerDistricts. It
     * is observed with the view lifecycle, so replies after the view is gone are dropped.
     */
    private void getMainDistricts() {
        pbDistricts.setVisibility(View.VISIBLE);
        registerViewModel.mainDistrictsCall(cityId)
                .observe(getViewLifecycleOwner(), response ->{
                    pbDistricts.setVisibility(View.GONE);
                    if(response.getThrowable() == null) {
                        if(response.getStatus() && response.getData().size() != 0) {
                            mainDistrictModels.clear();
                            DistrictModel districtModel2 = new DistrictModel();
                            districtModel2.setId(0);
                            districtModel2.setName(getResources().getString(R.string.choose_district));
                            districtModel2.setName_en(getResources().getString(R.string.choose_district));
                            mainDistrictModels.add(districtModel2);
                            mainDistrictModels.addAll(response.getData());
                            setMainDistrictSpinner(mainDistrictModels);
                        }
                    }
                });
    }

    /**
     * Binds the given list to spinnerDistricts and keeps districtId in step with the selection;
     * position 0 sets it back to 0.
     */
    private void setMainDistrictSpinner(List<DistrictModel> districtMainModels) {
        ArrayAdapter<DistrictModel> districtAdapter = new ArrayAdapter<>(parentActivity,
                R.layout.item_spinner, districtMainModels);
        spinnerDistricts.setAdapter(districtAdapter);
        spinnerDistricts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                districtId = districtMainModels.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Rebinds the work-district spinner to districtModels and creates a fresh adapter for the
     * districts already added. Called once at start and again after each work city's districts
     * load.
     */
    final void setDistrictsSpinner(){
        ArrayAdapter<DistrictModel> districtAdapter = new ArrayAdapter<>(parentActivity, R.layout.item_spinner, districtModels);
        spinnerWorkDistricts.setAdapter(districtAdapter);
        spinnerWorkDistricts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        RegWorkFieldsAdapter addedDistrictsAdapter = new RegWorkFieldsAdapter();
        // Clearing earlier observers keeps only this call's adapter attached; without it each
        // rebuild would add another observer feeding an adapter no longer on screen.
        registerViewModel.getAddedDistrictsLive().removeObservers(this);
        registerViewModel.getAddedDistrictsLive().observe(this, new Observer<List<DistrictModel>>() {
            @Override
            public void onChanged(List<DistrictModel> districtModels) {
                // Inside onChanged, districtModels is the view model's added list, which hides the
                // field of the same name.
                addedDistrictsAdapter.setDistrictModels(districtModels);
                // Resetting to the placeholder lets the same district be picked again later; the
                // position check below ignores that reset.
                spinnerWorkDistricts.setSelection(0);
            }
        });
        // Removal goes through the view model so its LiveData refreshes this list and the district
        // ids that validate checks.
        addedDistrictsAdapter.setDistrictsInterface(districtModel -> registerViewModel.removeDistrict(districtModel));
        // Replaces the listener set just above; any pick other than the placeholder is added to
        // the view model.
        spinnerWorkDistricts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position != 0)
                    registerViewModel.addDistrict(districtModels.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        rvDistricts.setLayoutManager(new LinearLayoutManager(parentActivity,
                RecyclerView.HORIZONTAL, false));
        rvDistricts.setAdapter(addedDistrictsAdapter);
    }

    /**
     * Builds allDepartments from the server list behind a placeholder and binds it to
     * spinnerWorkFields. Picking an entry adds a Department to the view model and resets the
     * spinner to the placeholder so another field can be chosen. The chosen departments come back
     * through addedDepartmentsData into workFieldsAdapter, whose remove callback hands them back
     * to the view model.
     */
    private void setDepartmentsSpinner() {
        registerViewModel.allDepartments().observe(this, listBaseResponse -> {
            if(listBaseResponse.getThrowable() == null && listBaseResponse.getStatus().equals(true)){
                data = listBaseResponse.getData();
                Department departmentAllModel = new Department();
                departmentAllModel.setDepartmentId(0);
                departmentAllModel.setDepartmentName(getResources().getString(R.string.work_departments));
                departmentAllModel.setDepartment_name_en(getResources().getString(R.string.work_departments_en));
                allDepartments.clear();
                allDepartments.add(0, departmentAllModel);
                for (int i = 0; i < data.size(); i++) {
                    Department departmentsModel =new Department();
                    departmentsModel.setDepartmentId(data.get(i).getDepartment_id());
                    // The Arabic display name comes from the MainDepartment's toString, while the
                    // English name uses its getter.
                    departmentsModel.setDepartmentName(data.get(i).toString());
                    departmentsModel.setDepartment_name_en(data.get(i).getDepartmentNameEn());
                    Log.i(TAG, "setDepartmentsSpinner: "+data.get(i));
                    allDepartments.add(departmentsModel);
                    pbWorkFields.setVisibility(View.GONE);
                }
                ArrayAdapter<Department> departmentAdapter = new ArrayAdapter<>(parentActivity, R.layout.item_spinner, allDepartments);
                spinnerWorkFields.setAdapter(departmentAdapter);
            }
        });

        spinnerWorkFields.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, which is also reported after the reset below, so
                // it adds nothing.
                if(position!=0) {
                    Department department = new Department();
                    department.setDepartmentId(allDepartments.get(position).getDepartmentId());
                    // allDepartments has the placeholder in front, so position 3 maps to data
                    // index 2 for the name.
                    department.setDepartmentName(data.get(position-1).getDepartmentName());
                    Log.i(TAG, "onItemSelected: "+new Gson().toJson(department));
                    registerViewModel.addDepartment(department);
                    spinnerWorkFields.setSelection(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        rvWorkFields.setLayoutManager(new LinearLayoutManager(parentActivity,
                RecyclerView.HORIZONTAL, false));
        workFieldsAdapter = new RegWorkFieldsAdapter();
        workFieldsAdapter.setRemoveServices(new AddAndRemoveServices() {
            @Override
            public void removeFromList(Department department) {
                registerViewModel.removeDepartment(department);
            }

            @Override
            public void addToList(Department department) {

            }
        });
        rvWorkFields.setAdapter(workFieldsAdapter);
        // The adapter shows whatever list the view model last published, including after removals.
        registerViewModel.addedDepartmentsData().observe(this, departments->{
            workFieldsAdapter.setDepartments(departments);
        });
    }

    /**
     * Image taps record imageCheck before opening the picker so the result lands in the right
     * field; the create button validates only when a network is available.
     */
    @OnClick({R.id.btn_create, R.id.ivRemoveIdImg, R.id.iv_userIdentity, R.id.iv_linc,R.id.iv_logo,
            R.id.tv_createAccount_termsAndConditions})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_userIdentity:
                imageCheck = 1;
                bsImagePicker.show(getChildFragmentManager(), "");
                break;
            case R.id.ivRemoveIdImg:
                // Only a picked identity image is cleared; the view then shows the placeholder
                // drawable again.
                if (idImageFile != null) {
                    idImageFile = null;
                    Glide.with(parentActivity).load(R.mipmap.ic_woman_gray).into(iv_userIdentity);
                }
                break;
            case R.id.iv_logo:
            imageCheck = 2;
            bsImagePicker.show(getChildFragmentManager(), "");
            break;
            case R.id.iv_linc:
                imageCheck = 4;
                bsImagePicker.show(getChildFragmentManager(), "");
                break;
            case R.id.btn_create:
                if(CustomMethods.isNetworkAvailable(requireContext())) {
                    validate();
                } else {
                    messageDialog(parentActivity, getString(R.string.checkYourConnection));
                }
                break;
            case R.id.tv_createAccount_termsAndConditions:
                // Terms open MainActivity with a tag extra naming the screen it should show.
                Intent intent = new Intent(parentActivity, MainActivity.class);
                intent.putExtra("mainActivityTag", EXTRA_TERMS_CONDITIONS);
                startActivity(intent);
                break;
        }
    }

    /**
     * Called by the picker to draw its image thumbnails from files.
     */
    @Override
    public void loadImage(File imageFile, ImageView ivImage) {
        Glide.with(parentActivity).load(imageFile).into(ivImage);
    }

    @Override
    public void onSingleImageSelected(Uri uri, String tag) {
        // imageCheck tells which image view opened the picker
        switch (imageCheck){
            case 1:
                Glide.with(parentActivity).load(uri).into(iv_userIdentity);
                // The Uri is turned into a File so validate can send it as a multipart part; the
                // preview is loaded straight from the Uri.
                idImageFile = FileUtils.getFile(parentActivity, uri);
                break;
            case 2:
                Glide.with(parentActivity).load(uri).into(iv_logo);
                image_logoFile = FileUtils.getFile(parentActivity, uri);
                break;
            case 4:
                Glide.with(parentActivity).load(uri).into(iv_linc);
                linc_imageFile = FileUtils.getFile(parentActivity, uri);
                break;
        }
    }

    /**
     * Shows a dialog whose button dismisses it, clears the back stack and opens LoginFragment
     * without stacking it.
     */
    private void showNeedToActivateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
        View view = getLayoutInflater().inflate(R.layout.dialog_successfully_registered, null);
        Button btnEnterCode = view.findViewById(R.id.btnEnterCode);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        btnEnterCode.setOnClickListener(view1 -> {
            dialog.dismiss();
            parentActivity.getFragmentsReplacer().clearBackStack();
            parentActivity.getFragmentsReplacer().noStackFragment(new LoginFragment());
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Tells the activity the register screen is showing; onDestroy clears the flag.
        parentActivity.setRegisterFragment(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared when the fragment is destroyed, not when it pauses.
        parentActivity.setRegisterFragment(false);
    }
}
