/*
 * Submits a password reset with the email, the code the user received and a new password, and
 * exposes the server's reply as LiveData. The call runs on the io scheduler and delivers on the
 * main thread. Errors become a BaseResponse wrapping the Throwable. The subscription is tracked so
 * onCleared can cancel it.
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

public class ResetPasswordViewModel extends ViewModel {
    private final static String TAG = "ResetPasswordViewModel";
    private CompositeDisposable disposable = new CompositeDisposable();

    public LiveData<BaseResponse> resetPassword(String email, String confirmationCode, String newPassword) {
        // A new LiveData is made for each attempt and stays empty until the reply or the error
        // arrives.
        MutableLiveData<BaseResponse> resetPasswordResponse = new MutableLiveData<>();
        // newPassword is passed twice, as both the new password and its confirmation, so the two
        // values sent always match.
        RetrofitClass.getRetrofitInstance().resetPassword(email, confirmationCode, newPassword, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        resetPasswordResponse.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Wrapping the Throwable means observers handle success and failure
                        // through a single BaseResponse value.
                        resetPasswordResponse.setValue(new BaseResponse(e));
                    }
                });
        return resetPasswordResponse;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels a pending reset, and the returned LiveData then stays empty.
        disposable.clear();
    }
}
