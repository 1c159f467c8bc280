/*
 * Loads contact details and sends a contact message, each as a one-shot Retrofit Single run on the
 * io scheduler and observed on the main thread. Neither request carries a user token. Both return
 * a new LiveData that holds the server's BaseResponse or one wrapping the error. Both register
 * their Disposable in one CompositeDisposable, which onCleared clears.
 */
package com.cyrilio.mutakamil.viewModels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.ContactUsModel;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ContactUsViewModel extends ViewModel {
    private static final String TAG = "ContactUsViewModel";
    private CompositeDisposable disposable = new CompositeDisposable();;

    /**
     * Each call makes a new request and a new LiveData, so observing the result twice through two
     * calls means fetching twice.
     */
    public LiveData<BaseResponse<ContactUsModel>> contactUsData(){
        MutableLiveData<BaseResponse<ContactUsModel>> liveData = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().contactUsInfo().subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SingleObserver<BaseResponse<ContactUsModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onSuccess(BaseResponse<ContactUsModel> contactUsInfo) {
                liveData.setValue(contactUsInfo);
            }

            @Override
            public void onError(Throwable e) {
                liveData.setValue(new BaseResponse<>(e));
            }
        });
        return liveData;
    }

    /**
     * The four fields go to the server unchecked, so empty or malformed values are left for the
     * server to reject.
     */
    public LiveData<BaseResponse> sendMessage(String name, String email, String phone, String message){
        MutableLiveData<BaseResponse> mutableLiveData = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().sendMessage(name, email, phone, message).subscribeOn(Schedulers.io())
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
                        mutableLiveData.setValue(new BaseResponse<>(e));
                    }
                });
        return mutableLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels any contact request still in flight once the ViewModel is cleared.
        disposable.clear();
    }
}
