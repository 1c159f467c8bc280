/*
 * Fetches contact-us info over Retrofit and exposes the result as LiveData. Each call to
 * contactUsData starts a new request on the io scheduler and returns a fresh LiveData at once.
 * That LiveData is later set on the main thread to either the server response or a BaseResponse
 * wrapping the error. Subscriptions go into one CompositeDisposable, which onCleared clears.
 */
package com.cyrilio.mutakamil.ui.fragments.add_add;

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

public class AddAddsViewModel extends ViewModel {

    private CompositeDisposable disposable = new CompositeDisposable();

    public LiveData<BaseResponse<ContactUsModel>> contactUsData() {
        // Empty until the request finishes, and it receives at most one value per call.
        MutableLiveData<BaseResponse<ContactUsModel>> data = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().contactUsInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<ContactUsModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the disposable lets onCleared cancel a request that is still
                        // running when the view model is cleared.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ContactUsModel> contactUsInfoBaseResponse) {
                        data.setValue(contactUsInfoBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures become a value, so callers detect them through getThrowable
                        // rather than by a missing update.
                        data.setValue(new BaseResponse<>(e));
                    }
                });
        return data;
    }

    @Override
    protected void onCleared() {
        disposable.clear();
        super.onCleared();
    }
}
