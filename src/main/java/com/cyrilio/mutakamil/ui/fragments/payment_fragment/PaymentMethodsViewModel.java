/*
 * Holds the user token and sends the pay-on-delivery request through Retrofit as an RxJava Single,
 * handing back a LiveData that receives exactly one BaseResponse. Failures are wrapped in a
 * BaseResponse, so observers handle one type and check its throwable. Every subscription goes into
 * a CompositeDisposable that is cleared when the ViewModel is cleared.
 */
package com.cyrilio.mutakamil.ui.fragments.payment_fragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.models.BaseResponse;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

public class PaymentMethodsViewModel extends ViewModel {
    private static final String TAG = "PaymentMethodsViewModel";
    private CompositeDisposable disposable = new CompositeDisposable();

    private String userToken;

    /**
     * Must be called before onDeliverPayment; until then the token sent is null.
     */
    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    /**
     * Example: an amount of 115.5 is formatted as "115.50"; Locale.ENGLISH keeps a dot separator
     * and ASCII digits whatever the device locale.
     */
    public MutableLiveData<BaseResponse> onDeliverPayment(double amount, int resId, String payment) {
        String orderMoney = String.format(Locale.ENGLISH, "%.2f", amount);
        MutableLiveData<BaseResponse> responseMutableLiveData = new MutableLiveData<>();
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // which setValue requires.
        RetrofitClass.getRetrofitInstance().onDeliverPayment(resId, orderMoney, "on_deliver", userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking the subscription lets onCleared cancel a pending request, after
                        // which the LiveData never receives a value.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        responseMutableLiveData.setValue(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors become a BaseResponse carrying the throwable, so the fragment
                        // reaches its error branch instead of missing a result.
                        BaseResponse baseResponse = new BaseResponse(e);
                        responseMutableLiveData.setValue(baseResponse);
                    }
                });
        return responseMutableLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // clear disposes all pending requests but leaves the container usable.
        disposable.clear();
    }
}
