/*
 * Sends a client's payment for a reservation to the server and reports the result as LiveData.
 * Every request is an RxJava Single run on the io scheduler and observed on the main thread. Its
 * subscription goes into one CompositeDisposable, which is cleared when the view model is
 * destroyed. setUserToken must be called first, because the stored token is sent with each
 * request.
 */
package com.cyrilio.mutakamil.ui.fragments.serviceProviderProfile;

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

public class PaymentKViewModel extends ViewModel {

    private static final String TAG = "PaymentMethodsViewModel";
    private CompositeDisposable disposable;
    private String userToken;

    public PaymentKViewModel() {
        disposable = new CompositeDisposable();

    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }


    /**
     * Each call returns its own LiveData, so callers must observe the returned object rather than
     * a shared one.
     */
    public MutableLiveData<BaseResponse> onDeliverPayment(double moneyPaid, int reservation_id, String payment_type) {
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale is; for
        // example 12.5 becomes "12.50" and 7 becomes "7.00".
        String money = String.format(Locale.ENGLISH, "%.2f", moneyPaid);
        MutableLiveData<BaseResponse> mutableLiveData = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().onDeliverPayment(reservation_id, money, payment_type, userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse stringBaseResponse) {
                        mutableLiveData.setValue(stringBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are delivered as a BaseResponse that wraps the throwable, so
                        // observers tell errors apart by checking getThrowable rather than
                        // receiving no value.
                        mutableLiveData.setValue(new BaseResponse(e));
                    }
                });
        return mutableLiveData;
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // Clearing disposes any in-flight request, so no result is posted to LiveData after the
        // view model is gone.
        disposable.clear();
    }


}
