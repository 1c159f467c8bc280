/*
 * Wraps the server calls for a client's orders in LiveData for the screens that use them: listing
 * current and previous orders and applicants, cancelling, sending a suggested date, ending,
 * rating, applying, paying by bank transfer and reporting. Every method builds a fresh
 * MutableLiveData, runs the matching Retrofit Single on the io scheduler and delivers on the main
 * thread. The observer gets one BaseResponse whether the call succeeded or failed. Each
 * subscription's Disposable goes into the shared CompositeDisposable, which onCleared empties.
 * setUserToken should come first, since every request except bankAccounts sends userToken.
 */
package com.cyrilio.mutakamil.viewModels;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.models.ApplicantsModel;
import com.cyrilio.mutakamil.models.BankNumberModel;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.client_orders.ClientOrderModel;
import com.cyrilio.mutakamil.models.reservation.ReservationPaymentModel;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ClientOrdersViewModel extends ViewModel {
    private static final String TAG = "ClientOrdersViewModel";
    /**
     * Collects the Disposable of every request started here, so onCleared can cancel those still
     * running when the ViewModel goes away; all methods share it and nothing replaces it.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Read when each request is built, so a request made before setUserToken sends whatever the
     * field held then, which is null until it is set.
     */
    private String userToken;

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    /**
     * Returns a new LiveData per call, so each call is a separate request and observers of an
     * earlier result never see later ones; the value stays unset until the server answers or the
     * call fails.
     */
    public LiveData<BaseResponse<List<ClientOrderModel>>> clientOrders(String reservationId) {
        MutableLiveData<BaseResponse<List<ClientOrderModel>>> orders = new MutableLiveData<>();

        // Without a reservation id all of the client's orders are requested
        (reservationId == null ? RetrofitClass.getRetrofitInstance().clientOrders(userToken)
                : RetrofitClass.getRetrofitInstance().clientOrders(userToken, reservationId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<ClientOrderModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here, before any result arrives, lets onCleared cancel the
                        // request while it is still in flight.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<ClientOrderModel>> listBaseResponse) {
                        // setValue works here only because observeOn moved this callback to the
                        // main thread, and LiveData requires setValue to run on that thread.
                        orders.setValue(listBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are wrapped in a BaseResponse built from the Throwable, so the
                        // observer gets the same type on both paths and has to inspect it to tell
                        // an error from a server reply.
                        orders.setValue(new BaseResponse<>(e));
                        Log.i(TAG, "onError: "+e);

                    }
                });
        return orders;
    }

    /**
     * Sends the reason along with the order id and token; the two cancelOrder overloads differ
     * only in whether a reason reaches the API.
     */
    public LiveData<BaseResponse> cancelOrder(int orderId, String reson) {
        MutableLiveData<BaseResponse> cancelOrderStatus = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().cancelOrder(orderId, userToken, reson).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        cancelOrderStatus.setValue(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        cancelOrderStatus.setValue(new BaseResponse(e));
                    }
                });
        return cancelOrderStatus;
    }

    /**
     * Variant without a reason; the result is delivered the same way as in the overload above.
     */
    public LiveData<BaseResponse> cancelOrder(int orderId) {
        MutableLiveData<BaseResponse> cancelOrderStatus = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().cancelOrder(orderId, userToken).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        cancelOrderStatus.setValue(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        cancelOrderStatus.setValue(new BaseResponse(e));
                    }
                });
        return cancelOrderStatus;
    }

    public LiveData<BaseResponse> submitAnotherDate(int suggestId, int reservationId) {
        // Both ids are logged before the request, so the values sent can be matched against later
        // failures.
        Log.i(TAG, "submitAnotherDate: "+suggestId+" reservation Id "+reservationId);
        MutableLiveData<BaseResponse> mutableLiveData = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().submitAnotherDate(userToken, suggestId, reservationId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mutableLiveData.setValue(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mutableLiveData.setValue(new BaseResponse(e));
                    }
                });
        return mutableLiveData;
    }

    public LiveData<BaseResponse> endReservation(int reservationId) {
        MutableLiveData<BaseResponse> mutableLiveData = new MutableLiveData<>();
        // As with the other single-action calls, success and failure both arrive as one
        // BaseResponse value, and nothing is retried on error.
        RetrofitClass.getRetrofitInstance().endReservation(userToken, reservationId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mutableLiveData.setValue(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mutableLiveData.setValue(new BaseResponse(e));
                    }
                });
        return mutableLiveData;
    }

    /**
     * Same flow as clientOrders but with no filter argument beyond the token, so the server alone
     * decides which orders are returned.
     */
    public LiveData<BaseResponse<List<ClientOrderModel>>> previousOrders() {
        MutableLiveData<BaseResponse<List<ClientOrderModel>>> orders = new MutableLiveData<>();

        RetrofitClass.getRetrofitInstance().previousOrders(userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<ClientOrderModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<ClientOrderModel>> listBaseResponse) {
                        orders.setValue(listBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        orders.setValue(new BaseResponse<>(e));
                        Log.i(TAG, "onError: "+e);

                    }
                });
        return orders;
    }

    public LiveData<BaseResponse<List<ApplicantsModel>>> getApplicants(){
        MutableLiveData<BaseResponse<List<ApplicantsModel>>> orders = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().getApplicants(userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<ApplicantsModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<ApplicantsModel>> listBaseResponse) {
                        orders.setValue(listBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        orders.setValue(new BaseResponse<>(e));
                        // The error is logged only after the observer has already received the
                        // wrapped failure.
                        Log.i(TAG, "onError: "+e);
                    }
                });
        return orders;
    }

    public LiveData<BaseResponse> rateProvider(float rate, int reservationId, int providerId, String text) {
        MutableLiveData<BaseResponse> rateResponse = new MutableLiveData<>();
        // rate is passed through as given; nothing here checks its range, so any bounds on the
        // score are left to the caller or the server.
        RetrofitClass.getRetrofitInstance().rate(userToken,rate,reservationId,providerId,text).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        rateResponse.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        rateResponse.setValue(new BaseResponse(e));
                    }
                });
        return rateResponse;
    }

    public LiveData<BaseResponse> apply(int order_id, int provider_id) {
        MutableLiveData<BaseResponse> applyResponse = new MutableLiveData<>();
        // The status argument is always the literal "confirmed", so this method only ever sends
        // that one status for the given order and provider.
        RetrofitClass.getRetrofitInstance().apply(userToken, order_id, provider_id, "confirmed").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        applyResponse.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        applyResponse.setValue(new BaseResponse(e));
                    }
                });
        return applyResponse;
    }

    /**
     * Changes the caller's paymentModel: its money_paid part is replaced by netPrice before the
     * upload, so the model holds the new amount afterwards. For example, netPrice "150" and
     * reservation_id 42 are sent as the form texts "150" and "42".
     */
    public MutableLiveData<BaseResponse> bankPayment(ReservationPaymentModel paymentModel, String netPrice, int reservation_id) {
        // Runs before setMoney_paid, so it logs the part the caller supplied, and it throws a
        // NullPointerException if that part is null.
        Log.i(TAG, "bankPayment: " + paymentModel.getMoney_paid().toString());
        paymentModel.setMoney_paid(RequestBody.create(netPrice, MultipartBody.FORM));
        RequestBody rqreservation_id = RequestBody.create(String.valueOf(reservation_id), MultipartBody.FORM);
        // The plain values become multipart form parts because convertToBankPayment takes
        // RequestBody arguments alongside the model's other parts.
        RequestBody token = RequestBody.create(userToken, MultipartBody.FORM);
        MutableLiveData<BaseResponse> mutableLiveData = new MutableLiveData<>();
        // Arguments must stay in the order convertToBankPayment declares: reservation, amount,
        // payment way, token, bank account id, then the transfer image.
        RetrofitClass.getRetrofitInstance().convertToBankPayment(rqreservation_id,
                paymentModel.getMoney_paid(),
                paymentModel.getPayment_way(),
                token,
                paymentModel.getBank_number_id(),
                paymentModel.getBank_convert_img()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mutableLiveData.setValue(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mutableLiveData.setValue(new BaseResponse<>(e));
                    }
                });
        return mutableLiveData;
    }

    public LiveData<BaseResponse<List<BankNumberModel>>> bankAccounts() {
        MutableLiveData<BaseResponse<List<BankNumberModel>>> data = new MutableLiveData<>();
        // The only request in this class sent without userToken.
        RetrofitClass.getRetrofitInstance().bankAccounts().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<BankNumberModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<BankNumberModel>> listBaseResponse) {
                        data.setValue(listBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        data.setValue(new BaseResponse<>(e));
                    }
                });
        return data;
    }

    public LiveData<BaseResponse> makeSatisfied(int reservationId, String reason) {
        MutableLiveData<BaseResponse> data = new MutableLiveData<>();
        // Sends the reservation id and the reason together with the token; the reason is not
        // checked or trimmed here.
        RetrofitClass.getRetrofitInstance().makeSatisfied(userToken, reservationId, reason).subscribeOn(Schedulers.io())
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
                        data.setValue(new BaseResponse(e));
                    }
                });
        return data;
    }

    public LiveData<BaseResponse> ManagementReport(int reservationId, String reason) {
        MutableLiveData<BaseResponse> data = new MutableLiveData<>();
        // Same request shape as makeSatisfied, sent to the managementReport endpoint instead.
        RetrofitClass.getRetrofitInstance().managementReport(userToken, reservationId, reason).subscribeOn(Schedulers.io())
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
                        data.setValue(new BaseResponse(e));
                    }
                });
        return data;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every registered request, so no callback calls setValue after the
        // ViewModel is gone, and the composite stays usable afterwards.
        disposable.clear();
    }

}
