/*
 * Builds and submits a form for ordering a new service. onCreateView inflates the binding, reads
 * optional provider, department and sub-department ids from the arguments, and wires the click
 * handlers. onActivityCreated then obtains both view models and starts loading departments, cities
 * and the picked address. Spinner choices fill the id fields in two chains: department then
 * sub-department, and city then district. A new parent choice resets the child id to 0 and reloads
 * its list. The add button checks the required fields in a fixed order, then addService posts them
 * as multipart parts and, on success, opens the payment screen.
 */
package com.cyrilio.mutakamil.ui.fragments.add_order;

import static com.cyrilio.mutakamil.utils.Constants.LOCATION_REQUEST;

import android.Manifest;
import android.app.TimePickerDialog;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.asksira.bsimagepicker.BSImagePicker;
import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.databinding.AddOrderFragmentBinding;
import com.cyrilio.mutakamil.models.ModelAddNewService;
import com.cyrilio.mutakamil.models.SubServiceModel;
import com.cyrilio.mutakamil.models.cities.CityModel;
import com.cyrilio.mutakamil.models.cities.DistrictModel;
import com.cyrilio.mutakamil.models.home.Department;
import com.cyrilio.mutakamil.models.reservation.ReservationPricesModel;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.ui.fragments.payment_fragment.PaymentMethodsFragment;
import com.cyrilio.mutakamil.ui.fragments.reserveFragments.SelectLocationFragment;
import com.cyrilio.mutakamil.ui.fragments.reserveFragments.TimeLocationViewModel;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.utils.DateTimeUtils;
import com.cyrilio.mutakamil.utils.ImagePicker;
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.bumptech.glide.Glide;
import com.yariksoffice.lingver.Lingver;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as the single-image picker's selection callback and as its image-loading delegate, so the
 * picker opened from liImageContainer reports back through onSingleImageSelected and loadImage.
 */
public class AddOrderFragment extends Fragment implements BSImagePicker.OnSingleImageSelectedListener,
        BSImagePicker.ImageLoaderDelegate{

    private AddOrderViewModel mViewModel;
    private MainActivity parentActivity;
    //binding
    AddOrderFragmentBinding binding;
    //image
    private Uri image_service;
    private File imageFile;
    /**
     * A value of 0 means no city has been chosen yet, and the add button refuses to submit while
     * it is 0.
     */
    int cityId = 0;
    /**
     * Reset to 0 whenever a new city is picked, so a district from the previous city can never be
     * sent.
     */
    private int discId=0;
    /**
     * Comes from the "service_id" argument or from the department spinner, and is only used to
     * fetch sub-departments and to pass validation.
     */
    int departmentId = 0;
    /**
     * This, not departmentId, is the value sent as department_id in the request.
     */
    private int subDepartmentId = 0;
    private static final String TAG = "AddOrderFragment";

    /**
     * The 24-hour "HH:mm:ss" value that is sent to the server. It is set only by the time picker
     * and differs from the 12-hour text shown in tvTime.
     */
    private String time;
    /**
     * Scoped to this fragment and handed to SelectLocationFragment, so the address and coordinates
     * chosen on the map are visible here.
     */
    private TimeLocationViewModel viewModel;
    /**
     * Sent as provider_id. It stays 0 when the fragment has no arguments.
     */
    private int user_id =0;

    public static AddOrderFragment newInstance() {
        return new AddOrderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        parentActivity =(MainActivity) getActivity();

        binding = DataBindingUtil.inflate(inflater,R.layout.add_order_fragment,container,false);
        parentActivity.getFragmentsReplacer().setFragmentTitle(binding.getRoot(),getString(R.string.addService));
        // With arguments, the department and sub-department pickers are hidden because their ids
        // come from the bundle. A missing key defaults to 0, and validation then blocks
        // submission.
        if (getArguments()!= null){
            user_id = getArguments().getInt("provider_id",0);
            subDepartmentId = getArguments().getInt("SUB_SERVICE_ID",0);
            departmentId = getArguments().getInt("service_id",0);
            binding.liDepartment.setVisibility(View.GONE);
            binding.liSubDepartment.setVisibility(View.GONE);
        }
        // Listeners are wired before the view models exist. This works because the handlers read
        // viewModel only on a click, which comes after onActivityCreated.
        onclick();

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so other fragments of the same activity share this instance and
        // its disposables.
        mViewModel = new ViewModelProvider(getActivity()).get(AddOrderViewModel.class);

        viewModel = ViewModelProviders.of(this).get(TimeLocationViewModel.class);
        // The literal string "null" is used as the token when none is stored.
        viewModel.setUserToken(PreferencesManager.getInstance(parentActivity).get("userToken","null"));
        // These loaders observe with getViewLifecycleOwner, so they must run after the view has
        // been created.
        getAllServices();
        getCitis();
        observeLocation();

    }
    private void observeLocation() {
        viewModel.getAddressMutable().observe(getViewLifecycleOwner(), s -> {
            // A null address clears the text, so the address check fails until a location is
            // picked again.
            if (s != null) {
                binding.tvAddress.setText(s);
            } else {
                binding.tvAddress.setText("");
            }
        });
    }
    void onclick() {
        binding.liImageContainer.setOnClickListener(view -> {
            // The picker runs in the child fragment manager, and its result arrives in
            // onSingleImageSelected.
            ImagePicker.buildSingleImagePicker().show(getChildFragmentManager(),"picker");
        });
        // locate address
        binding.liAddress.setOnClickListener(view -> pickLocation());
        //date
        binding.liDate.setOnClickListener(view ->
                DateTimeUtils.dateDiag(getActivity(), binding.tvDate,null));
        //time
        binding.liTime.setOnClickListener(view -> timePicker());
        //add service
        binding.btnAddService.setOnClickListener(view -> {
            // The checks run in order: network, department, sub-department, city, district,
            // address text, a non-zero latitude, date, time and service name. The first failure
            // shows its message and stops, so addService runs only when all of them pass. A typed
            // address with latitude still 0 is rejected, because the location must come from the
            // map.
            if (!CustomMethods.isNetworkAvailable(requireContext())){
                CustomMethods.messageDialog(parentActivity,getString(R.string.checkYourConnection));
                return;
            }
            if (departmentId == 0) {
                Toast.makeText(parentActivity,getString(R.string.choose_service_type),Toast.LENGTH_SHORT).show();

            }
            else if (subDepartmentId == 0){
                Toast.makeText(parentActivity,getResources().getString(R.string.chooseSubSection),Toast.LENGTH_SHORT).show();
            }
            else if (cityId == 0){
                Toast.makeText(parentActivity,getResources().getString(R.string.chooseCity),Toast.LENGTH_SHORT).show();
            }
            else if(discId==0){
                Toast.makeText(parentActivity,getResources().getString(R.string.choose_district),Toast.LENGTH_SHORT).show();
            }

            else if (binding.tvAddress.getText().toString().trim().isEmpty()) {
                CustomMethods.setError(binding.tvAddress,getResources().getString(R.string.locate_address));
            }

            else if (viewModel.getReservationModel().getLat() == 0)
                CustomMethods.setError(binding.tvAddress, getResources().getString(R.string.locate_address_via_map));

            else if (binding.tvDate.getText().toString().isEmpty()){
                CustomMethods.setError(binding.tvDate,getResources().getString(R.string.choose_date));
            }

            else if (binding.tvTime.getText().toString().isEmpty()){
                CustomMethods.setError(binding.tvTime,getResources().getString(R.string.choose_time));
            }

            else if(binding.edNameService.getText().toString().isEmpty()){
                CustomMethods.setError(binding.edNameService,getResources().getString(R.string.insertServiceName));
            }

            else {
                addService();
            }
        });
    }

    //addService
    void addService(){
        // Hiding the button while loading prevents a second submission until a result arrives.
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.btnAddService.setVisibility(View.GONE);
        String user_token = PreferencesManager.getInstance(parentActivity).get("userToken","null");

        //part
        ModelAddNewService modelAddNewService = new ModelAddNewService();
        // Each field is wrapped as a plain form-data text part, built from the current field and
        // view values.
        modelAddNewService.setProvider_id(RequestBody.create(String.valueOf(user_id), MultipartBody.FORM));
        modelAddNewService.setDepartment_id(RequestBody.create(String.valueOf(subDepartmentId), MultipartBody.FORM));
        modelAddNewService.setCity_id(RequestBody.create(String.valueOf(cityId), MultipartBody.FORM));
        modelAddNewService.setDistrict_id(RequestBody.create(String.valueOf(discId), MultipartBody.FORM));
        modelAddNewService.setAddress(RequestBody.create(binding.tvAddress.getText().toString(), MultipartBody.FORM));
        modelAddNewService.setService(RequestBody.create(binding.edNameService.getText().toString(), MultipartBody.FORM));
        String dateWithDay = binding.tvDate.getText().toString().trim();
        // Sends only the text before the first newline of the displayed date, so tvDate must
        // contain a newline at this point.
        String date = dateWithDay.substring(0,dateWithDay.indexOf("\n"));
        modelAddNewService.setDate(RequestBody.create(date, MultipartBody.FORM));
        // Uses the 24-hour value stored by the picker, not the display text checked in validation.
        modelAddNewService.setTime(RequestBody.create(time,MultipartBody.FORM));
        modelAddNewService.setLat(RequestBody.create(String.valueOf(viewModel.getReservationModel().getLat()),MultipartBody.FORM));
        modelAddNewService.setLon(RequestBody.create(String.valueOf(viewModel.getReservationModel().getLon()),MultipartBody.FORM));
        //if optional part is not empty
        if (!binding.edDesc.getText().toString().isEmpty()){
            modelAddNewService.setDescription(RequestBody.create(binding.edDesc.getText().toString(), MultipartBody.FORM));
        }
        // Built from image_service, which is null when no image was picked.
        modelAddNewService.setImage(CustomMethods.createImagePart(parentActivity, image_service, "image"));

        // The loading state is reset for every result. When a throwable is present, only a
        // connection message is shown.
        mViewModel.addNewService(modelAddNewService,user_token).observe(getViewLifecycleOwner(), baseResponse -> {
            binding.loadingView.setVisibility(View.GONE);
            binding.btnAddService.setVisibility(View.VISIBLE);
            // A response with status true leads to the payment screen. Status false shows the
            // server's message, and a throwable shows only the connection message.
            if (baseResponse.getThrowable() == null){
                if (baseResponse.getStatus()){
                    //proceedToPayment
                    PaymentMethodsFragment fragment = new PaymentMethodsFragment();
                    Bundle bundle = new Bundle();
                    ReservationPricesModel model = new ReservationPricesModel();
                    model.setReservationId(1);
                    // PaymentMethodsFragment receives a ReservationPricesModel under the key
                    // "reservationModel".
                    bundle.putSerializable("reservationModel",model);
                    fragment.setArguments(bundle);
                    parentActivity.getFragmentsReplacer().noStackFragment(fragment);
                    viewModel.clearDataBase();

                }
                else{
                    Toast.makeText(parentActivity,baseResponse.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
            else {
                Toast.makeText(parentActivity,getString(R.string.checkYourConnection),Toast.LENGTH_SHORT).show();
            }

        });
    }

    //time
    private void timePicker(){
        // The dialog opens at the current hour and minute in 12-hour mode, because the last
        // constructor argument is false.
        Calendar c = Calendar.getInstance();
        int currentHour = c.get(Calendar.HOUR_OF_DAY);
        int currentMinute = c.get(Calendar.MINUTE);

        TimePickerDialog mTimePicker = new TimePickerDialog(parentActivity,
                R.style.DialogTheme,
                (view, hourOfDay, minute) -> {
                    //SetTime
                    time  = String.format(Locale.ENGLISH, "%02d:%02d:%02d", hourOfDay, minute, 0);

                    Log.d(TAG, "timePicker: "+time);
                    // Also stored in the shared reservation model.
                    viewModel.getReservationModel().setTime(time);
                    // Display text only, in 12-hour style. For example, 14:05 shows as "2:05" plus
                    // the pm string. The value sent is `time`.
                    if (hourOfDay >= 12) {
                        String t =  String.format(Locale.ENGLISH, "%d:%02d", hourOfDay == 12 ? 12 : hourOfDay-12, minute) +" "+parentActivity.getResources().getString(R.string.pm);
                        binding.tvTime.setText(t);
                    }
                    else {
                        // Midnight displays as 12. For example, 0:30 becomes "12:30" plus the am
                        // string.
                        binding.tvTime.setText(String.format(Locale.ENGLISH, "%d:%02d", hourOfDay == 0 ? 12 : hourOfDay, minute) +" "+parentActivity.getResources().getString(R.string.am));
                    }

                }, currentHour, currentMinute, false);
        mTimePicker.show();
    }
    //location
    private void pickLocation(){
        // The "location" = "pick" argument goes to SelectLocationFragment. On API 23 and up it is
        // set with setArguments, and below that it is passed to addFragment.
        Bundle bundle = new Bundle();
        bundle.putString("location","pick");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Permission is requested only when both fine and coarse location are missing. If
            // either one is granted, the map opens directly.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                // The result comes back in onRequestPermissionsResult, which calls this method
                // again once both are granted.
                requestPermissions(new String[] {Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION},LOCATION_REQUEST);
            }
            else {
                SelectLocationFragment fragment = new SelectLocationFragment();
                fragment.setArguments(bundle);
                // Hands over this fragment's TimeLocationViewModel so the map writes the address,
                // lat and lon where validation and addService read them.
                fragment.setViewModel(viewModel);
                parentActivity.getFragmentsReplacer().addFragment(fragment);
            }

        } else {
            SelectLocationFragment fragment = new SelectLocationFragment();
            fragment.setViewModel(viewModel);
            parentActivity.getFragmentsReplacer().addFragment(fragment,bundle);
        }
    }

    @Override
    public void loadImage(File imageFile, ImageView ivImage) {
        // Called by the picker to draw its thumbnails, loading the file through Glide.
        Glide.with(getActivity()).load(imageFile).into(ivImage);
    }

    @Override
    public void onSingleImageSelected(Uri uri, String tag) {
        Glide.with(getActivity()).load(uri).into(binding.imageService);
        // Kept for addService; picking again replaces the previous image.
        image_service = uri;
    }



    /*Get All Service*/
    //get services
    void getAllServices(){
        // Each department spinner item at position i maps to data index i-1, because position 0
        // holds the placeholder. Names are Arabic when the Lingver language is "ar" and English
        // otherwise.
        mViewModel.getDepartments().observe(getViewLifecycleOwner(), listBaseResponse -> {
            if (listBaseResponse.getThrowable() == null){
                // The progress bar is hidden only when no throwable is present. After a network
                // error it stays visible and no list is shown.
                binding.pbTypeService.setVisibility(View.GONE);
                if (listBaseResponse.getStatus()){
                    List<String> strings = new ArrayList<>();
                    strings.add(getString(R.string.service_type));
                    for (Department department : listBaseResponse.getData()){
                        if ( Lingver.getInstance().getLanguage().equals("ar"))
                            strings.add(department.getDepartmentName());
                        else
                            strings.add(department.getDepartment_name_en());
                    }

                    CustomMethods.createSpinnerAdapter(getActivity(),strings,binding.spTypeService,true);

                    binding.spTypeService.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Choosing the placeholder again leaves the previous department id in
                            // place.
                            if (i != 0) {
                                departmentId = listBaseResponse.getData().get(i - 1).getDepartmentId();
                                // Clears the sub-department so the user must choose from the
                                // freshly loaded list.
                                subDepartmentId = 0;
                                getSubDepartments();
                                }
                            }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }
            }
        });
    }
    void getSubDepartments(){
        // Shows progress for each reload; it is hidden only when the response has no throwable.
        binding.pbTypeServiceInside.setVisibility(View.VISIBLE);

        mViewModel.getSubServices(departmentId).observe(getViewLifecycleOwner(), listBaseResponse -> {
            if (listBaseResponse.getThrowable() == null){
                binding.pbTypeServiceInside.setVisibility(View.GONE);

                if (listBaseResponse.getStatus()){
                    List<String> strings = new ArrayList<>();
                    strings.add(getString(R.string.chooseSubSection));
                    for (SubServiceModel obj : listBaseResponse.getData()){
                        // Both branches add getName, so sub-department labels are the same in
                        // every language.
                        if ( Lingver.getInstance().getLanguage().equals("ar"))
                            strings.add(obj.getName());
                        else
                            strings.add(obj.getName());
                    }
                    CustomMethods.createSpinnerAdapter(getActivity(),strings,binding.spTypeServiceInside,true);

                    binding.spTypeServiceInside.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            if (i != 0)
                                subDepartmentId = listBaseResponse.getData().get(i - 1).getId();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }
            }
        });
    }


    /*Get cities*/
    void getCitis(){

        // Same placeholder and index i-1 mapping as the department spinner, with Arabic or English
        // city names chosen by language.
        mViewModel.getCity().observe(getViewLifecycleOwner(), listBaseResponse -> {
            if (listBaseResponse.getThrowable() == null){
                binding.pbTypeChooseCity.setVisibility(View.GONE);
                if (listBaseResponse.getStatus()){
                    List<String> strings = new ArrayList<>();
                    strings.add(getString(R.string.chooseCity));
                    for (CityModel obj : listBaseResponse.getData()){
                        if ( Lingver.getInstance().getLanguage().equals("ar"))
                            strings.add(obj.getCityName());
                        else
                            strings.add(obj.getCity_name_en());
                    }

                    CustomMethods.createSpinnerAdapter(getActivity(),strings,binding.spTypeChooseCity,true);

                    binding.spTypeChooseCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            if (i != 0) {
                                cityId = listBaseResponse.getData().get(i - 1).getCityId();
                                discId = 0;
                                Log.d(TAG, "onItemSelected: "+cityId);
                                // Shows district progress before the fetch. getDistricts hides it
                                // only when the response has no throwable.
                                binding.pbChooseDis.setVisibility(View.VISIBLE);
                                // A new city reloads districts and clears discId until a
                                // district is picked again.
                                getDistricts();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }
            }
        });
    }

    /*Get Distric*/
    void getDistricts(){

        // When the status is false the server message is shown. When a throwable is present
        // nothing is shown and the progress bar stays visible.
        mViewModel.getDistricts(cityId).observe(getViewLifecycleOwner(), listBaseResponse -> {
            if (listBaseResponse.getThrowable() == null){
                binding.pbChooseDis.setVisibility(View.GONE);
                if (listBaseResponse.getStatus()){
                    List<String> strings = new ArrayList<>();
                    strings.add(getString(R.string.choose_district));
                    for (DistrictModel obj : listBaseResponse.getData()){
                        if ( Lingver.getInstance().getLanguage().equals("ar"))
                            strings.add(obj.getName());
                        else
                            strings.add(obj.getName_en());
                    }
                    CustomMethods.createSpinnerAdapter(getActivity(),strings,binding.spChooseDis,true);

                    binding.spChooseDis.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Position 0 is the placeholder, so discId keeps its value, 0 after a
                            // city change, until a real district is chosen.
                            if (i != 0)
                                discId = listBaseResponse.getData().get(i - 1).getId();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }else {
                    Toast.makeText(getActivity(), listBaseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Needs at least two results, and both must be granted. Index 0 is coarse and index 1 is
        // fine, matching the request order. With only one granted, nothing happens.
        if (requestCode == LOCATION_REQUEST && grantResults.length >= 2){
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED){
                pickLocation();
            }
        }
    }
}
