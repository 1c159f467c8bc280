/*
 * Drives the commission screens: loading unpaid and paid commissions and the bank account list,
 * then submitting a payment built from a PayCommissionModel. Each method starts a Retrofit Single
 * on the io scheduler, observes on the main thread and returns a fresh LiveData. That LiveData
 * gets either the server's BaseResponse or one wrapping the error. Callers must set the token
 * first, and must set the commission model before payCommission. Every Disposable goes into the
 * current CompositeDisposable, which onCleared clears.
 */
package com.cyrilio.mutakamil.viewModels;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.models.BankNumberModel;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.commissions.PayCommissionModel;
import com.cyrilio.mutakamil.models.commissions.UnPaidCommission;
import com.google.gson.Gson;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CommissionsViewModel extends ViewModel {
    private static final String TAG = "CommissionsViewModel";
    private CompositeDisposable disposable = new CompositeDisposable();
    private String userToken;
    /**
     * Holds the payment fields between setCommissionModel and payCommission; it stays null until
     * set.
     */
    private PayCommissionModel commissionModel;

    /**
     * Replacing the composite means requests registered in the old one are no longer reached by
     * onCleared; only those added to the new one are cleared there.
     */
    public void setDisposable(CompositeDisposable disposable) {
        this.disposable = disposable;
    }

    public void setCommissionModel(PayCommissionModel commissionModel) {
        this.commissionModel = commissionModel;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public LiveData<BaseResponse<List<UnPaidCommission>>> unPaidCommissions() {
        MutableLiveData<BaseResponse<List<UnPaidCommission>>> liveData = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().unPaidCommissions(userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<UnPaidCommission>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<UnPaidCommission>> listBaseResponse) {
                        liveData.setValue(listBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        liveData.setValue(new BaseResponse<>(e));
                    }
                });
        return liveData;
    }

    public LiveData<BaseResponse<List<BankNumberModel>>> bankAccounts() {
        MutableLiveData<BaseResponse<List<BankNumberModel>>> data = new MutableLiveData<>();
        // Unlike the commission lists, this request carries no token.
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

    /**
     * Reads every field from commissionModel, so calling it before setCommissionModel throws a
     * NullPointerException at once. Only the token part is built here; the other parts are sent
     * exactly as the model holds them.
     */
    public MutableLiveData<BaseResponse> payCommission() {
        MultipartBody.Part bank_convert_img = commissionModel.getBank_convert_img();
        RequestBody token = RequestBody.create(userToken, MultipartBody.FORM);
        RequestBody money_paid = commissionModel.getCommission_money();
        RequestBody e_payment_response = commissionModel.getE_payment_response();
        RequestBody payment_way = commissionModel.getPayment_way();
        RequestBody reservation_id = commissionModel.getReservation_id();
        RequestBody bank_number_id = commissionModel.getBank_number_id();
        // Serialises the whole model with Gson for the log, so every payment attempt writes its
        // fields to the log.
        Log.i(TAG, "payCommission: " + new Gson().toJson(commissionModel));
        MutableLiveData<BaseResponse> paymentStatus = new MutableLiveData<>();
        // Parameter order follows the payCommission declaration: token, reservation, amount,
        // payment way, e_payment_response, bank account id, image.
        RetrofitClass.getRetrofitInstance().payCommission(
                token,
                reservation_id,
                money_paid,
                payment_way,
                e_payment_response,
                bank_number_id,
                bank_convert_img)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        paymentStatus.setValue(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        paymentStatus.setValue(new BaseResponse<>(e));
                    }
                });
        return paymentStatus;
    }

    /**
     * Uses the same UnPaidCommission model as unPaidCommissions; only the endpoint differs.
     */
    public LiveData<BaseResponse<List<UnPaidCommission>>> paidCommissions() {
        MutableLiveData<BaseResponse<List<UnPaidCommission>>> liveData = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().paidCommissions(userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<UnPaidCommission>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<UnPaidCommission>> listBaseResponse) {
                        liveData.setValue(listBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        liveData.setValue(new BaseResponse<>(e));
                    }
                });
        return liveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Clears whichever composite is current at this point, which is the one passed to
        // setDisposable if that method was called.
        disposable.clear();
    }
}
