/*
 * Runs the network calls for the add-order screen and exposes each result as LiveData of
 * BaseResponse. Department, city and district lists come from repository singletons that receive
 * this ViewModel's CompositeDisposable. Sub-services and the new-service submission call the
 * Retrofit service directly, subscribing on the io scheduler and delivering on the main thread. A
 * failure becomes a BaseResponse built from the Throwable, which is why observers check
 * getThrowable before getStatus. onCleared disposes every tracked subscription, ending any call
 * still running.
 */
package com.cyrilio.mutakamil.ui.fragments.add_order;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.connection.SingleLiveEvent;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.ModelAddNewService;
import com.cyrilio.mutakamil.models.SubServiceModel;
import com.cyrilio.mutakamil.models.cities.CityModel;
import com.cyrilio.mutakamil.models.cities.DistrictModel;
import com.cyrilio.mutakamil.models.home.Department;
import com.cyrilio.mutakamil.repositories.AllDepartmentsRepo;
import com.cyrilio.mutakamil.repositories.CitiesRepository;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddOrderViewModel extends ViewModel {
    /**
     * One container shared by all calls here and by the repositories, so disposing it in onCleared
     * cancels all of them together.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    /*Get All services Repository*/
    public LiveData<BaseResponse<List<Department>>> getDepartments(){
        AllDepartmentsRepo departmentsRepository = AllDepartmentsRepo.departmentsRepoInstance();
        return departmentsRepository.getAllDepartments(disposable);
    }
    //get sub services
    public SingleLiveEvent<BaseResponse<List<SubServiceModel>>>getSubServices(int id) {
        // A new event object is created for each call, so every department change gets its own
        // result holder.
        SingleLiveEvent<BaseResponse<List<SubServiceModel>>> servicesMutable = new SingleLiveEvent<>();
        RetrofitClass.getRetrofitInstance().subServicesCall(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<SubServiceModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so that onCleared can cancel a request that is still pending.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<SubServiceModel>> response) {
                        servicesMutable.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Delivers the error as a response that carries the throwable instead of
                        // data.
                        servicesMutable.setValue(new BaseResponse<>(e));
                    }
                });
        return servicesMutable;
    }

        /*Get citis Repositories*/
    public LiveData<BaseResponse<List<CityModel>>> getCity(){
        CitiesRepository citiesRepository = CitiesRepository.citiesRepository();
        return citiesRepository.citiesData(disposable);
    }

    /*Get Distircts Repositories*/
    public LiveData<BaseResponse<List<DistrictModel>>> getDistricts(int city_id) {
        CitiesRepository repositories = CitiesRepository.citiesRepository();
        return repositories.districtsData(disposable,city_id);
    }




    /*Add New Service*/
    public LiveData<BaseResponse> addNewService(ModelAddNewService model,String user_token){
        // Unpacks the parts from the model. They are passed positionally, so their order must
        // match the addNewService declaration on the Retrofit service.
        RequestBody department_id =model.getDepartment_id();
        RequestBody city_id =  model.getCity_id();
        RequestBody district_id = model.getDistrict_id();
        RequestBody lat = model.getLat();
        RequestBody lon = model.getLon();
        RequestBody description = model.getDescription();
        RequestBody date = model.getDate();
        RequestBody time = model.getTime();
        RequestBody address = model.getAddress();
        MultipartBody.Part image = model.getImage();
        RequestBody service = model.getService();
        RequestBody provider_id = model.getProvider_id();

        // A new holder is created for each submission and receives exactly one value, either the
        // server response or the wrapped error.
        MutableLiveData<BaseResponse> data = new MutableLiveData<>();

        RetrofitClass.getRetrofitInstance().addNewService(user_token,department_id,city_id,district_id,lat,lon,
                description,date,time,image,address,service,provider_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        data.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        data.setValue(
                                new BaseResponse<>(e)
                        );
                    }
                });

        return data;

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing cancels pending calls, so their LiveData never receives a value after the
        // ViewModel is cleared.
        disposable.dispose();
    }



}
