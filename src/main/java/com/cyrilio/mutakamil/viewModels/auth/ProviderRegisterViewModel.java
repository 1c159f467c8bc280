/*
 * Drives the service-provider sign-up flow. It loads cities, districts and departments through
 * repositories, and keeps the districts and departments the user picks in in-memory lists mirrored
 * to LiveData. It then sends those picks together with the form fields held in a
 * ProviderRegisterModel. The selection methods call setValue, so they must run on the main thread.
 * setRegisterModel must be called before registerProvider, which reads the model and builds the id
 * lists at call time. All network subscriptions share one CompositeDisposable that is cleared in
 * onCleared.
 */
package com.cyrilio.mutakamil.viewModels.auth;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.auth.ClientRegister;
import com.cyrilio.mutakamil.models.auth.ProviderRegisterModel;
import com.cyrilio.mutakamil.models.cities.CityModel;
import com.cyrilio.mutakamil.models.cities.DistrictModel;
import com.cyrilio.mutakamil.models.full_departments.MainDepartment;
import com.cyrilio.mutakamil.models.home.Department;
import com.cyrilio.mutakamil.repositories.AllDepartmentsRepo;
import com.cyrilio.mutakamil.repositories.CitiesRepository;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ProviderRegisterViewModel extends ViewModel {
    private static final String TAG = "ProviderRegisterViewMod";
    private CompositeDisposable disposable = new CompositeDisposable();
    private ProviderRegisterModel registerModel;
    /**
     * Holds the picked districts in insertion order; districtsIds reads their ids from here.
     */
    private List<DistrictModel> addedDistricts = new ArrayList<>();
    /**
     * Holds department ids in step with addedDepartments and is used to detect duplicates by id.
     */
    private List<Integer> addedIds = new ArrayList<>();
    /**
     * Publishes the addedDistricts list itself rather than a copy, so observers see the same
     * mutable list object.
     */
    private MutableLiveData<List<DistrictModel>> addedDistrictsLive = new MutableLiveData<>();
    private List<Department> addedDepartments = new ArrayList<>();
    private MutableLiveData<List<Department>> addedDepsLiveData = new MutableLiveData<>();
    private LiveData<BaseResponse<List<CityModel>>> citiesData;

    public void init() {
        if (citiesData != null) return;
        // Runs only on the first call per ViewModel; getCitiesData returns null until this has
        // happened.
        citiesData = CitiesRepository.citiesRepository().citiesData(disposable);
    }

    public LiveData<BaseResponse<List<CityModel>>> getCitiesData() {
        return citiesData;
    }

    public LiveData<BaseResponse<List<DistrictModel>>> mainDistrictsCall(int cityId) {
        return CitiesRepository.citiesRepository().districtsData(disposable, cityId);
    }

    /**
     * Makes the same repository call as mainDistrictsCall; both take a city id and register with
     * the shared disposable.
     */
    public LiveData<BaseResponse<List<DistrictModel>>> districtsCall(int mainCityId) {
        return CitiesRepository.citiesRepository().districtsData(disposable, mainCityId);
    }

    public LiveData<BaseResponse<List<Department>>> departmentsData() {
        return AllDepartmentsRepo.departmentsRepoInstance().getAllDepartments(disposable);
    }

    public LiveData<List<DistrictModel>> getAddedDistrictsLive() {
        return addedDistrictsLive;
    }

    public void addDistrict(DistrictModel districtModel) {
        // contains compares using DistrictModel.equals; if that class does not override equals,
        // only the very same object counts as a duplicate.
        if (addedDistricts.contains(districtModel)) {
            Log.d(TAG, "addDistrict: ");
        } else {
            addedDistricts.add(districtModel);
            // The value is set again to notify observers, because changing the list alone does not
            // trigger LiveData.
            addedDistrictsLive.setValue(addedDistricts);
        }
    }

    public void removeDistrict(DistrictModel districtModel) {
        addedDistricts.remove(districtModel);
        addedDistrictsLive.setValue(addedDistricts);
    }

    public void addDepartment(Department department) {
        Log.i(TAG, "addDepartment: ");
        // Duplicates are detected by department id, so two Department objects that both have id 4
        // count as one pick.
        if (addedIds.contains(department.getDepartmentId())) {
            Log.i(TAG, "addDepartment: Already Added ");
        } else {
            addedDepartments.add(department);
            addedIds.add(department.getDepartmentId());
            addedDepsLiveData.setValue(addedDepartments);
        }
    }

    public void removeDepartment(Department department) {
        // Removal from this list uses Department.equals, while the id list below is matched by
        // value.
        addedDepartments.remove(department);
        // The Integer cast selects List.remove(Object); with a plain int, id 4 would remove the
        // element at index 4 instead of the value 4.
        addedIds.remove((Integer) department.getDepartmentId());
        addedDepsLiveData.setValue(addedDepartments);
    }

    public LiveData<List<Department>> addedDepartmentsData() {
        return addedDepsLiveData;
    }

    public void setRegisterModel(ProviderRegisterModel registerModel) {
        this.registerModel = registerModel;
    }

    /**
     * Builds the department ids in pick order; for example, picking ids 3 and then 7 gives [3, 7].
     */
    public List<Integer> itemsIds() {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < addedDepartments.size(); i++) {
            list.add(addedDepartments.get(i).getDepartmentId());
        }
        return list;
    }

    /**
     * Builds the district ids in pick order; after a removal, the remaining ids keep their
     * relative order.
     */
    public List<Integer> districtsIds() {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < addedDistricts.size(); i++) {
            list.add(addedDistricts.get(i).getId());
        }
        return list;
    }

    public LiveData<BaseResponse<ClientRegister>> registerProvider() {
        // Both id lists are computed again for the request below, so this line only logs them.
        Log.i(TAG, "registerProvider: Items " + itemsIds() + "\nDistricts " + districtsIds());
        MutableLiveData<BaseResponse<ClientRegister>> registerMutableLiveData = new MutableLiveData<>();
        // registerModel must be set first; a null model throws NullPointerException while the
        // arguments are evaluated, before any request is made.
        RetrofitClass.getRetrofitInstance().providerRegister(
                itemsIds(), districtsIds(),
                registerModel.getExperience(),
                registerModel.getIdentity_id(),
                registerModel.getPhone(),
                registerModel.getCity_id(),
                registerModel.getDistrict_id(),
                registerModel.getName(),
                registerModel.getAddress(),
                registerModel.getEmail(),
                registerModel.getPassword(),
                registerModel.getPasswordConfirmation(),
                registerModel.getImage(),
                registerModel.getIdImage(),
                registerModel.getVideo(),
                registerModel.getPlaceName(),
                registerModel.getCoverType(),
                registerModel.getCertifiedImage(),
                registerModel.getCover(),
                registerModel.getPlayerId(),
                registerModel.getCertified_from(),
                registerModel.getBio(),
                registerModel.getLincImage()
        ,registerModel.getProvider_type()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<ClientRegister>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ClientRegister> baseResponse) {
                        registerMutableLiveData.setValue(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        registerMutableLiveData.setValue(new BaseResponse<>(e));
                    }
                });
        return registerMutableLiveData;
    }

    /**
     * Fetches the full department list straight from the service rather than through a repository,
     * with the same io/main thread handling and error wrapping.
     */
    public LiveData<BaseResponse<List<MainDepartment>>> allDepartments() {
        MutableLiveData<BaseResponse<List<MainDepartment>>> liveData = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().fullDepartments()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<MainDepartment>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<MainDepartment>> listBaseResponse) {
                        liveData.setValue(listBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        liveData.setValue(new BaseResponse<>(e));
                    }
                });

        return liveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels every pending city, district, department and registration request of this
        // ViewModel.
        disposable.clear();
    }
}
