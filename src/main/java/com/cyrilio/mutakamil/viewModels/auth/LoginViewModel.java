/*
 * Handles the server calls of the login screen: email and password login, account activation, and
 * social media login. Each method builds a new MutableLiveData, starts a Retrofit Single on the io
 * scheduler, and switches to the main thread so setValue is legal. It returns the LiveData before
 * the response arrives. On success the LiveData stores the server's BaseResponse, and on error it
 * stores a BaseResponse wrapping the Throwable. All subscriptions go into one CompositeDisposable,
 * which onCleared clears, so leaving the screen cancels any request still pending.
 */
package com.cyrilio.mutakamil.viewModels.auth;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.auth.SocialLoginRequest;
import com.cyrilio.mutakamil.models.auth.User;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginViewModel extends ViewModel {
    private static final String TAG = "LoginViewModel";
    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * playerId is sent together with the credentials. The returned LiveData gets exactly one value
     * unless the ViewModel is cleared first.
     */
    public LiveData<BaseResponse<User>> login(String email, String pw, String playerId) {
        Log.i(TAG, "login: ");
        MutableLiveData<BaseResponse<User>> liveData = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().login(email, pw, playerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<User>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets onCleared cancel it; without this, the
                        // callback could still fire after the screen is gone.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<User> userBaseResponse) {
                        liveData.setValue(userBaseResponse);
                        Log.i(TAG, "onSuccess: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path reuses the same generic type as success, so observers
                        // tell the two cases apart from the BaseResponse itself.
                        liveData.setValue(new BaseResponse<>(e));
                    }
                });
        return liveData;
    }

    /**
     * Follows the same flow as the other calls but uses the raw BaseResponse type, so observers
     * get no typed payload.
     */
    public LiveData<BaseResponse> activateAccount(String email, String activationCode) {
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
                        Log.d(TAG, "onSuccess: ");
                        activateAccountResponse.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: ");
                        activateAccountResponse.setValue(new BaseResponse(e));
                    }
                });
        return activateAccountResponse;
    }

    /**
     * The request object is sent unchanged, and the reply carries a User in the same way as the
     * email login.
     */
    public LiveData<BaseResponse<User>> loginWithSocialMedia(SocialLoginRequest request) {
        MutableLiveData<BaseResponse<User>> user = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().loginWithSocialMedia(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<User>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<User> response) {
                        user.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        user.setValue(new BaseResponse<>(e));
                    }
                });
        return user;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear cancels pending calls from all three methods and leaves the container reusable.
        disposable.clear();
    }
}
