/*
 * Drives a provider's own profile screen: fetching and updating the profile, changing the
 * password, listing comments on the provider and objecting to them. It also loads cities,
 * districts and departments through repository classes. Two in-memory selections, districts and
 * departments, are edited through add and remove methods and observed through LiveData. Every
 * network call reads the token set by setUserToken, runs on the io scheduler, delivers on the main
 * thread, and wraps failures in a BaseResponse. Each call registers its subscription in one
 * CompositeDisposable, which onCleared clears.
 */
package com.cyrilio.mutakamil.viewModels;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.CommentsModel;
import com.cyrilio.mutakamil.models.UpdateProviderProfile;
import com.cyrilio.mutakamil.models.auth.User;
import com.cyrilio.mutakamil.models.cities.CityModel;
import com.cyrilio.mutakamil.models.cities.DistrictModel;
import com.cyrilio.mutakamil.models.home.Department;
import com.cyrilio.mutakamil.repositories.AllDepartmentsRepo;
import com.cyrilio.mutakamil.repositories.CitiesRepository;
import com.google.gson.Gson;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ProviderMyProfileViewModel extends ViewModel {

    private static final String TAG = "ProviderMyProfile";

    private CompositeDisposable disposable ;
    private String userToken;

    /**
     * The working district selection. The same list instance is pushed to addedDistrictsLive on
     * every change, so observers hold a reference to a list that later edits keep changing.
     */
    private List<DistrictModel> addedDistricts;
    private MutableLiveData<List<DistrictModel>> addedDistrictsLive;
    private List<Department> addedDepartments;
    /**
     * One id per added department, used for the duplicate check in addDepartment.
     */
    private List<Integer> addedDepartmentsIds;
    private MutableLiveData<List<Department>> addedDepartmentsLiveData;

    public ProviderMyProfileViewModel() {
        this.disposable = new CompositeDisposable();

        this.addedDistricts = new ArrayList<>();
        this.addedDistrictsLive = new MutableLiveData<>();

        this.addedDepartments = new ArrayList<>();
        this.addedDepartmentsIds = new ArrayList<>();
        this.addedDepartmentsLiveData = new MutableLiveData<>();

    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public LiveData<BaseResponse<User>> getProviderProfile(){

        MutableLiveData<BaseResponse<User>> user = new MutableLiveData<>();

        RetrofitClass.getRetrofitInstance()
                .getProviderProfile(userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<User>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "onSubscribe: ");
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<User> response) {
                        Log.d(TAG, "onSuccess: ");
                        user.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: ");
                        user.setValue(new BaseResponse<User>(e));
                    }
                });

        return user;

    }

    public LiveData<BaseResponse> changePassword(String oldPassword, String newPassword, String rePassword){

        MutableLiveData<BaseResponse> changePasswordResponse = new MutableLiveData<>();

        // The three password strings are passed through as given; no comparison of the new and
        // repeated password happens here.
        RetrofitClass.getRetrofitInstance()
                .changePassword(userToken, oldPassword, newPassword, rePassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        changePasswordResponse.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        changePasswordResponse.setValue(new BaseResponse(e));
                    }
                });

        return changePasswordResponse;

    }

    /**
     * These three lookups go through repository objects obtained by static accessors, passing this
     * model's composite so their subscriptions can be cleared in onCleared.
     */
    public LiveData<BaseResponse<List<CityModel>>> getCities(){
        return CitiesRepository.citiesRepository().citiesData(disposable);
    }

    public LiveData<BaseResponse<List<DistrictModel>>> getDistricts(int cityId){
        return CitiesRepository.citiesRepository().districtsData(disposable,cityId);
    }

    public LiveData<BaseResponse<List<Department>>> getDepartments(){
        return AllDepartmentsRepo.departmentsRepoInstance().getAllDepartments(disposable);
    }

    public LiveData<List<DistrictModel>> getAddedDistrictsLive() {
        return addedDistrictsLive;
    }

    /**
     * The duplicate test uses List.contains, so whether two DistrictModel objects count as the
     * same depends on their equals method. A duplicate only logs and publishes nothing.
     */
    public void addDistrict (DistrictModel districtModel){

        if(addedDistricts.contains(districtModel))
            Log.d(TAG, "addDistrict: ");
        else{
            addedDistricts.add(districtModel);
            addedDistrictsLive.setValue(addedDistricts);
        }

    }

    /**
     * Removing a district not in the list changes nothing but still republishes the list to
     * observers.
     */
    public void removeDistrict (DistrictModel districtModel){

        addedDistricts.remove(districtModel);
        addedDistrictsLive.setValue(addedDistricts);

    }

    public LiveData<List<Department>> getAddedDepartmentsData() {
        return addedDepartmentsLiveData;
    }

    public void addDepartment (Department department){
        Log.d(TAG, "addDepartment: department: " + new Gson().toJson(department));
        // Departments are de-duplicated by id rather than by object equality. A second Department
        // instance with an id already added is ignored even if its other fields differ.
        if(addedDepartmentsIds.contains(department.getDepartmentId())){
            Log.i(TAG, "addDepartment: Already Added ");
        }
        else{
            // The department and its id are appended together, and only here, so the id list grows
            // in step with the selection.
            addedDepartments.add(department);
            addedDepartmentsIds.add(department.getDepartmentId());
            addedDepartmentsLiveData.setValue(addedDepartments);
        }
    }

    public void removeDepartment (Department department){

        // Removal from addedDepartments relies on Department's equals, while the id list is
        // searched by value.
        addedDepartments.remove(department);
        // Integer.valueOf forces List.remove(Object). Passing the raw int would call remove(int
        // index), so id 5 would delete the sixth entry instead of the value 5.
        addedDepartmentsIds.remove(Integer.valueOf(department.getDepartmentId()));
        addedDepartmentsLiveData.setValue(addedDepartments);
        Log.i(TAG, "removeDepartment: Removed Items Size " + addedDepartments.size() + " IDs Size " + addedDepartmentsIds.size());

    }

    /**
     * Each field of the UpdateProviderProfile is passed by position, so this order must match the
     * parameter order of the service's updateProviderProfile. Swapping two arguments of the same
     * type would still compile but send mismatched data.
     */
    public LiveData<BaseResponse> updateProviderProfile(UpdateProviderProfile updateProviderProfile){

        MutableLiveData<BaseResponse> updateProviderProfileResponse = new MutableLiveData<>();

        RetrofitClass.getRetrofitInstance()
                .updateProviderProfile(userToken,
                        updateProviderProfile.getName(),
                        updateProviderProfile.getEmail(),
                        updateProviderProfile.getPhone(),
                        updateProviderProfile.getCity_id(),
                        updateProviderProfile.getDistrict_id(),
                        updateProviderProfile.getAddress(),
                        updateProviderProfile.getBio(),
                        updateProviderProfile.getServices_info(),
                        updateProviderProfile.getIdentity_id(),
                        updateProviderProfile.getExperience(),
                        updateProviderProfile.getLat(),
                        updateProviderProfile.getLon(),
                        updateProviderProfile.getCover_type(),
                        updateProviderProfile.getCertified_from(),
                        updateProviderProfile.getItems(),
                        updateProviderProfile.getDistricts(),
                        updateProviderProfile.getImage(),
                        updateProviderProfile.getImage_identity(),
                        updateProviderProfile.getCertified_image(),
                        updateProviderProfile.getCover())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        updateProviderProfileResponse.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        updateProviderProfileResponse.setValue(new BaseResponse(e));
                    }
                });

        return updateProviderProfileResponse;

    }

    /**
     * Sends only the token, whereas ProviderDetailsViewModel.providerComments sends a provider id.
     */
    public LiveData<BaseResponse<List<CommentsModel>>> providerComments(){

        MutableLiveData<BaseResponse<List<CommentsModel>>> comments = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance()
                .providerComments(userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<CommentsModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<CommentsModel>> listBaseResponse) {
                        comments.setValue(listBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        comments.setValue(new BaseResponse<List<CommentsModel>>(e));
                    }
                });

        return comments;

    }

    /**
     * The comment id goes first, then the token, then the objection text; this must match the
     * parameter order of the service's objectComment.
     */
    public LiveData<BaseResponse> objectComment(int commentId, String objectionText){

        MutableLiveData<BaseResponse> response = new MutableLiveData<>();

        RetrofitClass.getRetrofitInstance()
                .objectComment(commentId,userToken,objectionText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        response.setValue(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        response.setValue(new BaseResponse(e));
                    }
                });

        return response;

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear() disposes pending requests but keeps the composite usable.
        disposable.clear();
    }

}
