/*
 * Asks the server to start password recovery for an email and exposes the reply as LiveData. The
 * request runs on the io scheduler and its result is set on the main thread, where setValue is
 * allowed. Failures are wrapped in a BaseResponse built from the Throwable, so observers always
 * get one value. The subscription is tracked in a CompositeDisposable that is cleared in
 * onCleared.
 */
package com.cyrilio.mutakamil.viewModels.auth;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.models.BaseResponse;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ForgetPasswordViewModel extends ViewModel {
    private final static String TAG = "ForgetPasswordViewModel";
    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Returns a new LiveData on each call, so observers must attach to the instance returned here
     * because earlier ones are not updated.
     */
    public LiveData<BaseResponse> forgetPassword(String email) {
        MutableLiveData<BaseResponse> forgetPasswordResponse = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().forgetPassword(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        forgetPasswordResponse.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        forgetPasswordResponse.setValue(new BaseResponse(e));
                    }
                });
        return forgetPasswordResponse;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels a request that is still in flight, and its LiveData then never receives a value.
        disposable.clear();
    }
}
