/*
 * Backs a client sign-up screen by loading the city list once through CitiesRepository, fetching
 * districts for a chosen city, and sending the registration form as multipart RequestBody parts
 * through the Retrofit service. Each request runs on the RxJava io scheduler and delivers on the
 * Android main thread, where its result is put into LiveData as a BaseResponse. Failures are
 * wrapped as a BaseResponse built from the Throwable. All subscriptions share one
 * CompositeDisposable, which onCleared clears so pending calls stop when the ViewModel is
 * destroyed. Call init before getCitiesData, which returns null until then.
 */
package com.cyrilio.mutakamil.viewModels.auth;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.auth.ClientRegister;
import com.cyrilio.mutakamil.models.cities.CityModel;
import com.cyrilio.mutakamil.models.cities.DistrictModel;
import com.cyrilio.mutakamil.repositories.CitiesRepository;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

public class ClientRegisterViewModel extends ViewModel {
    private static final String TAG = "ClientRegisterViewModel";
    /**
     * Collects the subscription of every request so onCleared can cancel the ones still running.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private LiveData<BaseResponse<List<CityModel>>> citiesData;
    private MutableLiveData<BaseResponse<List<DistrictModel>>> districtsMutable = new MutableLiveData<>();

    public LiveData<BaseResponse<List<DistrictModel>>> districts() {
        return districtsMutable;
    }

    public LiveData<BaseResponse<List<CityModel>>> getCitiesData() {
        return citiesData;
    }

    public LiveData<BaseResponse<List<DistrictModel>>> getDistricts(int cityId) {
        // Passes the shared disposable so the district request is cancelled along with the others
        // in onCleared.
        return CitiesRepository.citiesRepository().districtsData(disposable, cityId);
    }

    public void init() {
        // Guards against a second fetch, so a ViewModel reused across a configuration change keeps
        // its existing cities LiveData.
        if (citiesData != null) return;
        citiesData = new CitiesRepository().citiesData(disposable);
    }

    public LiveData<BaseResponse<ClientRegister>> clientRegister(
            RequestBody phone,
            RequestBody city_id,
            RequestBody district_id,
            RequestBody name,
            RequestBody address,
            RequestBody email,
            RequestBody password,
            RequestBody password_confirmation,
            RequestBody playerId) {
        // A new LiveData is created for each submit, so each attempt is observed on its own; it
        // stays empty until the server answers.
        MutableLiveData<BaseResponse<ClientRegister>> mutableLiveData = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance()
                .clientRegister(phone, city_id, district_id, name, address, email, password, password_confirmation, playerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<ClientRegister>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ClientRegister> clientRegisterBaseResponse) {
                        mutableLiveData.setValue(clientRegisterBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors become a BaseResponse carrying the Throwable,
                        // so the observer receives exactly one value on either path.
                        mutableLiveData.setValue(new BaseResponse<>(e));
                    }
                });
        return mutableLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes the pending calls but, unlike dispose, leaves the container usable for
        // later adds.
        disposable.clear();
    }
}
