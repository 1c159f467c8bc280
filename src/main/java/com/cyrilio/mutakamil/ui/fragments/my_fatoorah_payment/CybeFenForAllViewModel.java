/*
 * Posts the electronic commission payment for a reservation to the server and exposes the outcome
 * as LiveData. Callers set the user token, reservation id, amount and serialized payment response
 * first, because commissionPayment reads these fields when it builds the request. Each call
 * creates a new LiveData and a new subscription. The subscription is tracked in a
 * CompositeDisposable that onCleared clears, so pending requests end with the ViewModel.
 */
package com.cyrilio.mutakamil.ui.fragments.my_fatoorah_payment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.models.BaseResponse;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CybeFenForAllViewModel extends ViewModel {

    private CompositeDisposable disposable = new CompositeDisposable();

    private String userToken;
    private int reservationId;
    private double moneyPaid;
    private String paymentResponse;

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    void setMoneyPaid(double moneyPaid) {
        this.moneyPaid = moneyPaid;
    }

    public void setReservationId(int reservationId) {
        this.reservationId = reservationId;
    }

    void setPaymentResponse(String paymentResponse) {
        this.paymentResponse = paymentResponse;
    }

    /**
     * The request runs on the io scheduler and is observed on the main thread, so setValue is
     * legal in both callbacks. An error is wrapped into a BaseResponse, so observers get one value
     * either way and must inspect it. The amount is sent as text, so 150 becomes "150.0".
     */
    LiveData<BaseResponse> commissionPayment() {
        MutableLiveData<BaseResponse> response = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().ePaymentCommission(userToken, reservationId, String.valueOf(moneyPaid), "e_payment", paymentResponse).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Tracked so onCleared can dispose the request if the ViewModel goes away before
                // it completes.
                disposable.add(d);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                response.setValue(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                response.setValue(new BaseResponse<>(e));
            }
        });
        return response;
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // clear disposes every tracked subscription, so a late response does not reach the
        // discarded LiveData.
        disposable.clear();
    }
}
