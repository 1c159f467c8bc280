/*
 * Fetches the app's ads data and hands the result to the UI as LiveData. getAppAdds starts one
 * network request on the IO scheduler and sets either the response or a BaseResponse wrapping the
 * error on the main thread. Every subscription goes into one CompositeDisposable, and onCleared
 * empties it so that pending requests stop when the ViewModel is destroyed.
 */
package com.cyrilio.mutakamil.viewModels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.reservation.AddsModel;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AddsViewModel extends ViewModel {

    private CompositeDisposable disposable = new CompositeDisposable();

    public LiveData<BaseResponse<AddsModel>> getAppAdds() {
        // Each call gets a new LiveData, so each caller observes only its own request's outcome.
        // It stays empty until that request finishes.
        MutableLiveData<BaseResponse<AddsModel>> addsData = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().getAdsData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<AddsModel>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse<AddsModel> addsModelBaseResponse) {
                        // setValue is allowed here because observeOn(mainThread) delivers this
                        // callback on the main thread.
                        addsData.setValue(addsModelBaseResponse);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        addsData.setValue(new BaseResponse<>(e));
                    }
                });
        return addsData;
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.clear();
    }
}
