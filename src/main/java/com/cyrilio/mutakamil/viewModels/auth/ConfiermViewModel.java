/*
 * Sends an account activation request with an email and an activation code, and reports the
 * outcome as LiveData. The call runs on the io scheduler, and its result or error is set on the
 * main thread as a BaseResponse. Its subscription is held in a CompositeDisposable that is
 * disposed when the ViewModel is cleared.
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

public class ConfiermViewModel extends ViewModel {
    private CompositeDisposable disposable = new CompositeDisposable();

    public LiveData<BaseResponse> activateAccount(String email, String activationCode) {
        // A fresh LiveData is made for each call and stays empty until the response or the error
        // arrives.
        MutableLiveData<BaseResponse> activateAccountResponse = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().activateAccount(email, activationCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        activateAccountResponse.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Wrapping the Throwable keeps a single result type, so observers always
                        // get one BaseResponse value.
                        activateAccountResponse.setValue(new BaseResponse(e));
                    }
                });
        return activateAccountResponse;
    }

    @Override
    protected void onCleared() {
        // dispose cancels pending calls and also marks the container disposed, so any subscription
        // added after this is disposed at once.
        disposable.dispose();
        super.onCleared();
    }

}
