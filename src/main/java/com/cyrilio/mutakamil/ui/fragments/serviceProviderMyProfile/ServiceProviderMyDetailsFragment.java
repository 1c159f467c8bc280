/*
 * Shows a service provider's own profile as an editable form and sends the edits back through the
 * activity-scoped ProviderMyProfileViewModel. When the view is created, the fragment reads the
 * stored token and district, observes the profile, and fills the form from it. Only after the
 * profile arrives does it start observing cities and departments, so the city spinner can
 * preselect the stored city. The chosen work districts and departments live in the view model:
 * spinner picks add to them, chip removals take from them, and the two chip adapters redraw from
 * them. The picked images and the selected city and district ids are kept in fields until
 * validate() packs everything into one multipart update. A second flow opens a change-password
 * dialog and reports its result.
 */
package com.cyrilio.mutakamil.ui.fragments.serviceProviderMyProfile;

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
import android.widget.Toast;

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
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.UpdateProviderProfile;
import com.cyrilio.mutakamil.models.auth.User;
import com.cyrilio.mutakamil.models.cities.CityModel;
import com.cyrilio.mutakamil.models.cities.DistrictModel;
import com.cyrilio.mutakamil.models.home.Department;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.utils.HandleAuthErrors;
import com.cyrilio.mutakamil.utils.ImagePicker;
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.cyrilio.mutakamil.viewModels.ProviderMyProfileViewModel;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.yariksoffice.lingver.Lingver;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Registers as the BSImagePicker listener for the chosen image and as its thumbnail loader. The
 * picker reports back through onSingleImageSelected, and the picker field says which image view
 * the result belongs to.
 */
public class ServiceProviderMyDetailsFragment extends Fragment implements BSImagePicker.OnSingleImageSelectedListener, BSImagePicker.ImageLoaderDelegate {
    private static final String TAG = "ProviderMyDetails";
    /**
     * The image-picker codes are stored in picker just before the picker opens. The callback uses
     * them to route the chosen URI to the matching image view and URI field.
     */
    private static final int USER_IMAGE_PICKER = 0;
    private static final int USER_IDENTITY_PICKER = 1;
    private static final int COVER_IMAGE_PICKER = 2;
    private static final int CERTIFIED_FROM_IMAGE_PICKER = 3;
    HomeActivity parentActivity;
    ProviderMyProfileViewModel providerMyProfileViewModel;
    @BindView(R.id.spinner_cities)
    Spinner spinnerCities;
    @BindView(R.id.spinner_districts)
    Spinner spinnerDistricts;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_phoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_nationalId)
    EditText etNationalId;
    @BindView(R.id.et_aboutProvider)
    EditText etAboutProvider;
    @BindView(R.id.et_aboutServices)
    EditText etAboutServices;
    @BindView(R.id.et_experienceYears)
    EditText etExperience;
    @BindView(R.id.iv_userImage)
    CircleImageView ivUserImage;
    @BindView(R.id.iv_userIdentity)
    CircleImageView ivIdentityImage;
    @BindView(R.id.ivCoverImage)
    ImageView ivCoverImage;
    @BindView(R.id.rvWorkAreas)
    RecyclerView rvWorkAreas;
    @BindView(R.id.rv_workFields)
    RecyclerView rvWorkFields;
    @BindView(R.id.spinner_workDistricts)
    Spinner spinnerWorkDistricts;
    @BindView(R.id.spinner_workCities)
    Spinner spinnerWorkCities;
    @BindView(R.id.spinner_workFields)
    Spinner spinnerWorkFields;
    @BindView(R.id.btnEditProfile)
    Button btnEditProfile;
    @BindView(R.id.btnChangePassword)
    Button btnChangePassword;
    @BindView(R.id.pb_cities)
    ProgressBar pbCities;
    @BindView(R.id.pb_workCities)
    ProgressBar pbWorkCities;
    @BindView(R.id.pb_districts)
    ProgressBar pbDistricts;
    @BindView(R.id.pb_workDistricts)
    ProgressBar pbWorkDistricts;
    @BindView(R.id.pb_workFields)
    ProgressBar pbWorkFields;
    /**
     * Holds the last code set in onViewClicked. One picker is shared by all image views, so this
     * is the only record of which image the result is for.
     */
    private int picker;
    /**
     * Each image URI is null until the user picks an image in this session. The delete icons set
     * the user and identity URIs back to null, and validate() hands whatever is held to
     * createImagePart.
     */
    private Uri userImageUri;
    private Uri identityImageUri;
    private Uri coverImageUri;
    private Uri certifiedFromImageUri;
    /**
     * Starts at 0 and is set from the profile, then from the city spinner. validate() treats 0 as
     * "no city chosen" and refuses to submit.
     */
    private int cityId;
    /**
     * Loaded from preferences in onViewCreated and overwritten by every district spinner
     * selection. Picking the placeholder entry sets it back to 0.
     */
    private int districtId;
    private Button btnSavePassword;
    private RegWorkFieldsAdapter workAreasAdapter;
    private RegWorkFieldsAdapter workFieldsAdapter;
    private AlertDialog dialogChangePassword;
    int workCityId;
    /**
     * Kept in the same order as the list given to districtSpinner, placeholder included. Because
     * of that, indexOf on it gives the spinner position of a district id.
     */
    private List<Integer> districtIds = new ArrayList<>();

    public ServiceProviderMyDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_service_provider_my_details, container, false);
        // Must run before any @BindView field is touched. Every view field stays null until this
        // call.
        ButterKnife.bind(this, view);
        // The cast requires the host to be HomeActivity. parentActivity then serves as the
        // context, the view-model scope and the target of updateNavHeaderData.
        parentActivity = (HomeActivity) getActivity();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Defaults to 0 when nothing is stored. 0 means districtSpinner skips preselection.
        districtId = PreferencesManager.getInstance(requireContext()).get("districtId", 0);

        // Scoped to the activity, so the same view model instance, with its added districts and
        // departments, outlives this fragment's view. The token must be set before any request is
        // made.
        providerMyProfileViewModel = ViewModelProviders.of(parentActivity).get(ProviderMyProfileViewModel.class);
        String userToken = PreferencesManager.getInstance(parentActivity).get("userToken", null);
        providerMyProfileViewModel.setUserToken(userToken);

        // Only a response without a throwable and with a true status fills the form. A false
        // status is only logged.
        providerMyProfileViewModel.getProviderProfile().observe(this, new Observer<BaseResponse<User>>() {
            @Override
            public void onChanged(BaseResponse<User> response) {
                if (response.getThrowable() == null) {
                    if (response.getStatus()) {
                        assignUserData(response.getData());
                    } else {
                        Log.d(TAG, "onChanged: error: " + response.getMessage());
                    }
                }
            }
        });

        // Both recycler views observe view-model lists that assignUserData fills. They are wired
        // here, before the profile can arrive.
        prepareWorkAreasRecyclerView();
        prepareWorkFieldsRecyclerView();
        // At this point cityId holds whatever the fields already have (0 on a fresh fragment).
        // Choosing a city in spinnerCities calls this again with the new id.
        observeDistricts();
    }

    /**
     * Work areas are shown as a horizontal chip list. The view model owns the list: the adapter
     * only reflects it and sends removals back.
     */
    private void prepareWorkAreasRecyclerView() {
        rvWorkAreas.setLayoutManager(new LinearLayoutManager(parentActivity, LinearLayoutManager.HORIZONTAL, false));
        workAreasAdapter = new RegWorkFieldsAdapter();
        rvWorkAreas.setAdapter(workAreasAdapter);
        providerMyProfileViewModel.getAddedDistrictsLive().observe(this, districtModels -> {
            workAreasAdapter.setDistrictModels(districtModels);
            // Resetting to the placeholder after each change means a later pick of any real
            // district fires onItemSelected again, even when the same item was picked before.
            spinnerWorkDistricts.setSelection(0);
        });
        // Removing a chip goes through the view model. The adapter only updates when the observer
        // above receives the new list.
        workAreasAdapter.setDistrictsInterface(districtModel -> providerMyProfileViewModel.removeDistrict(districtModel));
    }

    private void prepareWorkFieldsRecyclerView() {
        rvWorkFields.setLayoutManager(new LinearLayoutManager(parentActivity, LinearLayoutManager.HORIZONTAL, false));
        workFieldsAdapter = new RegWorkFieldsAdapter();
        // Unlike the work-areas adapter, this one is given a context before use.
        workFieldsAdapter.setContext(parentActivity);
        rvWorkFields.setAdapter(workFieldsAdapter);
        providerMyProfileViewModel.getAddedDepartmentsData().observe(this, departments -> {
            workFieldsAdapter.setDepartments(departments);
            // Same reset as for work districts, so the next department pick is delivered as a new
            // selection.
            spinnerWorkFields.setSelection(0);
        });

        workFieldsAdapter.setRemoveServices(new AddAndRemoveServices() {
            @Override
            public void removeFromList(Department department) {
                providerMyProfileViewModel.removeDepartment(department);
            }

            @Override
            public void addToList(Department department) {

            }
        });
    }

    /**
     * Copies the profile into the edit fields and seeds the view model with the saved work areas
     * and departments. It then loads existing images and starts observing cities and departments.
     * cityId must be set before the cities observer runs, because that observer uses it to
     * preselect.
     */
    private void assignUserData(User user) {
        // String.valueOf is used here; for a null object it gives the text "null".
        etNationalId.setText(String.valueOf(user.getIdentityId()));
        etUsername.setText(user.getName());
        etAddress.setText(user.getAddress());
        etExperience.setText(user.getExperience());
        etEmail.setText(user.getEmail());

        String phone = user.getPhone();
        if (phone.startsWith(""))
            phone = phone.replace("", "");
        etPhoneNumber.setText(phone);

        etAboutServices.setText(user.getServices_info());
        etAboutProvider.setText(user.getBio());
        // This value drives the city preselection below. It is also what validate() submits unless
        // the user picks another city.
        cityId = user.getCityId();

        // Each saved work area goes through addDistrict, the same path a spinner pick takes. The
        // chip list therefore starts with the stored areas.
        if (user.getWorkAreas() != null && !user.getWorkAreas().isEmpty()) {
            for (DistrictModel districtModel : user.getWorkAreas()) {
                providerMyProfileViewModel.addDistrict(districtModel);
            }
        }
        if (user.getDepartments() != null && !user.getDepartments().isEmpty()) {
            for (Department department : user.getDepartments()) {
                providerMyProfileViewModel.addDepartment(department);
            }
        }

        // An image is fetched only when the profile has a file name for it. The name is appended
        // to a fixed upload base path, and otherwise the layout's default image stays.
        if (user.getImage() != null) {
            Glide.with(parentActivity)
                    .load("https://files.example/uploads/" + user.getImage())
                    .into(ivUserImage);
        }
        if (user.getImageIdentity() != null) {
            Glide.with(parentActivity)
                    .load("https://files.example/uploads/" + user.getImageIdentity())
                    .into(ivIdentityImage);
        }
        if (user.getCover() != null) {
            Glide.with(parentActivity)
                    .load("https://files.example/uploads/" + user.getCover())
                    .into(ivCoverImage);
        }

        // observing Cities and District
        providerMyProfileViewModel.getCities().observe(getViewLifecycleOwner(), new Observer<BaseResponse<List<CityModel>>>() {
            @Override
            public void onChanged(BaseResponse<List<CityModel>> response) {
                if (response.getThrowable() == null) {
                    if (response.getStatus()) {
                        // Both city progress bars hide only on a successful load. On error they
                        // keep spinning and the cause is only logged.
                        pbCities.setVisibility(View.GONE);
                        pbWorkCities.setVisibility(View.GONE);
                        // The placeholder sits at index 0, so spinner position p maps to response
                        // index p - 1. For cities [A id 5, B id 9] with cityId 9: indexOf gives 1,
                        // selection becomes 2, which is B. An unknown id gives indexOf -1, so
                        // selection 0, the placeholder.
                        List<String> cityNames = new ArrayList<>();
                        cityNames.add(getString(R.string.chooseCity));
                        for (CityModel cityModel : response.getData()) {
                            cityNames.add(cityModel.toString());
                        }
                        CustomMethods.createSpinnerAdapter(parentActivity, cityNames, spinnerCities, true);
                        if (cityId != 0) {
                            List<Integer> cityIds = new ArrayList<>();
                            for (CityModel cityModel : response.getData()) {
                                cityIds.add(cityModel.getCityId());
                            }
                            int cityPos = cityIds.indexOf(cityId);
                            spinnerCities.setSelection(cityPos + 1);
                        }
                        spinnerCities.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                                // Position 0 is the placeholder and changes nothing, so cityId
                                // keeps its previous value.
                                if (pos != 0) {
                                    cityId = response.getData().get(pos - 1).getCityId();
                                    Log.d(TAG, "onItemSelected: " + cityId);
                                    // Reloads the district spinner for the new city.
                                    // districtSpinner then tries to preselect the current
                                    // districtId within that city's list.
                                    if (cityId != 0) observeDistricts();
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                        // The work-city spinner uses the same city data and the same offset-by-one
                        // placeholder scheme as spinnerCities. Its names come from getCityName
                        // rather than toString.
                        List<String> workCityNames = new ArrayList<>();
                        workCityNames.add(getString(R.string.choose_your_work_city));
                        for (CityModel district : response.getData()) {
                            workCityNames.add(district.getCityName());
                        }
                        CustomMethods.createSpinnerAdapter(parentActivity, workCityNames, spinnerWorkCities, true);
                        // In this class workCityId is set only by the work-city listener below.
                        // This preselection therefore applies only once a work city has been
                        // picked and the cities response is delivered again.
                        if (workCityId != 0) {
                            List<Integer> workCityIds = new ArrayList<>();
                            for (CityModel cityModel : response.getData()) {
                                workCityIds.add(cityModel.getCityId());
                            }
                            int workCityPos = workCityIds.indexOf(workCityId);
                            spinnerWorkCities.setSelection(workCityPos + 1);
                        }
                        spinnerWorkCities.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                                if (pos != 0) {
                                    workCityId = response.getData().get(pos - 1).getCityId();
                                    Log.d(TAG, "onItemSelected: workCityId: " + workCityId);
                                    // While the chosen city's districts load, the progress bar
                                    // replaces the spinner. Both are swapped back when a
                                    // successful response arrives.
                                    pbWorkDistricts.setVisibility(View.VISIBLE);
                                    spinnerWorkDistricts.setVisibility(View.INVISIBLE);
                                    providerMyProfileViewModel.getDistricts(workCityId).observe(getViewLifecycleOwner(), new Observer<BaseResponse<List<DistrictModel>>>() {
                                        @Override
                                        public void onChanged(BaseResponse<List<DistrictModel>> response) {
                                            if (response.getThrowable() == null){
                                                if (response.getStatus()){
                                                    pbWorkDistricts.setVisibility(View.GONE);
                                                    spinnerWorkDistricts.setVisibility(View.VISIBLE);
                                                    List<String> districtNames = new ArrayList<>();
                                                    // The placeholder and every district name follow the
                                                    // current Lingver language. "ar" uses the Arabic
                                                    // names, and any other language uses the English
                                                    // field.
                                                    if (Lingver.getInstance().getLanguage().equals("ar"))
                                                        districtNames.add(getString(R.string.choose_your_work_districts_ar));
                                                    else
                                                        districtNames.add(getString(R.string.choose_your_work_districts_en));
                                                    for (DistrictModel district : response.getData()) {
                                                        if (Lingver.getInstance().getLanguage().equals("ar"))
                                                            districtNames.add(district.getName());
                                                        else districtNames.add(district.getName_en());
                                                    }
                                                    CustomMethods.createSpinnerAdapter(parentActivity, districtNames, spinnerWorkDistricts, true);

                                                    spinnerWorkDistricts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                        @Override
                                                        public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                                                            // Position 0 is the placeholder. Any other pick is
                                                            // added to the view model's work areas, whose
                                                            // observer then resets this spinner to 0.
                                                            if (pos != 0) {
                                                                providerMyProfileViewModel.addDistrict(response.getData().get(pos - 1));
                                                            }
                                                        }

                                                        @Override
                                                        public void onNothingSelected(AdapterView<?> adapterView) {

                                                        }
                                                    });
                                                }
                                            }
                                        }
                                    });
                                }

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                    } else {
                        Log.d(TAG, "onChanged: error:" + response.getMessage());
                    }
                } else {
                    Log.d(TAG, "onChanged: throwable: " + response.getThrowable());
                }
            }
        });

        // Builds the departments spinner the same way, with a placeholder at index 0 and response
        // index pos - 1. Its progress bar hides only on success.
        providerMyProfileViewModel.getDepartments().observe(getViewLifecycleOwner(), new Observer<BaseResponse<List<Department>>>() {
            @Override
            public void onChanged(BaseResponse<List<Department>> response) {
                if (response.getThrowable() == null) {
                    if (response.getStatus()) {
                        Log.d(TAG, "onChanged: departments" + response.getData().toString());
                        pbWorkFields.setVisibility(View.GONE);
                        List<String> departmentNames = new ArrayList<>();
                        departmentNames.add(getString(R.string.services));
                        for (Department department : response.getData()) {
                            departmentNames.add(department.getDepartmentName());
                        }
                        CustomMethods.createSpinnerAdapter(parentActivity, departmentNames, spinnerWorkFields, true);
                        spinnerWorkFields.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                                Log.i(TAG, "onItemSelected: All ");
                                if (pos != 0) {
                                    Log.i(TAG, "onItemSelected: " + response.getData().get(pos - 1).getDepartmentId());
                                    // Adds the department to the view model. The observer in
                                    // prepareWorkFieldsRecyclerView redraws the chips and resets
                                    // this spinner to the placeholder.
                                    providerMyProfileViewModel.addDepartment(response.getData().get(pos - 1));
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Each of the three image views opens the shared picker and records its target code. The
     * result comes later through onSingleImageSelected, so setting picker after show() still comes
     * before the callback reads it.
     */
    @OnClick({R.id.iv_userImage, R.id.btnEditProfile, R.id.ivCoverImage, R.id.iv_userIdentity,
            R.id.ivDeleteIdentityImage, R.id.ivDeleteUserImage, R.id.btnChangePassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_userImage:
                ImagePicker.buildSingleImagePicker().show(getChildFragmentManager(), "picker");
                picker = USER_IMAGE_PICKER;
                break;
            case R.id.iv_userIdentity:
                ImagePicker.buildSingleImagePicker().show(getChildFragmentManager(), "picker");
                picker = USER_IDENTITY_PICKER;
                break;
            case R.id.ivCoverImage:
                ImagePicker.buildSingleImagePicker().show(getChildFragmentManager(), "picker");
                picker = COVER_IMAGE_PICKER;
                break;
            case R.id.ivDeleteUserImage:
                // Deleting swaps in the local default drawable and clears the URI, so no new image
                // for that slot is held for the next save.
                Glide.with(parentActivity).load(R.mipmap.ic_woman_gray).into(ivUserImage);
                userImageUri = null;
                break;
            case R.id.ivDeleteIdentityImage:
                Glide.with(parentActivity).load(R.mipmap.ic_identity).into(ivIdentityImage);
                identityImageUri = null;
                break;
            case R.id.btnEditProfile:
                // Both save and change-password stop at a connection dialog when the device has no
                // network. The validation form and the dialog are never reached offline.
                if (!CustomMethods.isNetworkAvailable(requireContext())) {
                    CustomMethods.messageDialog(getActivity(), getString(R.string.checkYourConnection));
                    return;
                }
                validate();
                break;
            case R.id.btnChangePassword:
                if (!CustomMethods.isNetworkAvailable(requireContext())) {
                    CustomMethods.messageDialog(getActivity(), getString(R.string.checkYourConnection));
                    return;
                }
                showChangePasswordDialog();
        }
    }

    /**
     * Observes the districts of the current cityId and rebuilds spinnerDistricts. On success it
     * inserts a placeholder with id 0 at index 0 of the response's own list. On failure it uses a
     * one-item list with a "no cities found" entry. A throwable response only hides the progress
     * bar.
     */
    private void observeDistricts() {
        providerMyProfileViewModel.getDistricts(cityId).observe(getViewLifecycleOwner(), districtsResponse -> {
            pbDistricts.setVisibility(View.GONE);
            Log.d(TAG, "observeDistricts: ");
            if (districtsResponse.getThrowable() == null) {
                if (districtsResponse.getStatus()) {
                    // placeholder entry with id 0 at index 0
                    DistrictModel districtModel = new DistrictModel();
                    districtModel.setId(0);
                    districtModel.setName(getResources().getString(R.string.choose_district));
                    districtModel.setName_en(getResources().getString(R.string.choose_your_work_districts_en));
                    // Inserting into the response list shifts every real district up by one.
                    // districtIds and the spinner both see this shifted list, so their positions
                    // stay aligned.
                    districtsResponse.getData().add(0, districtModel);

                    districtIds.clear();// avoids duplicate ids when districts are observed again
                    // Example: placeholder 0 followed by districts 12 and 15 gives districtIds [0,
                    // 12, 15]. A stored districtId of 15 is then found at position 2, the matching
                    // spinner row.
                    for (int i = 0; i < districtsResponse.getData().size(); i++) {
                        districtIds.add(districtsResponse.getData().get(i).getId());// used to preselect the stored district
                        Log.d(TAG, "observeDistricts: Inside Loop " + i);
                    }
                    districtSpinner(districtsResponse.getData());
                } else {
                    // On a false status, a single placeholder with id 0 is shown. Whichever way
                    // the spinner selects it, districtId becomes 0.
                    List<DistrictModel> dummyListForError = new ArrayList<>();
                    List<Integer> idsList = new ArrayList<>();

                    DistrictModel model = new DistrictModel();
                    model.setId(0);
                    model.setName(getResources().getString(R.string.noCitiesFound));
                    model.setName_en(getResources().getString(R.string.noCitiesFound));
                    dummyListForError.add(model);

                    districtIds.clear();// avoids duplicate ids when districts are observed again
                    for (int i = 0; i < dummyListForError.size(); i++) {
                        districtIds.add(dummyListForError.get(i).getId());
                        Log.d(TAG, "observeDistricts: Inside Else Loop " + i);
                    }
                    districtSpinner(dummyListForError);
                }
            }
        });
    }

    /**
     * The ArrayAdapter shows each DistrictModel through its toString. Every selection, including
     * the placeholder, writes that model's id into districtId, so the value submitted is whatever
     * the spinner last reported.
     */
    private void districtSpinner(List<DistrictModel> districtModels) {
        ArrayAdapter<DistrictModel> districtModelArrayAdapter = new ArrayAdapter<>(requireContext(), R.layout.item_spinner, districtModels);
        spinnerDistricts.setAdapter(districtModelArrayAdapter);
        spinnerDistricts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                districtId = districtModels.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Preselection is attempted only for a non-zero stored id. It relies on districtIds
        // matching the list passed in.
        if (districtId != 0) {
            Log.d(TAG, "districtSpinner: " + districtId + " Ids List => " + districtIds + " Position " + districtIds.indexOf(districtId));
            spinnerDistricts.setSelection(districtIds.indexOf(districtId));// select the stored district by its index in districtIds
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure. Each failure marks one
     * field or shows a toast, so the user sees only one error at a time. After all checks pass, it
     * hides the save button, builds a multipart UpdateProviderProfile, and observes the update
     * until a response arrives.
     */
    private void validate() {
        String nationalId = etNationalId.getText().toString().trim();
        String username = etUsername.getText().toString().trim();
        String phone = etPhoneNumber.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String aboutProvider = etAboutProvider.getText().toString().trim();
        String aboutServices = etAboutServices.getText().toString().trim();
        String experience = etExperience.getText().toString().trim();

        // The identity format rule lives in CustomMethods.isValidIdentity. An empty id fails here
        // only if that method rejects it.
        if (!CustomMethods.isValidIdentity(nationalId)) {
            CustomMethods.setError(etNationalId, getResources().getString(R.string.national_id_or_residence_number_error));
            return;
        }

        if (experience.isEmpty()) {
            CustomMethods.setError(etExperience, getResources().getString(R.string.experienceYearsRequired));
            return;
        }

        if (username.isEmpty()) {
            CustomMethods.setError(etUsername, getResources().getString(R.string.insertUserName));
            return;
        }

        if (phone.isEmpty()) {
            CustomMethods.setError(etPhoneNumber, getResources().getString(R.string.insetPhoneNo));
            return;
        }

        // The emptiness check runs first so an empty field gets the "insert phone" message rather
        // than the format message.
        if (!CustomMethods.isValidMobile(etPhoneNumber.getText().toString().trim())) {
            CustomMethods.setError(etPhoneNumber, getResources().getString(R.string.validPhone));
            return;
        }
        if (email.isEmpty()) {
            CustomMethods.setError(etEmail, getResources().getString(R.string.insertValidEmail));
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString().trim()).matches()) {
            CustomMethods.setError(etEmail, getString(R.string.enter_valid_email_address));
            return;
        }
        if (aboutProvider.isEmpty()) {
            CustomMethods.setError(etAboutProvider, getResources().getString(R.string.insertSomeData));
            return;
        }
        // A city is required, but a district is not. districtId may still be 0 when submitted.
        if (cityId == 0) {
            Toast.makeText(parentActivity, getResources().getString(R.string.chooseCity), Toast.LENGTH_SHORT).show();
            return;
        }

        // The button stays hidden until the response observer runs, which stops repeat submissions
        // of the same edit.
        btnEditProfile.setVisibility(View.INVISIBLE);
        CustomMethods.hideSoftKeyboard(parentActivity);

        UpdateProviderProfile providerProfile = new UpdateProviderProfile();

        providerProfile.setName(CustomMethods.createRequestBody(username));
        providerProfile.setEmail(CustomMethods.createRequestBody(email));
        providerProfile.setPhone(CustomMethods.createRequestBody(phone));
        providerProfile.setCity_id(CustomMethods.createRequestBody(String.valueOf(cityId)));
        providerProfile.setDistrict_id(CustomMethods.createRequestBody(String.valueOf(districtId)));
        providerProfile.setAddress(CustomMethods.createRequestBody(address));
        providerProfile.setBio(CustomMethods.createRequestBody(aboutProvider));
        providerProfile.setIdentity_id(CustomMethods.createRequestBody(nationalId));
        providerProfile.setExperience(CustomMethods.createRequestBody(experience));
        // cover_type, lat and lon are sent as fixed values. This form has no inputs for them.
        providerProfile.setCover_type(CustomMethods.createRequestBody("image"));
        providerProfile.setLat(CustomMethods.createRequestBody("0"));
        providerProfile.setLon(CustomMethods.createRequestBody("0"));
        providerProfile.setServices_info(CustomMethods.createRequestBody(aboutServices));

        // Each image part is built from its held URI, which is null when nothing new was picked or
        // the image was deleted.
        providerProfile.setImage(CustomMethods.createImagePart(parentActivity, userImageUri, "image"));
        providerProfile.setImage_identity(CustomMethods.createImagePart(parentActivity, identityImageUri, "image_identity"));
        providerProfile.setCover(CustomMethods.createImagePart(parentActivity, coverImageUri, "cover"));
        providerProfile.setCertified_image(CustomMethods.createImagePart(parentActivity, certifiedFromImageUri, "certified_image"));

        // Department and district ids come from the chip adapters' current lists. These are what
        // the user sees in the recycler views, including entries loaded from the profile.
        if (workFieldsAdapter.getDepartments() != null) {
            List<RequestBody> departmentIds = new ArrayList<>();
            Log.d(TAG, "validate: workfields " + workFieldsAdapter.getDepartments().size());
            for (Department department : workFieldsAdapter.getDepartments()) {
                Log.i(TAG, "validate: " + department.getDepartmentId());
                departmentIds.add(CustomMethods.createRequestBody(String.valueOf(department.getDepartmentId())));
            }
            providerProfile.setItems(departmentIds);
        }
        if (workAreasAdapter.getDistrictModels() != null) {
            List<RequestBody> districtsIds = new ArrayList<>();
            Log.d(TAG, "validate: workareas " + workAreasAdapter.getDistrictModels().size());
            for (DistrictModel districtModel : workAreasAdapter.getDistrictModels()) {
                districtsIds.add(CustomMethods.createRequestBody(String.valueOf(districtModel.getId())));
                Log.i(TAG, "validate: District models " + districtModel.getId());
            }
            providerProfile.setDistricts(districtsIds);
        }

        // send data
        providerMyProfileViewModel.updateProviderProfile(providerProfile).observe(this, response -> {
            // The save button comes back in every outcome, including errors and throwables.
            btnEditProfile.setVisibility(View.VISIBLE);
            if (response.getThrowable() == null) {
                if (response.getStatus()) {
                    Toast.makeText(parentActivity, getString(R.string.savedSuccessfully), Toast.LENGTH_SHORT).show();
                    PreferencesManager manager = PreferencesManager.getInstance(requireContext());
                    // On success the new image URL and name are stored and pushed to the
                    // navigation header, so the drawer shows the update without a reload.
                    manager.put("userImage", response.getImage_url());
                    manager.put("UserName", response.getName());
                    parentActivity.updateNavHeaderData(response.getName(), response.getImage_url());
                } else if (!response.getStatus() && response.getError() != null) {
                    StringBuilder stringBuilder = HandleAuthErrors.handleErrors(getContext(), response.getError());
                    CustomMethods.messageDialog(parentActivity, stringBuilder.toString());
                } else {
                    Log.d(TAG, "onChanged: error" + response.getMessage());
                    if (response.getError() != null) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < response.getError().size(); i++) {
                            stringBuilder.append(response.getError().get(i)).append("\n");
                        }
                        CustomMethods.messageDialog(parentActivity, stringBuilder.toString());
                    }
                }
            } else {
                Toast.makeText(parentActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                Log.d(TAG, "onChanged: throw:" + response.getThrowable().getMessage());
            }
        });
    }

    /**
     * Routes the picked URI by the picker code set when the picker opened. The tag argument is not
     * used, and a code not listed here leaves every image unchanged.
     */
    @Override
    public void onSingleImageSelected(Uri uri, String tag) {
        switch (picker) {
            case USER_IMAGE_PICKER:
                Glide.with(parentActivity).load(uri).into(ivUserImage);
                userImageUri = uri;
                break;
            case USER_IDENTITY_PICKER:
                Glide.with(parentActivity).load(uri).into(ivIdentityImage);
                identityImageUri = uri;
                break;
            case COVER_IMAGE_PICKER:
                Glide.with(parentActivity).load(uri).into(ivCoverImage);
                coverImageUri = uri;
                break;
        }
    }

    /**
     * Called by BSImagePicker to draw its thumbnails, and loads each file through Glide into the
     * view it is given.
     */
    @Override
    public void loadImage(File imageFile, ImageView ivImage) {
        Glide.with(parentActivity).load(imageFile).into(ivImage);
    }

    /**
     * Builds a fresh dialog on each call. The save button and dialog are stored in fields so
     * changePassword's observer can show the button again and dismiss the dialog.
     */
    private void showChangePasswordDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
        View view = getLayoutInflater().inflate(R.layout.dialog_change_password, null);
        TextInputLayout tilCurrentPassword = view.findViewById(R.id.tilCurrentPassword);
        TextInputLayout tilNewPassword = view.findViewById(R.id.tilNewPassword);
        TextInputLayout tilConfirmNewPassword = view.findViewById(R.id.tilConfirmNewPassword);
        btnSavePassword = view.findViewById(R.id.btnSave);
        ImageView ivClose = view.findViewById(R.id.ivClose);

        builder.setView(view);
        dialogChangePassword = builder.create();
        // Touching outside does not close the dialog, so typed passwords are not lost by a stray
        // tap. The close icon dismisses it explicitly.
        dialogChangePassword.setCanceledOnTouchOutside(false);
        dialogChangePassword.show();

        ivClose.setOnClickListener(view1 -> dialogChangePassword.dismiss());

        btnSavePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passwords are read without trimming, so leading or trailing spaces count as
                // characters and affect the equality check.
                String currentPassword = tilCurrentPassword.getEditText().getText().toString();
                String newPassword = tilNewPassword.getEditText().getText().toString();
                String newPasswordConfirmation = tilConfirmNewPassword.getEditText().getText().toString();

                if (currentPassword.isEmpty()) {
                    CustomMethods.setError(tilCurrentPassword.getEditText(), getString(R.string.this_field_is_required));
                    return;
                }
                if (newPassword.isEmpty()) {
                    CustomMethods.setError(tilNewPassword.getEditText(), getString(R.string.this_field_is_required));
                    return;
                }
                if (newPasswordConfirmation.isEmpty()) {
                    CustomMethods.setError(tilConfirmNewPassword.getEditText(), getString(R.string.this_field_is_required));
                    return;
                }

                // Only the confirmation is compared with the new password. The current password is
                // checked only by the server.
                if (!newPasswordConfirmation.equals(newPassword)) {
                    CustomMethods.setError(tilConfirmNewPassword.getEditText(), getString(R.string.passwords_not_matching));
                    return;
                }


                CustomMethods.hideSoftKeyboard(parentActivity);
                // The save button is hidden until changePassword's observer shows it again, which
                // stops duplicate requests.
                btnSavePassword.setVisibility(View.INVISIBLE);
                changePassword(currentPassword, newPassword, newPasswordConfirmation);
            }
        });

    }

    /**
     * Sends the three values through the view model and observes the single result. On success it
     * toasts the server message and closes the dialog. An error list is joined one entry per line
     * into a message dialog, and a throwable gives a generic toast; both leave the dialog open.
     */
    private void changePassword(String currentPassword, String newPassword, String passwordConfirmation) {
        providerMyProfileViewModel.changePassword(currentPassword, newPassword, passwordConfirmation)
                .observe(this, new Observer<BaseResponse>() {
                    @Override
                    public void onChanged(BaseResponse response) {
                        // Runs before any branch so the user can retry after a failure.
                        btnSavePassword.setVisibility(View.VISIBLE);
                        if (response.getThrowable() == null) {
                            if (response.getStatus()) {
                                Toast.makeText(parentActivity, response.getMessage(), Toast.LENGTH_SHORT).show();
                                dialogChangePassword.dismiss();
                            } else if (!response.getStatus() && response.getError() != null) {
                                StringBuilder stringBuilder = new StringBuilder();
                                for (int i = 0; i < response.getError().size(); i++){
                                    stringBuilder.append(response.getError().get(i)).append("\n");
                                }
                                CustomMethods.messageDialog(parentActivity, stringBuilder.toString());
                            }else {
                                Log.d(TAG, "onChanged: error" + response.getMessage());
                            }
                        } else {
                            Toast.makeText(parentActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                            Log.d(TAG, "onChanged: throw:" + response.getThrowable().getMessage());
                        }
                    }
                });
    }
}
