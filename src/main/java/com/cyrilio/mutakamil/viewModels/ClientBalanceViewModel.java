/*
 * Fetches one page of the client's balance sheet entries, optionally filtered by a search key,
 * using a token the caller passes in. Each providerBalance call creates its own LiveData and runs
 * the request on the IO scheduler. It sets either the response or a BaseResponse wrapping the
 * error on the main thread. The subscription joins a CompositeDisposable that onCleared empties,
 * so a request still running when the ViewModel is destroyed delivers nothing.
 */
package com.cyrilio.mutakamil.viewModels;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.ProviderBalanceSheetModel;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ClientBalanceViewModel extends ViewModel {


    private CompositeDisposable disposable = new CompositeDisposable();


    /**
     * Unlike the other view models here, this takes the token as a parameter instead of reading
     * stored state. searchKey may be null and is passed on unchanged, along with page.
     */
    public LiveData<BaseResponse<List<ProviderBalanceSheetModel>>> providerBalance(String token, int page, @Nullable String searchKey) {
        // A fresh LiveData per call means each page or search yields its own instance, and the
        // caller must observe the one returned.
        MutableLiveData<BaseResponse<List<ProviderBalanceSheetModel>>> balances = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().clientBalance(token, page, searchKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<ProviderBalanceSheetModel>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse<List<ProviderBalanceSheetModel>> response) {
                        balances.setValue(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        balances.setValue(new BaseResponse<>(e));
                    }
                });
        return balances;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.clear();
    }
}
