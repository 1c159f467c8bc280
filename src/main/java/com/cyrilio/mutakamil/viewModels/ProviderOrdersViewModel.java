/*
 * Holds a provider's paged order list and sends that provider's order actions to the server
 * through RxJava Singles from RetrofitClass, running each request on the io scheduler and
 * delivering results on the main thread. Each request method returns a fresh LiveData carrying
 * either the server's BaseResponse or one built from the error, and every subscription joins one
 * CompositeDisposable that is cleared in onCleared. setUserToken must be called first because
 * every request sends userToken. setOrderModels must supply the shared list before providerOrders
 * succeeds, since pages are appended to it. cancelOrder, anotherDateRequest and approveOrder then
 * change an entry of that list by position and repost the whole list through the orders field.
 */
package com.cyrilio.mutakamil.viewModels;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.ExtraServiceModel;
import com.cyrilio.mutakamil.models.client_orders.ClientOrderModel;
import com.cyrilio.mutakamil.utils.DateTimeUtils;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ProviderOrdersViewModel extends ViewModel {
    private static final String TAG = "ProviderOrdersViewModel";
    /**
     * Collects every subscription made by the request methods so that onCleared can dispose of
     * them all at once.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Shared list that grows as pages arrive; the action methods index into it by position, so it
     * must be the same list the screen displays.
     */
    public List<ClientOrderModel> orderModels;

    /**
     * When a providerOrders request finishes, that method replaces this field with the LiveData it
     * returned; cancelOrder, anotherDateRequest and approveOrder post the updated list to
     * whichever LiveData this field then holds.
     */
    public MutableLiveData<BaseResponse<List<ClientOrderModel>>> orders = new MutableLiveData<>();
    private String userToken;
    private String dayName;

    public void setOrderModels(List<ClientOrderModel> orderModels) {
        this.orderModels = orderModels;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    @Override
    protected void onCleared() {
        // clear() disposes of pending requests so that no callback writes into a LiveData after
        // the ViewModel is gone.
        disposable.clear();
        super.onCleared();
    }

    /**
     * Loads one page of the provider's orders, optionally narrowed to one reservation, and returns
     * a LiveData created for this call alone.
     */
    public LiveData<BaseResponse<List<ClientOrderModel>>> providerOrders(int page, String reservationId) {
        Single<BaseResponse<List<ClientOrderModel>>> ordersSingle;
        MutableLiveData<BaseResponse<List<ClientOrderModel>>> mOrders = new MutableLiveData<>();
        Log.i(TAG, "clientOrders");

        // A null reservationId selects the two-argument overload; any other value is sent as an
        // extra argument.
        if (reservationId == null)
            ordersSingle = RetrofitClass.getRetrofitInstance().providerOrders(userToken, page);
        else ordersSingle = RetrofitClass.getRetrofitInstance().providerOrders(userToken, page, reservationId);

        ordersSingle.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<ClientOrderModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<ClientOrderModel>> orders) {
                        // Only a true status appends: the page's data is added to orderModels and
                        // the whole accumulated list is posted, not just the new page. For
                        // example, with 10 orders already held from page 1 and 10 more in page 2,
                        // observers receive all 20.
                        if (orders.getStatus().equals(true)) {
                            // Append the new page to the accumulated list
                            orderModels.addAll(orders.getData());
                            // The status is set explicitly on the rebuilt response so that
                            // observers read it as a success.
                            BaseResponse<List<ClientOrderModel>> listBaseResponse = new BaseResponse<>(orderModels);
                            listBaseResponse.setStatus(true);
                            mOrders.setValue(listBaseResponse);
                            // Pointing orders at this LiveData lets the later action methods post
                            // into the same holder the caller is observing.
                            ProviderOrdersViewModel.this.orders = mOrders;
                        } else {
                            // On a false status, the server's response is passed on unchanged and
                            // the list stays as it was.
                            mOrders.setValue(orders);
                        }

                        Log.i(TAG, "onSuccess: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures arrive as a BaseResponse built from the
                        // throwable, so observers handle one type for both outcomes.
                        mOrders.setValue(new BaseResponse<>(e));
                        Log.i(TAG, "onError: " + e.toString());
                        ProviderOrdersViewModel.this.orders = mOrders;
                    }
                });

        return mOrders;
    }

    /**
     * position is an index into orderModels, so it must match the list the screen shows. When the
     * server accepts, that entry is marked "cancel"; the full list is posted again either way.
     */
    public LiveData<BaseResponse> cancelOrder(int orderId, String reason, int position) {
        MutableLiveData<BaseResponse> cancelOrderRequest = new MutableLiveData<>();
        // The server's answer goes to cancelOrderRequest, while the changed list goes to orders,
        // so a screen may observe both.
        RetrofitClass.getRetrofitInstance().cancelOrderProvider(userToken, orderId, reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (baseResponse.getStatus())
                            orderModels.get(position).setReservationStatus("cancel");
                        cancelOrderRequest.setValue(baseResponse);
                        orders.setValue(new BaseResponse(orderModels));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request changes neither the list nor orders; only
                        // cancelOrderRequest receives the error.
                        cancelOrderRequest.setValue(new BaseResponse(e));
                    }
                });

        return cancelOrderRequest;
    }

    /**
     * Proposes alternative dates and start times for a reservation. dates and fromTimes are sent
     * as parallel lists, and dates is rewritten in place, so the caller's list holds the converted
     * strings afterwards.
     */
    public LiveData<BaseResponse> anotherDateRequest(List<String> dates, List<String> fromTimes, int reservationId, int position) {
        // Each date passes through DateTimeUtils.toEnNumbers and is written back at the same
        // index; for example, the entry at index 0 is replaced by its converted form before the
        // request is built.
        for (int i = 0; i < dates.size(); i++) {
            String date = DateTimeUtils.toEnNumbers(dates.get(i));
            dates.set(i, date);
        }
        MutableLiveData anotherDates = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().suggestTimes(userToken, dates, fromTimes, null, reservationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // Unlike cancelOrder, this handler does not check getStatus(): any
                        // response that reaches onSuccess marks the entry waiting_time and reposts
                        // the list before the caller's own result is posted.
                        orderModels.get(position).setReservationStatus("waiting_time");
                        orders.setValue(new BaseResponse(orderModels));
                        anotherDates.setValue(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        anotherDates.setValue(new BaseResponse(e));
                    }
                });

        return anotherDates;
    }

    /**
     * Approves the order identified by orderId and marks the entry at position done. The two
     * arguments are independent, so the caller must pass the list index of that same order.
     */
    public LiveData<BaseResponse> approveOrder(int position, int orderId) {
        Log.i(TAG, "approveOrder");
        MutableLiveData<BaseResponse> approval = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().approveOrder(userToken, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // As in anotherDateRequest, the status flag is not read here; the list is
                        // updated and reposted before approval receives the response.
                        orderModels.get(position).setReservationStatus("done");
                        orders.setValue(new BaseResponse(orderModels));
                        approval.setValue(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        approval.setValue(new BaseResponse(e));
                    }
                });

        return approval;
    }

    /**
     * Ends a cash reservation with the given amount. The amount is parsed with Double.parseDouble
     * on the calling thread before any request starts, so a null or non-numeric string throws
     * there instead of reaching onError; for example, "150.5" is sent as 150.5.
     */
    public LiveData<BaseResponse> endReservation(int reservationId, String amount) {
        MutableLiveData<BaseResponse> mutableLiveData = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().endCashOrder(userToken, reservationId, Double.parseDouble(amount))
                .subscribeOn(Schedulers.io())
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

    /**
     * Sends the provider's rating and comment for a client; the response is passed through without
     * touching the order list.
     */
    public LiveData<BaseResponse> rateClient(float rate, int reservationId, int clientId, String comment) {
        Log.i(TAG, "rateClient: Provider rate " + rate + "\nreservation Id " + reservationId + "\nClient Id " + clientId + "\nComment " + comment);
        MutableLiveData<BaseResponse> rateResponse = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().rate(userToken, rate, reservationId, clientId, comment)
                .subscribeOn(Schedulers.io())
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

    /**
     * Sends the ExtraServiceModel to the server and forwards either the response or the error; no
     * local state changes.
     */
    public LiveData<BaseResponse> extraService(ExtraServiceModel extraServiceModels) {
        MutableLiveData<BaseResponse> data = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().extraService(userToken, extraServiceModels)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        data.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        data.setValue(new BaseResponse<>(e));
                    }
                });
        return data;
    }

    /**
     * total is sent as the given string, unlike endReservation, which parses its amount into a
     * number.
     */
    public LiveData<BaseResponse> addCost(int reservationId, String total) {
        MutableLiveData<BaseResponse> mutableLiveData = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().addCost(userToken, reservationId, total)
                .subscribeOn(Schedulers.io())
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

    /**
     * Sends a report on the reservation with the given reason; the response and any error go only
     * to the returned LiveData.
     */
    public LiveData<BaseResponse> ManagementReport(int reservationId, String reason) {
        MutableLiveData<BaseResponse> data = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().managementReport(userToken, reservationId, reason)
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
     * Follows the same request pattern as ManagementReport, sending reservationId and reason
     * through makeSatisfied instead.
     */
    public LiveData<BaseResponse> makeSatisfied(int reservationId, String reason) {
        MutableLiveData<BaseResponse> data = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().makeSatisfied(userToken, reservationId, reason)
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
}
