/*
 * Fetches a provider's balance-sheet entries for a given token, period number and search string.
 * The outcome, success or wrapped error, is exposed as a BaseResponse on a LiveData created for
 * that call. The request runs on the io scheduler and its result arrives on the main thread. Its
 * subscription stays in a CompositeDisposable until the model is cleared.
 */
package com.cyrilio.mutakamil.viewModels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.ProviderBalanceSheetModel;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ProviderBalanceViewModel extends ViewModel {

    private CompositeDisposable disposable ;

    public ProviderBalanceViewModel() {
        disposable = new CompositeDisposable();
    }


    /**
     * Takes the token per call instead of keeping it in a field, so each request may use a
     * different one.
     */
    public LiveData<BaseResponse<List<ProviderBalanceSheetModel>>> providerBalance(String userToken, int period, String search){

        MutableLiveData<BaseResponse<List<ProviderBalanceSheetModel>>> balanceList = new MutableLiveData<>();

        RetrofitClass.getRetrofitInstance()
                .providerBalance(userToken, period, search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<ProviderBalanceSheetModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<ProviderBalanceSheetModel>> response) {
                        balanceList.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        balanceList.setValue(new BaseResponse<List<ProviderBalanceSheetModel>>(e));
                    }
                });

        return balanceList;

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // dispose() cancels pending requests and also leaves the composite disposed, so any
        // subscription added afterwards is disposed at once.
        disposable.dispose();
    }



}
