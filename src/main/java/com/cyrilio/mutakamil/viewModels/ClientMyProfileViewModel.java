/*
 * Backs the client's own profile screens: reading the profile, updating it with multipart fields
 * and images, changing the password, fetching the client's comments and sending an objection to a
 * comment. setUserToken must run before any request, since each call sends the stored userToken.
 * Every request method returns a new LiveData and starts a Single on the IO scheduler. It sets the
 * response, or a BaseResponse wrapping the error, on the main thread. A separate notification flag
 * is kept as an int and mirrored to a LiveData. All subscriptions share one CompositeDisposable
 * that is emptied in onCleared.
 */
package com.cyrilio.mutakamil.viewModels;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.CommentsModel;
import com.cyrilio.mutakamil.models.auth.User;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ClientMyProfileViewModel extends ViewModel {

    private static final String TAG = "ClientMyProfileModel";
    /**
     * Null until setUserToken is called. Each request reads it when it starts, so changing it
     * affects only later requests.
     */
    private String userToken;
    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Starts at 1, while fromNotificationLive holds no value until setFromNotification is first
     * called.
     */
    private int fromNotification = 1;

    /**
     * This LiveData is public and mutable, so outside code can also set it directly.
     * getFromNotificationLive returns the same object typed as read-only LiveData.
     */
    public MutableLiveData<Integer> fromNotificationLive = new MutableLiveData<>();


    /**
     * Keeps the int and the LiveData in step. Because setValue is used, this must be called on the
     * main thread.
     */
    public void setFromNotification(int fromNotification) {
        this.fromNotification = fromNotification;
        fromNotificationLive.setValue(fromNotification);
    }


    public LiveData<Integer> getFromNotificationLive() {
        return fromNotificationLive;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    /**
     * Each call issues a fresh request with a fresh LiveData. The caller must observe the returned
     * instance to receive the profile or the error.
     */
    public LiveData<BaseResponse<User>> getClientProfile() {
        MutableLiveData<BaseResponse<User>> user = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().getClientProfile(
                userToken
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<User>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        Log.d(TAG, "onSubscribe: ");
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse<User> response) {
                        Log.d(TAG, "onSuccess: ");
                        user.setValue(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.d(TAG, "onError: ");
                        user.setValue(new BaseResponse<>(e));
                    }
                });
        return user;
    }

    /**
     * The text fields arrive as RequestBody parts and the two images as MultipartBody parts, all
     * built by the caller. They are forwarded with the stored token first, in the order
     * updateClientProfile takes them.
     */
    public LiveData<BaseResponse> updateClientProfile(
            RequestBody name,
            RequestBody email,
            RequestBody phoneNumber,
            RequestBody cityId,
            RequestBody districtId,
            RequestBody address,
            MultipartBody.Part image,
            MultipartBody.Part identifyImage
    ) {

        MutableLiveData<BaseResponse> updateProfileResponse = new MutableLiveData<>();

        RetrofitClass.getRetrofitInstance().updateClientProfile(
                userToken,
                name,
                email,
                phoneNumber,
                cityId,
                districtId,
                address,
                image,
                identifyImage
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse response) {
                        updateProfileResponse.setValue(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        updateProfileResponse.setValue(new BaseResponse<>(e));
                    }
                });

        return updateProfileResponse;
    }

    /**
     * The three password strings go to changePassword exactly as given. Nothing here compares
     * password with passwordConfirm or checks currentPassword.
     */
    public LiveData<BaseResponse> changePassword(String currentPassword, String password, String passwordConfirm) {
        MutableLiveData<BaseResponse> changePasswordResponse = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().changePassword(
                userToken,
                currentPassword,
                password,
                passwordConfirm
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse response) {
                        changePasswordResponse.setValue(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        changePasswordResponse.setValue(new BaseResponse<>(e));
                    }
                });
        return changePasswordResponse;
    }

    public LiveData<BaseResponse<List<CommentsModel>>> clientComments() {
        MutableLiveData<BaseResponse<List<CommentsModel>>> comments = new MutableLiveData<>();
        // Uses getClientApiInterface rather than getRetrofitInstance, so this call and
        // objectComment go through a different accessor on RetrofitClass.
        RetrofitClass.getClientApiInterface().clientComments(userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<CommentsModel>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse<List<CommentsModel>> listBaseResponse) {
                        comments.setValue(listBaseResponse);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        comments.setValue(new BaseResponse<>(e));
                    }
                });
        return comments;
    }

    /**
     * commentId and the objection text are sent with the stored token. The result is the raw
     * BaseResponse, so observers get no typed payload.
     */
    public LiveData<BaseResponse> objectComment(int commentId, String objection) {
        MutableLiveData<BaseResponse> mutableLiveData = new MutableLiveData<>();
        RetrofitClass.getClientApiInterface().objectComment(commentId, userToken, objection)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse response) {
                        mutableLiveData.setValue(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mutableLiveData.setValue(new BaseResponse<>(e));
                    }
                });
        return mutableLiveData;
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes every pending profile, password and comment request, so none of their callbacks
        // set a LiveData after the ViewModel is cleared.
        disposable.clear();
    }
}
