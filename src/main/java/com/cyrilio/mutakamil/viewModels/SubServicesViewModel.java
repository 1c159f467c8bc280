/*
 * Loads the sub-services of one service into a single holder that callers observe through
 * services(). Unlike the request methods that return a new LiveData on each call, getSubServices
 * returns nothing and writes every result, whether success or error, into servicesMutable, so a
 * screen observes services() and triggers loads with getSubServices. Subscriptions go into one
 * composite that is cleared in onCleared.
 */
package com.cyrilio.mutakamil.viewModels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.connection.SingleLiveEvent;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.SubServiceModel;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SubServicesViewModel extends ViewModel {
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * One holder is reused across calls, so a later getSubServices result overwrites the earlier
     * value.
     */
    private SingleLiveEvent<BaseResponse<List<SubServiceModel>>> servicesMutable = new SingleLiveEvent<>();

    public LiveData<BaseResponse<List<SubServiceModel>>> services() {
        return servicesMutable;
    }

    public void getSubServices(int serviceId) {
        RetrofitClass.getRetrofitInstance().subServicesCall(serviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<SubServiceModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<SubServiceModel>> listBaseResponse) {
                        servicesMutable.setValue(listBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are wrapped in a BaseResponse built from the throwable, so
                        // observers of services() handle one type for both outcomes.
                        servicesMutable.setValue(new BaseResponse<>(e));
                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear() disposes of a sub-services request that is still running, so it cannot set a
        // value after the ViewModel ends.
        disposable.clear();
    }
}
