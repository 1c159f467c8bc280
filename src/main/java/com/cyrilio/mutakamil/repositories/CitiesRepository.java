/*
 * Follows the same path for both calls. The request runs on the io scheduler, its Disposable joins
 * the caller's CompositeDisposable, and the result is switched to the main thread before it is
 * set. Nothing is cached, so each call starts a new request.
 */
package com.cyrilio.mutakamil.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.cities.CityModel;
import com.cyrilio.mutakamil.models.cities.DistrictModel;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Loads cities and their districts. Each call returns a new LiveData that gets one value: the
 * server reply, or a BaseResponse wrapping the error.
 */
public class CitiesRepository {
    private static CitiesRepository instance;

    /**
     * Creates the instance on the first call and returns the same object after that.
     */
    public static CitiesRepository citiesRepository() {
        if (instance == null) {
            instance = new CitiesRepository();
        }
        return instance;
    }

    public LiveData<BaseResponse<List<CityModel>>> citiesData(CompositeDisposable disposable) {
        MutableLiveData<BaseResponse<List<CityModel>>> cities = new MutableLiveData<>();
        // The main-thread switch is needed because MutableLiveData.setValue throws when it is
        // called off the main thread.
        RetrofitClass.getRetrofitInstance().citiesCall()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<CityModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Clearing the caller's CompositeDisposable cancels the request; the
                        // LiveData then never gets a value.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<CityModel>> listBaseResponse) {
                        cities.setValue(listBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are wrapped rather than thrown, so a single observer sees both
                        // outcomes on the same LiveData.
                        cities.setValue(new BaseResponse<>(e));
                    }
                });
        return cities;
    }

    public LiveData<BaseResponse<List<DistrictModel>>> districtsData(CompositeDisposable disposable, int cityId) {
        MutableLiveData<BaseResponse<List<DistrictModel>>> districts = new MutableLiveData<>();
        // cityId is passed to districtsCall unchanged; the repository does not check that it names
        // a real city.
        RetrofitClass.getRetrofitInstance().districtsCall(cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<DistrictModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<DistrictModel>> listBaseResponse) {
                        // Unlike getSubDepartments, the reply is passed on unchanged.
                        districts.setValue(listBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        districts.setValue(new BaseResponse<>(e));
                    }
                });
        return districts;
    }
}
