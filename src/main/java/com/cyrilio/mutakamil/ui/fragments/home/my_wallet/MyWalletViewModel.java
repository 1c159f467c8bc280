/*
 * Wraps four wallet API calls behind LiveData. Each method creates its own MutableLiveData and
 * subscribes to the Retrofit Single on the io scheduler, with results delivered on the main
 * thread. The LiveData is then set to either the server response or a BaseResponse wrapping the
 * error, so observers check getThrowable before getStatus. Every subscription goes into one
 * CompositeDisposable, which onCleared empties. setUserToken must be called before any request,
 * because every call sends userToken.
 */
package com.cyrilio.mutakamil.ui.fragments.home.my_wallet;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.PointsModel;
import com.cyrilio.mutakamil.models.wallet.WalletTransaction;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyWalletViewModel extends ViewModel {


    /**
     * Holds every pending subscription so that onCleared can cancel the calls still running when
     * the ViewModel is discarded.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Set by MyWalletFragment and null until then.
     */
    private String userToken;

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    /**
     * Forwards page to getWallet; a fresh LiveData per call keeps each page's result separate.
     */
    LiveData<BaseResponse<List<WalletTransaction>>> walletTransactions(int page) {
        Log.i("dsadasf", "walletTransactions: page " + page);
        final MutableLiveData<BaseResponse<List<WalletTransaction>>> data = new MutableLiveData<>();

        RetrofitClass.getRetrofitInstance().getWallet(page, userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<WalletTransaction>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<WalletTransaction>> listBaseResponse) {
                        // setValue is allowed here only because observeOn moved delivery to the
                        // main thread.
                        data.setValue(listBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error becomes a value instead of an exception, so observers learn of
                        // failures through the same LiveData.
                        data.setValue(new BaseResponse<>(e));
                    }
                });

        return data;
    }

    /**
     * Fetches the points list with the user token; each call returns a fresh LiveData.
     */
    LiveData<BaseResponse<List<PointsModel>>> getPointsData() {
        final MutableLiveData<BaseResponse<List<PointsModel>>> data = new MutableLiveData<>();

        RetrofitClass.getRetrofitInstance().getPointsData(userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<PointsModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<PointsModel>> listBaseResponse) {
                        data.setValue(listBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        data.setValue(new BaseResponse<>(e));
                    }
                });

         return data;
    }



    /**
     * Sends transactionId with the user token and emits the raw server response or the wrapped
     * error.
     */
    LiveData<BaseResponse> convertToPoints(int transactionId){

        final MutableLiveData<BaseResponse> data = new MutableLiveData<>();

        RetrofitClass.getRetrofitInstance().convertToPoints(userToken,transactionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        data.setValue(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        data.setValue(new BaseResponse<>(e));
                    }
                });

        return data;
    }

    /**
     * Forwards transactionId and paymentToken together with the user token; the result is
     * delivered like convertToPoints.
     */
    LiveData<BaseResponse> cashBack(int transactionId, String paymentToken){

        final MutableLiveData<BaseResponse> data = new MutableLiveData<>();

        RetrofitClass.getRetrofitInstance().cashBack(userToken,transactionId,paymentToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        data.setValue(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        data.setValue(new BaseResponse<>(e));
                    }
                });

        return data;
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // clear disposes every held subscription but leaves the container usable.
        disposable.clear();
    }
}
