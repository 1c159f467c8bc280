/*
 * Fetches home-screen data and sends discount requests for one user token through the shared
 * Retrofit service. Each reply is exposed as its own LiveData. Each request subscribes on the
 * RxJava io scheduler and reports back on the Android main thread. There it stores either the
 * server response or a response built from the error, so a caller observes one value either way.
 */
package com.cyrilio.mutakamil.viewModels.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.home.HomeData;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HomeViewModel extends ViewModel {

    /**
     * Holds the subscription of every request this ViewModel starts, so onCleared can dispose any
     * that are still pending.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private String token;

    /**
     * Call before homeData or requestDiscount. Each request reads the token when it is built, so a
     * later change does not reach requests already sent.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public LiveData<BaseResponse<HomeData>> homeData() {
        // A new LiveData per call means each call starts its own request, and observers of an
        // earlier result never see later ones.
        MutableLiveData<BaseResponse<HomeData>> homeLiveData = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance()
                .homeCall(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<HomeData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<HomeData> homeDataBaseResponse) {
                        homeLiveData.setValue(homeDataBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is wrapped in a BaseResponse, so callers check the
                        // response instead of waiting for an update that never comes.
                        homeLiveData.setValue(new BaseResponse<>(e));
                    }
                });
        return homeLiveData;
    }

    public LiveData<BaseResponse> requestDiscount(int discount) {
        MutableLiveData<BaseResponse> mutableLiveData = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance()
                .requestDiscount(token, discount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        mutableLiveData.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mutableLiveData.setValue(new BaseResponse(e));
                    }
                });
        return mutableLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes pending requests so their callbacks stop once the ViewModel is gone, yet
        // the container stays usable.
        disposable.clear();
    }
}
