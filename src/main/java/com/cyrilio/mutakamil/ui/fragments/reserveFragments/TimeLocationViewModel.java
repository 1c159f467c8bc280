/*
 * Holds the state of the reservation time-and-location step and runs its network calls, exposing
 * each result as LiveData. setAddress and the answer from checkCoupon fill a shared
 * ReservationModel. sendRequest then reads that model together with the address and userToken
 * fields, so it sends whatever those calls last left there. Each network call runs on the io
 * scheduler, delivers its result on the main thread and adds its subscription to one
 * CompositeDisposable, which onCleared empties. A failure reaches observers as a BaseResponse
 * built from the Throwable, not as a thrown error.
 */
package com.cyrilio.mutakamil.ui.fragments.reserveFragments;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.data.DataBaseRepo;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.cities.CityModel;
import com.cyrilio.mutakamil.models.places.SinglePlace;
import com.cyrilio.mutakamil.models.provider_details.SubDepartment;
import com.cyrilio.mutakamil.models.reservation.CouponModel;
import com.cyrilio.mutakamil.models.reservation.ReservationModel;
import com.cyrilio.mutakamil.models.reservation.ReservationResponse;
import com.cyrilio.mutakamil.repositories.CitiesRepository;
import com.cyrilio.mutakamil.repositories.PlacesRepo;
import com.cyrilio.mutakamil.utils.DateTimeUtils;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TimeLocationViewModel extends ViewModel {

    /**
     * Shared by every request. savedLocations and getCity pass it to their repositories, so those
     * subscriptions are cleared with this ViewModel too.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * The address is stored both here and in reservationModel. sendRequest reads this field, not
     * the model's copy.
     */
    private String address, userToken;
    private DataBaseRepo dataBaseRepo = DataBaseRepo.dataBaseRepoInstance();
    private MutableLiveData<String> addressMutable = new MutableLiveData<>();
    private ReservationModel reservationModel = new ReservationModel();

    public LiveData<String> getAddressMutable() {
        return addressMutable;
    }

    public ReservationModel getReservationModel() {
        return reservationModel;
    }

    /**
     * This must be called on the main thread because LiveData.setValue requires it.
     */
    public void setAddress(String address) {
        this.address = address;
        reservationModel.setAddress(address);
        addressMutable.setValue(address);
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }


    /**
     * Returns the database repository's LiveData of the services chosen for this reservation;
     * these are the services getTotalPrice sums.
     */
    LiveData<List<SubDepartment>> reservedServices() {
        return dataBaseRepo.reservedServices();
    }

    /**
     * Sums each service's effective price: the list price when the discounted price is exactly
     * "0.00", otherwise the discounted price. For example, "100" with "0.00" plus "200" with "150"
     * gives 100 + 150 = 250. An empty list returns 0. A null discounted price throws a
     * NullPointerException, and a non-numeric string throws a NumberFormatException.
     */
    public double getTotalPrice(List<SubDepartment> reservedServices) {
        double totalPrice = 0;
        for (SubDepartment subDepartment : reservedServices) {
            // a discounted price of "0.00" means the service has no discount
            totalPrice += subDepartment.getPriceAfterDiscount().equals("0.00") ?
                    Double.parseDouble(subDepartment.getPrice())
                    :
                    Double.parseDouble(subDepartment.getPriceAfterDiscount());
        }
        return totalPrice;
    }

    /**
     * Uses userToken as set at the moment of this call. If setUserToken has not run yet, a null
     * token is passed on.
     */
    public LiveData<BaseResponse<List<SinglePlace>>> savedLocations() {
        return PlacesRepo.placesRepoInstance().getAllPlaces(userToken, disposable);
    }

    public LiveData<BaseResponse<CouponModel>> checkCoupon(String couponCode) {
        // A new LiveData is made on every call, so callers must observe the instance they get
        // back. It stays empty until the server answers.
        MutableLiveData<BaseResponse<CouponModel>> couponData = new MutableLiveData<>();

        RetrofitClass.getRetrofitInstance().checkCoupon(couponCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<CouponModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets onCleared cancel a pending check, so a
                        // late answer no longer updates reservationModel.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<CouponModel> couponModelBaseResponse) {
                        couponData.setValue(couponModelBaseResponse);
                        // A true status stores the coupon and a false one clears any earlier
                        // coupon. A failed check leaves the model as it is.
                        if (couponModelBaseResponse.getStatus().equals(true)) {
                            reservationModel.setCoupon_percentage(couponModelBaseResponse.getData().getDiscount());
                            reservationModel.setCoupon_id(couponModelBaseResponse.getData().getCouponId());
                        } else {
                            reservationModel.setCoupon_percentage(0);
                            reservationModel.setCoupon_id(0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Observers see one BaseResponse type whether the call succeeded or
                        // failed.
                        couponData.setValue(new BaseResponse<>(e));
                    }
                });
        return couponData;

    }

    /**
     * The address comes from the field set by setAddress, and everything else comes from
     * reservationModel. The coupon id and percentage are whatever the last answered checkCoupon
     * stored. The date passes through DateTimeUtils.toEnNumbers before sending.
     */
    public LiveData<BaseResponse<ReservationResponse>> sendRequest() {
        // As in checkCoupon, each call returns its own LiveData, which holds nothing until the
        // reservation call answers.
        MutableLiveData<BaseResponse<ReservationResponse>> mutableReserveResponse = new MutableLiveData<>();

        RetrofitClass.getRetrofitInstance().reserveCall(
                userToken,
                reservationModel.getProvider_id(),
                address,
                reservationModel.getLat(),
                reservationModel.getLon(),
                reservationModel.getComment(),
                reservationModel.getTime(),
                DateTimeUtils.toEnNumbers(reservationModel.getDate()),
                reservationModel.getCoupon_id(),
                reservationModel.getCoupon_percentage(),
                reservationModel.getService_ids())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<ReservationResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ReservationResponse> baseResponse) {
                        mutableReserveResponse.setValue(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure is wrapped in a BaseResponse, so observers
                        // do not need a separate error path.
                        mutableReserveResponse.setValue(new BaseResponse<>(e));
                    }
                });

        return mutableReserveResponse;
    }

    public LiveData<BaseResponse<List<CityModel>>> getCity() {
        // Passes the shared disposable so the cities request is also cleared when this ViewModel
        // is.
        return CitiesRepository.citiesRepository().citiesData(disposable);
    }


    /**
     * Clears the same database that reservedServices reads from.
     */
    public void clearDataBase() {
        dataBaseRepo.clearDataBase();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear() disposes of every pending subscription while keeping the container usable.
        // Responses that arrive afterwards are not delivered to the LiveData returned earlier.
        disposable.clear();
    }
}
