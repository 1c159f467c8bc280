/*
 * Holds the state of a reservation flow and makes its network calls. addDepartment and
 * removeDepartment keep three index-aligned lists and push updated lists to LiveData.
 * getTotalPrice, getProviders and sendRequest read those lists. Address, location, date, time,
 * coupon, provider, reservation id and net price come from setters or checkCoupon and are read
 * later by sendRequest and the payment calls, so those values must be set first. Each Retrofit
 * call runs on the io scheduler, delivers on the main thread into a new LiveData, wraps errors in
 * a BaseResponse and adds its subscription to one CompositeDisposable that onCleared clears.
 */
package com.cyrilio.mutakamil.viewModels.departments;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.models.BankNumberModel;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.cities.CityModel;
import com.cyrilio.mutakamil.models.cities.DistrictModel;
import com.cyrilio.mutakamil.models.home.Department;
import com.cyrilio.mutakamil.models.places.SinglePlace;
import com.cyrilio.mutakamil.models.reservation.ChooseProviderModel;
import com.cyrilio.mutakamil.models.reservation.CouponModel;
import com.cyrilio.mutakamil.models.reservation.ReservationPaymentModel;
import com.cyrilio.mutakamil.models.reservation.ReservationResponse;
import com.cyrilio.mutakamil.repositories.AllDepartmentsRepo;
import com.cyrilio.mutakamil.repositories.CitiesRepository;
import com.cyrilio.mutakamil.repositories.PlacesRepo;
import com.cyrilio.mutakamil.utils.DateTimeUtils;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AllDepartmentsViewModel extends ViewModel {

    private static final String TAG = "AllDepartmentsViewModel";
    /**
     * Null until init runs, so getAllDepartments returns null before that.
     */
    private LiveData<BaseResponse<List<Department>>> allDepartments;
    /**
     * Holds the literal text "null", not a null reference, until setePaymentResponse replaces it,
     * and ePayment sends whatever is stored here.
     */
    private String ePaymentResponse = "null";
    private String address;
    private double lat, lon;
    private String paymentType;
    /**
     * Filled by checkCoupon on a successful response or by the setters, then sent by sendRequest;
     * both stay 0 if neither runs.
     */
    private int coupon_id, coupon_percentage;
    private String date;
    private String time;
    private String userToken;
    /**
     * Every subscription made in this class is added to this one container, so onCleared can
     * dispose them together.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * reservedDepartments, reservedIds and mainDepsIds are parallel lists: addDepartment appends
     * to all three, so index i in each describes the same department, and removeDepartment depends
     * on that alignment.
     */
    private List<Department> reservedDepartments = new ArrayList<>();
    private MutableLiveData<List<Department>> reservedDesLive = new MutableLiveData<>();
    /**
     * Indexed by each department's main list position; addDepartment and removeDepartment flip the
     * added flag of its items.
     */
    private List<Department> subDepsHolder = new ArrayList<>();
    private MutableLiveData<List<Department>> subHolderLive = new MutableLiveData<>();
    private List<Integer> reservedIds = new ArrayList<>();
    private MutableLiveData<String> addressLive = new MutableLiveData<>();
    private List<Integer> mainDepsIds = new ArrayList<>();
    private int providerId;
    /**
     * depId is compared with a department's main id in removeDepartment; cityId is sent with every
     * provider query.
     */
    private int depId, cityId;
    private double finalPrice;
    private double vatValue;
    private String comment;
    private double totalAfterVat;
    /**
     * reservation_id and netPrice are sent by all three payment calls and are 0 until
     * setReservation_id and setNetPrice run.
     */
    private int reservation_id;
    private double netPrice;

    public AllDepartmentsViewModel() {

    }

    public LiveData<BaseResponse<List<Department>>> getAllDepartments() {
        return allDepartments;
    }

    public void setePaymentResponse(String ePaymentResponse) {
        this.ePaymentResponse = ePaymentResponse;
    }

    /**
     * Loads the department list only on the first call; later calls return early and keep the same
     * LiveData instead of asking the repository again.
     */
    public void init() {
        if (allDepartments != null) {
            return;
        }
        allDepartments = AllDepartmentsRepo.departmentsRepoInstance().getAllDepartments(disposable);
    }

    public LiveData<BaseResponse<List<Department>>> getSubDepartments(int depId) {
        return AllDepartmentsRepo.departmentsRepoInstance().getSubDepartments(disposable, depId);
    }

    public List<Department> getReservedDepartments() {
        return reservedDepartments;
    }

    /**
     * Replaces only this list; reservedIds and mainDepsIds keep their entries, so the index
     * alignment that removeDepartment relies on is then up to the caller.
     */
    public void setReservedDepartments(List<Department> reservedDepartments) {
        this.reservedDepartments = reservedDepartments;
    }

    public MutableLiveData<List<Department>> getReservedDesLive() {
        return reservedDesLive;
    }

    /**
     * Observers attached to the old instance stop getting the updates that addDepartment and
     * removeDepartment post.
     */
    public void setReservedDesLive(MutableLiveData<List<Department>> reservedDesLive) {
        this.reservedDesLive = reservedDesLive;
    }

    public List<Department> getSubDepsHolder() {
        return subDepsHolder;
    }

    public void setSubDepsHolder(List<Department> subDepsHolder) {
        this.subDepsHolder = subDepsHolder;
        // LiveData.setValue must be called on the main thread, so this setter has the same rule.
        subHolderLive.setValue(subDepsHolder);
    }

    public LiveData<List<Department>> getSubHolderLive() {
        // Re-sets the current list on every call, so an observer sees edits made in place, such as
        // setAdded flags, even without a new list.
        subHolderLive.setValue(subDepsHolder);
        return subHolderLive;
    }

    /**
     * getMainListPosition must be a valid index into subDepsHolder, or get throws. The department
     * is flagged as added there, then appended to the three parallel lists at the same index, and
     * both LiveData objects are updated.
     */
    public void addDepartment(Department department) {
        Log.i(TAG, "addDepartment: Main Position " + department.getMainListPosition());
        Log.i(TAG, "addDepartment: Reserved Size " + reservedDepartments.size());
        mainDepsIds.add(department.getMainDepId());
        subDepsHolder.get(department.getMainListPosition()).setAdded(true);
        subHolderLive.setValue(subDepsHolder);
        reservedDepartments.add(department);
        reservedIds.add(department.getDepartmentId());
        reservedDesLive.setValue(reservedDepartments);
    }

    public void removeDepartment(Department department) {
        Log.i(TAG, "removeDepartment: reserved SIze " + reservedDepartments.size() + "Department Position " + department.getListPosition());
        // The holder is only changed when the department's main id equals the depId set now.
        if (department.getMainDepId() == depId) {
            subDepsHolder.get(department.getMainListPosition()).setAdded(false);
        }
        // With one entry left, all three lists are cleared without checking that it belongs to the
        // given department.
        if (reservedDepartments.size() == 1) {
            reservedDepartments.clear();
            reservedIds.clear();
            mainDepsIds.clear();
        } else {
            // List.remove(int) removes by position here, because indexOf returns an int. The index
            // is looked up in reservedIds each time, so reservedIds has to be removed last, or the
            // later lookups would miss. If the id is absent, indexOf gives -1 and remove throws
            // IndexOutOfBoundsException. Example: ids [4, 7, 9], removing 7 finds index 1 and
            // removes entry 1 from each list.
            mainDepsIds.remove(reservedIds.indexOf(department.getDepartmentId()));
            reservedDepartments.remove(reservedIds.indexOf(department.getDepartmentId()));
            reservedIds.remove(reservedIds.indexOf(department.getDepartmentId()));
        }
        subHolderLive.setValue(subDepsHolder);
        reservedDesLive.setValue(reservedDepartments);
    }

    public List<Integer> getReservedIds() {
        return reservedIds;
    }

    /**
     * Adds the price after discount when a department has a discount and the plain price
     * otherwise. intValue drops each price's fraction before it is added, so prices 25.75 and 10.5
     * give 35.0, not 36.25. An empty selection returns 0.0.
     */
    public double getTotalPrice() {
        double totalPrice = 0.0;
        for (Department department : reservedDepartments) {
            if (department.getDiscount() == null) {
                totalPrice += department.getDepartmentPrice().intValue();
            } else {
                totalPrice += department.getAfterDiscount().intValue();
            }
        }
        Log.i(TAG, "totalPrice: ");
        return totalPrice;
    }

    /**
     * Returns a new LiveData on every call; a network error becomes a BaseResponse built from the
     * throwable.
     */
    public LiveData<BaseResponse<CouponModel>> checkCoupon(String coupon) {
        MutableLiveData<BaseResponse<CouponModel>> couponData = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().checkCoupon(coupon).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<CouponModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<CouponModel> couponModelBaseResponse) {
                        // setValue notifies active observers at once, before the two fields below
                        // are assigned, so an observer that reads getCoupon_percentage inside its
                        // callback still sees the earlier value.
                        couponData.setValue(couponModelBaseResponse);
                        // Only a true status stores the discount and id; a rejected coupon leaves
                        // any values stored before in place.
                        if (couponModelBaseResponse.getStatus().equals(true)) {
                            coupon_percentage = couponModelBaseResponse.getData().getDiscount();
                            coupon_id = couponModelBaseResponse.getData().getCouponId();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        couponData.setValue(new BaseResponse<>(e));
                    }
                });

        return couponData;
    }

    public void setAddress(String address) {
        this.address = address;
        // Publishes the address at once so observers of addressData see it.
        addressLive.setValue(address);
    }

    public LiveData<String> addressData() {
        // Re-publishes the stored address so a new observer gets it even if it was set before
        // observing.
        addressLive.setValue(address);
        return addressLive;
    }

    public LiveData<BaseResponse<List<CityModel>>> cities() {
        return CitiesRepository.citiesRepository().citiesData(disposable);
    }

    public LiveData<BaseResponse<List<DistrictModel>>> districts(int city_id) {
        return CitiesRepository.citiesRepository().districtsData(disposable, city_id);
    }

    public List<Integer> getMainDepsIds() {
        return mainDepsIds;
    }

    public int getProviderId() {
        return providerId;
    }

    public void setProviderId(int providerId) {
        this.providerId = providerId;
    }

    public int getDepId() {
        return depId;
    }

    public void setDepId(int depId) {
        this.depId = depId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    /**
     * Chooses the request from the two flags. When both are null, getCityProviders is called with
     * false. When only rate is null, isFav is passed on. Any non-null rate uses the high-rate
     * query and ignores isFav. Example: rate null and isFav true calls getCityProviders with true.
     * All three send userToken, cityId and the deduplicated main department ids, so these should
     * be set first.
     */
    public LiveData<BaseResponse<List<ChooseProviderModel>>> getProviders(Boolean rate, Boolean isFav) {
        MutableLiveData<BaseResponse<List<ChooseProviderModel>>> providers = new MutableLiveData<>();
        Single<BaseResponse<List<ChooseProviderModel>>> single = null;
        if (rate == null && isFav == null) {
            single = RetrofitClass.getRetrofitInstance().getCityProviders(userToken, cityId, filteredList(), false);
        } else if (rate == null) {
            single = RetrofitClass.getRetrofitInstance().getCityProviders(userToken, cityId, filteredList(), isFav);
        } else {
            single = RetrofitClass.getRetrofitInstance().getCityProvidersHighRate(userToken, cityId, filteredList(), rate);
        }
        Log.i(TAG, "getProviders: Main List " + mainDepsIds + " Filtered List " + filteredList());
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<ChooseProviderModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<ChooseProviderModel>> chooseProviderModelBaseResponse) {
                        providers.setValue(chooseProviderModelBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        providers.setValue(new BaseResponse<>(e));
                    }
                });
        return providers;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every subscription the calls added, so no callback sets a LiveData after
        // the ViewModel is gone.
        disposable.clear();
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getVatValue() {
        return vatValue;
    }

    public void setVatValue(double vatValue) {
        this.vatValue = vatValue;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public double getTotalAfterVat() {
        return totalAfterVat;
    }

    public void setTotalAfterVat(double totalAfterVat) {
        this.totalAfterVat = totalAfterVat;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public int getCoupon_percentage() {
        return coupon_percentage;
    }

    /******Coupon Details********/
    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setCoupon_percentage(int coupon_percentage) {
        this.coupon_percentage = coupon_percentage;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public LiveData<BaseResponse<ReservationResponse>> sendRequest() {
        // Replaces the comment with this fixed text on every call, so the value stored through
        // setComment is neither logged nor sent.
        comment = " comment ";
        Log.i(TAG, "sendRequest: filtered List = " + filteredList());
        Log.i(TAG, "sendRequest: Provider Id " + providerId + " Time " + time);
        Log.v(TAG, "sendRequest: Reservation Data " +
                " \n Provider Id " + providerId +
                " \n User address " + address +
                " \n User lat " + lat +
                " \n User lon " + lon +
                " \n User comment " + comment +
                " \n User time " + time +
                " \n User date " + DateTimeUtils.toEnNumbers(date) +
                " \n coupon_id  " + coupon_id +
                " \n  coupon_percentage " + coupon_percentage +
                " \n reservedIds " + reservedIds +
                " \n");
        MutableLiveData<BaseResponse<ReservationResponse>> reserveResponse = new MutableLiveData<>();
        // Reads providerId, address, lat, lon, time, date, the coupon fields and reservedIds as
        // they stand at this moment; any not yet set go out as null or 0. date passes through
        // DateTimeUtils.toEnNumbers before it is sent.
        RetrofitClass.getRetrofitInstance().reserveCall(userToken,
                providerId, address, lat, lon, comment, time, DateTimeUtils.toEnNumbers(date),
                coupon_id, coupon_percentage, reservedIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<ReservationResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ReservationResponse> baseResponse) {
                        reserveResponse.setValue(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        reserveResponse.setValue(new BaseResponse<>(e));
                    }
                });
        return reserveResponse;
    }

    public void setReservation_id(int reservation_id) {
        this.reservation_id = reservation_id;
    }

    public void setNetPrice(double netPrice) {
        this.netPrice = netPrice;
    }

    /**
     * Overwrites the model's money_paid with netPrice formatted to two decimals, so 25.5 goes out
     * as "25.50". Locale.ENGLISH keeps a dot as separator and Latin digits on any device locale.
     */
    public MutableLiveData<BaseResponse> bankPayment(ReservationPaymentModel paymentModel) {
        Log.i(TAG, "bankPayment: " + String.valueOf(netPrice));
        paymentModel.setMoney_paid(RequestBody.create(String.format(Locale.ENGLISH, "%.2f", netPrice), MultipartBody.FORM));
        // The reservation id and user token become form-encoded text parts; the other parts come
        // from the model as given.
        RequestBody reservation = RequestBody.create(String.valueOf(reservation_id), MultipartBody.FORM);
        RequestBody user_reservation_token = RequestBody.create(userToken, MultipartBody.FORM);
        MutableLiveData<BaseResponse> mutableLiveData = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().bankPayment(reservation, paymentModel.getMoney_paid(), paymentModel.getPayment_way(),
                user_reservation_token, paymentModel.getBank_number_id(), paymentModel.getBank_convert_img()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<BaseResponse>() {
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

    public MutableLiveData<BaseResponse> onDeliverPayment(String moneyPaid, String paymentWay) {
        Log.d(TAG, "onDeliverPayment: String.valueOf(netPrice) " + String.valueOf(netPrice));
        // Same two-decimal text as bankPayment, for example 40.0 becomes "40.00", while
        // reservation_id and userToken are passed as plain arguments rather than request bodies.
        String paidValue = String.format(Locale.ENGLISH, "%.2f", netPrice);
        Log.d(TAG, "onDeliverPayment: POints " + paidValue + " Payment Way " + paymentWay + " reservation Id " + reservation_id);
        MutableLiveData<BaseResponse> mutableLiveData = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().onDeliverPayment(reservation_id, paidValue,
                paymentWay, userToken).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<BaseResponse>() {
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
     * Sends reservation_id, netPrice, the type from setPaymentType, userToken and the stored
     * ePaymentResponse text.
     */
    public LiveData<BaseResponse> ePayment() {
        MutableLiveData<BaseResponse> liveData = new MutableLiveData<>();
        // The net price goes out as String.valueOf of a double, for example "25.0", not in the
        // "%.2f" form that the other payment calls send.
        RetrofitClass.getRetrofitInstance().ePayment(reservation_id
                , String.valueOf(netPrice), paymentType, userToken, ePaymentResponse).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        liveData.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        liveData.setValue(new BaseResponse<>(e));
                    }
                });
        return liveData;
    }

    /**
     * Uses no stored state; each call makes a new request and returns a new LiveData.
     */
    public LiveData<BaseResponse<List<BankNumberModel>>> bankAccounts() {
        MutableLiveData<BaseResponse<List<BankNumberModel>>> data = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().bankAccounts().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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

    // returns a copy of the main department ids without duplicates
    private List<Integer> filteredList() {
        // The result's order comes from the HashSet, not from the order of selection: mainDepsIds
        // [5, 3, 5] yields the two ids 3 and 5 in set order.
        Set<Integer> depsSet = new HashSet<>(mainDepsIds);
        return new ArrayList<>(depsSet);
    }

    /**
     * Sends the token from setUserToken, so that must be set before this call.
     */
    public LiveData<BaseResponse<List<SinglePlace>>> savedLocations() {
        return PlacesRepo.placesRepoInstance().getAllPlaces(userToken, disposable);
    }
}
