/*
 * Wraps the balance and commission REST calls in RxJava Singles and exposes each result as
 * LiveData. Every method runs its request on the io scheduler and creates a fresh LiveData. That
 * LiveData is set once on the main thread, with either the server response or a BaseResponse that
 * wraps the thrown error. All subscriptions go into one shared CompositeDisposable, which is
 * cleared with the ViewModel. payCommission reads the model stored by setCommissionModel, so that
 * setter must run first.
 */
package com.cyrilio.mutakamil.ui.fragments.home.balances;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.models.BankNumberModel;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.balances.DueModel;
import com.cyrilio.mutakamil.models.commissions.PayCommissionModel;
import com.cyrilio.mutakamil.ui.HomeActivity;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BalanceViewModel extends ViewModel {
  /**
   * payCommission dereferences this without a null check, so it must be set before each payment
   * request.
   */
  private PayCommissionModel commissionModel;
  /**
   * Collects every subscription made below so that onCleared can stop requests still in flight
   * once the ViewModel is destroyed.
   */
  private CompositeDisposable disposable=new CompositeDisposable();

  void setCommissionModel(PayCommissionModel commissionModel) {
    this.commissionModel = commissionModel;
  }

  /**
   * Each call returns a new LiveData, so a caller must observe the instance it gets back.
   * Observers of an earlier page never receive later pages.
   */
  LiveData<BaseResponse<List<DueModel>>> payableData(int page) {
    MutableLiveData<BaseResponse<List<DueModel>>> liveData=new MutableLiveData<>();
    RetrofitClass.getRetrofitInstance().payableData(HomeActivity.API_TOKEN,page)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SingleObserver<BaseResponse<List<DueModel>>>() {
          @Override
          public void onSubscribe(Disposable d) {
            disposable.add(d);
          }

          @Override
          public void onSuccess(BaseResponse<List<DueModel>> payToBaseResponse) {
            liveData.setValue(payToBaseResponse);
          }

          @Override
          public void onError(Throwable e) {
            // Failures are not rethrown. They arrive as a response carrying the throwable, so
            // observers must check getThrowable() before reading status or data.
            liveData.setValue(new BaseResponse<>(e));
          }
        });
    return liveData;
  }

  /**
   * Works the same way as payableData, but against the payment-requests endpoint, with the page
   * number passed through unchanged.
   */
  LiveData<BaseResponse<List<DueModel>>> paymentRequests(int mPage) {
    MutableLiveData<BaseResponse<List<DueModel>>> liveData=new MutableLiveData<>();
    RetrofitClass.getRetrofitInstance().paymentRequests(HomeActivity.API_TOKEN,mPage)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SingleObserver<BaseResponse<List<DueModel>>>() {
          @Override
          public void onSubscribe(Disposable d) {
            disposable.add(d);
          }

          @Override
          public void onSuccess(BaseResponse<List<DueModel>> payToBaseResponse) {
            liveData.setValue(payToBaseResponse);
          }

          @Override
          public void onError(Throwable e) {
            liveData.setValue(new BaseResponse<>(e));
          }
        });
    return liveData;
  }

  /**
   * Builds every multipart field from the stored commission model and posts them in one request.
   * The status LiveData is returned as mutable.
   */
  MutableLiveData<BaseResponse> payCommission() {
    MultipartBody.Part bankImage = commissionModel.getBank_convert_img();
    // The multipart endpoint takes the token as a form part, unlike the other calls, which pass it
    // as a plain string.
    RequestBody apiToken = RequestBody.create(HomeActivity.API_TOKEN, MultipartBody.FORM);
    RequestBody commission = commissionModel.getCommission_money();
    RequestBody epayResponse = commissionModel.getE_payment_response();
    RequestBody paymentWay = commissionModel.getPayment_way();
    RequestBody reservationId = commissionModel.getReservation_id();
    RequestBody bankAccount = commissionModel.getBank_number_id();
    MutableLiveData<BaseResponse> paymentStatus=new MutableLiveData<>();
    RetrofitClass.getRetrofitInstance().payCommission(apiToken,reservationId,commission,paymentWay,epayResponse,bankAccount,bankImage)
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
            paymentStatus.setValue(new BaseResponse(e));
          }
        });
    return paymentStatus;
  }

  /**
   * Sends one reservation id to the admin-confirmation endpoint and reports the outcome through a
   * new LiveData.
   */
  LiveData<BaseResponse> confirmReceiveDue(int reservationId) {
    MutableLiveData<BaseResponse>confirmData=new MutableLiveData<>();
    RetrofitClass.getRetrofitInstance().confirmPaymentFromAdmin(HomeActivity.API_TOKEN,reservationId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SingleObserver<BaseResponse>() {
          @Override
          public void onSubscribe(Disposable d) {
            disposable.add(d);
          }

          @Override
          public void onSuccess(BaseResponse response) {
            confirmData.setValue(response);
          }

          @Override
          public void onError(Throwable e) {
            confirmData.setValue(new BaseResponse(e));
          }
        });
    return confirmData;
  }

  /**
   * Unlike the other calls, this one sends no API token.
   */
  public LiveData<BaseResponse<List<BankNumberModel>>> bankAccounts(){
    MutableLiveData<BaseResponse<List<BankNumberModel>>>data=new MutableLiveData<>();
    RetrofitClass.getRetrofitInstance().bankAccounts()
        .subscribeOn(Schedulers.io())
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

  @Override
  protected void onCleared() {
    super.onCleared();
    // clear disposes every collected subscription, so no callback will set a LiveData after this
    // ViewModel is gone.
    disposable.clear();
  }
}
