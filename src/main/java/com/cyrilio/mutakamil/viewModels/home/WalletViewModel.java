/*
 * Loads a user's wallet transaction list from either the client or the provider endpoint, using
 * the token set on the ViewModel. Both methods run the call on the io scheduler and deliver on the
 * main thread. Each method fills a new LiveData with either the response or a BaseResponse
 * wrapping the failure. All subscriptions share one CompositeDisposable, cleared with the
 * ViewModel.
 */
package com.cyrilio.mutakamil.viewModels.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.wallet.WalletTransaction;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WalletViewModel extends ViewModel {

    /**
     * Shared by both transaction requests; cleared in onCleared, which drops any request still in
     * flight.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private String userToken;


    public WalletViewModel() {

    }

    /**
     * Must be set before either transaction request. The value is read when the call is built, so
     * changing it later affects only new calls.
     */
    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public LiveData<BaseResponse<List<WalletTransaction>>> getClientWalletTransactions() {
        // Each call gets its own LiveData. Calling twice issues two requests, and each result
        // lands only in the LiveData returned by that call.
        MutableLiveData<BaseResponse<List<WalletTransaction>>> walletTransactions = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().getClientWalletTransactions(userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<WalletTransaction>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here lets onCleared cancel this request if the screen goes
                        // away before the reply arrives.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<WalletTransaction>> response) {
                        walletTransactions.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are turned into a BaseResponse so observers always receive
                        // exactly one value, success or failure.
                        walletTransactions.setValue(new BaseResponse<>(e));
                    }
                });
        return walletTransactions;
    }

    /**
     * Same flow as the client version, but asks the provider transactions endpoint; the result
     * type is the same list of WalletTransaction.
     */
    public LiveData<BaseResponse<List<WalletTransaction>>> getProviderWalletTransactions() {
        MutableLiveData<BaseResponse<List<WalletTransaction>>> walletTransactions = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().getProviderWalletTransactions(userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<WalletTransaction>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<WalletTransaction>> response) {
                        walletTransactions.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        walletTransactions.setValue(new BaseResponse<>(e));
                    }
                });
        return walletTransactions;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes every request started by either method that has not finished.
        disposable.clear();
    }

}
