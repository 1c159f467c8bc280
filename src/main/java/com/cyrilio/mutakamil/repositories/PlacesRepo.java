/*
 * Fetches the user's places through the Retrofit instance on an IO thread, and posts the single
 * reply, or the wrapped error, on the main thread into a LiveData made for that call. It keeps no
 * token; the caller passes one on every call. The caller's CompositeDisposable owns the
 * subscription, so disposing it cancels the request and leaves the LiveData without a value.
 */
package com.cyrilio.mutakamil.repositories;

import androidx.lifecycle.MutableLiveData;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.places.SinglePlace;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The user's saved places. Each call returns a new LiveData that gets one value: the server reply,
 * or a BaseResponse wrapping the error.
 */
public class PlacesRepo {
    /**
     * Created by the first placesRepoInstance call. It holds no state of its own, so every caller
     * gets the same behaviour.
     */
    private static PlacesRepo instance;

    public static PlacesRepo placesRepoInstance() {
        if (instance == null) {
            instance = new PlacesRepo();
        }
        return instance;
    }

    /**
     * The return type is MutableLiveData, so callers can also set values on it themselves.
     */
    public MutableLiveData<BaseResponse<List<SinglePlace>>> getAllPlaces(String userToken, CompositeDisposable disposable) {
        MutableLiveData<BaseResponse<List<SinglePlace>>> places = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().getPlaces(userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<SinglePlace>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<SinglePlace>> listBaseResponse) {
                        places.setValue(listBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        places.setValue(new BaseResponse<>(e));
                    }
                });
        return places;
    }
}
