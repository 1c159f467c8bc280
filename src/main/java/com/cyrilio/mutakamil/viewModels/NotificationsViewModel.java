/*
 * Loads the user's notifications and marks a single notification as read, both through the shared
 * Retrofit service. Each outcome is reported as a BaseResponse on a LiveData that is made fresh
 * for each call. setUserToken must run before either request, because both requests send the
 * stored token. Requests run on the io scheduler and deliver on the main thread. Every
 * subscription joins one CompositeDisposable, which onCleared clears.
 */
package com.cyrilio.mutakamil.viewModels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.NotificationModel;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NotificationsViewModel extends ViewModel {

    /**
     * Holds every in-flight request subscription so they can all be cut off together when the
     * model is cleared.
     */
    private CompositeDisposable disposable;
    private String userToken;

    public NotificationsViewModel() {
        this.disposable = new CompositeDisposable();
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public LiveData<BaseResponse<List<NotificationModel>>> getNotifications(){

        // A new holder per call, so each caller observes only the result of its own request.
        MutableLiveData<BaseResponse<List<NotificationModel>>> notifications  = new MutableLiveData<>();

        // Delivery on the main thread is what makes setValue legal in the callbacks below, since
        // LiveData.setValue throws when called off the main thread.
        RetrofitClass.getRetrofitInstance()
                .notifications(userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<NotificationModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<NotificationModel>> listBaseResponse) {
                        notifications.setValue(listBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are not thrown to the observer; the Throwable is wrapped in a
                        // BaseResponse, so observers tell success from error by inspecting the
                        // response.
                        notifications.setValue(new BaseResponse<List<NotificationModel>>(e));
                    }
                });

        return notifications;

    }

    /**
     * Same flow as getNotifications, but the response carries no typed payload.
     */
    public LiveData<BaseResponse> readNotification(String notificationId){

        MutableLiveData<BaseResponse> notification = new MutableLiveData<>();

        RetrofitClass.getRetrofitInstance()
                .readNotification(userToken, notificationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        notification.setValue(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        notification.setValue(new BaseResponse(e));
                    }
                });

        return notification;

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear() disposes the current subscriptions but leaves the composite usable for later
        // requests.
        disposable.clear();
    }
}
