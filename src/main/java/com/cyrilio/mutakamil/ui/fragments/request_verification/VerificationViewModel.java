/*
 * Holds the parts of a verification request and sends them as one call through RetrofitClass,
 * exposing the result as LiveData. Callers set the token, identity number and image part before
 * calling verifyAccount, which reads those fields when it is called.
 */
package com.cyrilio.mutakamil.ui.fragments.request_verification;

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

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class VerificationViewModel extends ViewModel {

    /**
     * Collects each request's subscription so onCleared can cancel any that are still running.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private RequestBody apiToken;
    private RequestBody identity_id;
    private MultipartBody.Part identityImage;

    public void setApiToken(RequestBody token) {
        this.apiToken = token;
    }

    public void setIdentity_id(RequestBody identity_id) {
        this.identity_id = identity_id;
    }

    public void setIdentityImage(MultipartBody.Part identityImage) {
        this.identityImage = identityImage;
    }

    /**
     * The call runs on the io scheduler and delivers on the main thread, so setValue is legal in
     * both callbacks. Failures are wrapped as a BaseResponse holding the throwable, so observers
     * get one value either way and must check getThrowable first.
     */
    LiveData<BaseResponse> verifyAccount() {
        MutableLiveData<BaseResponse> mutableLiveData = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().verifyAccount(apiToken, identity_id, identityImage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mutableLiveData.setValue(baseResponse);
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
        // Cancelling here means no result is delivered after the view model is cleared.
        disposable.clear();
    }
}
