/*
 * Runs the network calls for a provider's own services: listing the services already added,
 * listing the sub-services of one department, adding or removing a service, and adding an offer to
 * a service. Each call is made on the io scheduler, and its result is delivered on the main thread
 * into a SingleLiveEvent kept for that operation alone, which the UI reads through the matching
 * accessor. A failure is wrapped as a BaseResponse built from the Throwable, so observers get
 * successes and errors on the same stream and check getThrowable first. Each subscription made
 * here joins one shared CompositeDisposable, which onCleared empties. setUserToken has to be
 * called before the calls that send the token, because the field starts null.
 */
package com.cyrilio.mutakamil.ui.fragments.provider_services;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.connection.SingleLiveEvent;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.SubServiceModel;
import com.cyrilio.mutakamil.models.home.Department;
import com.cyrilio.mutakamil.models.provider_details.SubDepartment;
import com.cyrilio.mutakamil.models.provider_services.AddServiceModel;
import com.cyrilio.mutakamil.repositories.AllDepartmentsRepo;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProviderServicesViewModel extends ViewModel {

    /**
     * Holds every subscription started by this ViewModel, so that onCleared can cancel calls that
     * are still in flight.
     */
    private CompositeDisposable disposable;

    /**
     * Each operation writes only to its own event, so an observer of one operation never receives
     * another operation's result.
     */
    private SingleLiveEvent<BaseResponse<List<SubDepartment>>> providerServicesEvent;
    private SingleLiveEvent<BaseResponse<List<SubServiceModel>>> subServiceEvent;

    private SingleLiveEvent<BaseResponse> addServiceEvent;
    private SingleLiveEvent<BaseResponse> removeServiceEvent;
    private SingleLiveEvent<BaseResponse> addNewOfferEvent;

    /**
     * Null until setUserToken runs; providerServices, addService, removeService and addNewOffer
     * all send it as the request token.
     */
    private String userToken;

    public ProviderServicesViewModel(){
        disposable = new CompositeDisposable();
        providerServicesEvent = new SingleLiveEvent<>();
        subServiceEvent = new SingleLiveEvent<>();

        addServiceEvent = new SingleLiveEvent<>();
        removeServiceEvent = new SingleLiveEvent<>();
        addNewOfferEvent = new SingleLiveEvent<>();

    }

    public void setUserToken(String userToken){
        this.userToken = userToken;
    }



    /**
     * The result or error is stored in providerServicesEvent and read through servicesObserver;
     * observeOn puts setValue on the main thread, which LiveData.setValue requires.
     */
    void providerServices() {
        RetrofitClass.getRetrofitInstance().getProviderAddedServices(userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<SubDepartment>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<SubDepartment>> services) {
                        providerServicesEvent.setValue(services);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable becomes a response object, so the observer tells failure
                        // apart by a non-null getThrowable rather than by a separate stream.
                        providerServicesEvent.setValue(new BaseResponse<>(e));
                    }
                });
    }


    LiveData<BaseResponse<List<SubDepartment>>> servicesObserver(){
        return providerServicesEvent;
    }


    /**
     * Delegates to the department repository and hands it this ViewModel's disposable container,
     * returning whatever LiveData the repository gives back.
     */
    LiveData<BaseResponse<List<Department>>> mainServices(){
        return (AllDepartmentsRepo.departmentsRepoInstance().getAllDepartments(disposable));
    }

    LiveData<BaseResponse> addOfferObserver(){
        return addNewOfferEvent;
    }

    /**
     * Starts the request and returns the shared event at once; the value arrives later, and every
     * call returns the same LiveData instance.
     */
    LiveData<BaseResponse<List<SubServiceModel>>> subServices(int serviceId){
            RetrofitClass.getRetrofitInstance().subServicesCall(serviceId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<BaseResponse<List<SubServiceModel>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onSuccess(BaseResponse<List<SubServiceModel>> listBaseResponse) {
                            subServiceEvent.setValue(listBaseResponse);
                        }

                        @Override
                        public void onError(Throwable e) {
                            subServiceEvent.setValue(new BaseResponse<>(e));
                        }
                    });

        return subServiceEvent;
    }


    void addService(AddServiceModel addServiceModel){
        // The token is sent as a multipart form text part, and the other fields are passed exactly
        // as the model returns them.
        RetrofitClass.getRetrofitInstance().addService(
                RequestBody.create(userToken, MultipartBody.FORM),
                addServiceModel.getName(),
                addServiceModel.getNameEn(),
                addServiceModel.getPrice(),
                addServiceModel.getDepartment_id(),
                addServiceModel.getSub_department_id(),
                addServiceModel.getImage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        addServiceEvent.setValue(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        addServiceEvent.setValue(new BaseResponse<>(e));
                    }
                });
    }


    /**
     * Sends the token and the service id; the outcome goes to removeServiceEvent, which the
     * no-argument removeService overload returns.
     */
    void removeService(int serviceId){
        RetrofitClass.getRetrofitInstance().removeService(userToken, serviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        removeServiceEvent.setValue(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        removeServiceEvent.setValue(new BaseResponse<>(e));
                    }
                });
    }


    LiveData<BaseResponse> addServiceObserver(){
        return addServiceEvent;
    }

    /**
     * This overload only exposes the event; it starts no request, unlike removeService(int).
     */
    LiveData<BaseResponse> removeService(){
        return removeServiceEvent;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every subscription in the container but leaves it usable, unlike dispose.
        disposable.clear();
    }

    /**
     * The offer price is sent as text, together with the token and the service id; the result is
     * read through addOfferObserver.
     */
    public void addNewOffer(String offerPrice, int serviceId) {
        RetrofitClass.getRetrofitInstance().addServiceOffer(userToken,offerPrice, serviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        addNewOfferEvent.setValue(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        addNewOfferEvent.setValue(new BaseResponse<>(e));
                    }
                });
    }
}
