/*
 * Loads a page of providers, optionally filtered by a search key, and publishes each result to one
 * LiveData that the screen observes. The screen observes getAllProviders and then calls
 * getProviders for each page or search. Every response, success or error, replaces the previous
 * value on the main thread. Request subscriptions collect in one CompositeDisposable that
 * onCleared empties.
 */
package com.cyrilio.mutakamil.viewModels;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.models.AllProvidersModel;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.google.gson.Gson;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AllProvidersViewModel extends ViewModel {

    private static final String TAG = "AllProvidersViewModel";
    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * This LiveData is shared across all getProviders calls, so observers see only the latest
     * finished request. If two requests overlap, whichever finishes last sets the value that
     * stays.
     */
    private MutableLiveData<BaseResponse<List<AllProvidersModel>>> allProviders = new MutableLiveData<>();

    public LiveData<BaseResponse<List<AllProvidersModel>>> getAllProviders() {
        return allProviders;
    }

    /**
     * searchKey may be null and is passed through to allProviders unchanged. The page number is
     * also forwarded as given.
     */
    public void getProviders(int page, @Nullable String searchKey) {
        RetrofitClass.getRetrofitInstance().allProviders(page, searchKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<AllProvidersModel>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse<List<AllProvidersModel>> listBaseResponse) {
                        allProviders.setValue(listBaseResponse);
                        // Serializes the whole response with Gson only to log it at info level,
                        // which runs on the main thread for every page loaded.
                        Log.i(TAG, "onSuccess: " + new Gson().toJson(listBaseResponse));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        allProviders.setValue(new BaseResponse<>(e));
                    }
                });
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.clear();
    }
}
