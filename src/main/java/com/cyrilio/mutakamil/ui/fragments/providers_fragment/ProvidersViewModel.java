/*
 * Holds the query state for listing providers (token, department id and sub-department id) and
 * runs paged provider requests on the io scheduler. Each response, or a failure wrapped as a
 * BaseResponse, is posted on the main thread to one shared event that the fragment observes.
 * Adding and removing favourites is handed to FavoutitesRepo, together with the token and the
 * shared disposable container. The setters must run before getServiceProviders, since the fields
 * start null.
 */
package com.cyrilio.mutakamil.ui.fragments.providers_fragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.connection.SingleLiveEvent;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.ServiceProvidersModel;
import com.cyrilio.mutakamil.repositories.FavoutitesRepo;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ProvidersViewModel extends ViewModel {


    /**
     * Holds the subscriptions started here; onCleared cancels them.
     */
    private CompositeDisposable disposable;
    /**
     * Every page and tab request writes to this one event, so the observer gets each response in
     * the order that responses finish.
     */
    private SingleLiveEvent<BaseResponse<List<ServiceProvidersModel>>> providersEvent;
    private String userToken;
    /**
     * Kept as strings and sent unchanged with each provider request; a missing id arrives here as
     * "0".
     */
    private String department_id;
    private String sub_department_id;


    public void setSub_department_id(String sub_department_id) {
        this.sub_department_id = sub_department_id;
    }

    public void setDepartment_id(String department_id) {
        this.department_id = department_id;
    }


    public ProvidersViewModel(){
        disposable = new CompositeDisposable();
        providersEvent = new SingleLiveEvent<>();
    }

    public void setUserToken(String userToken){
        this.userToken = userToken;
    }

    LiveData<BaseResponse<List<ServiceProvidersModel>>> observeProviders(){
        return providersEvent;
    }

    /**
     * Sends the token and both stored ids together with the page, city and type; a failure arrives
     * as a BaseResponse carrying the Throwable, so callers check getThrowable before getStatus.
     */
    void getServiceProviders(int page, int cityId, String type){
        RetrofitClass.getRetrofitInstance()
                .serviceProviders(userToken, page, department_id, sub_department_id,cityId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<ServiceProvidersModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<ServiceProvidersModel>> providersResponse) {
                        providersEvent.setValue(providersResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        providersEvent.setValue(new BaseResponse<>(e));
                    }
                });
    }

    /**
     * The repository is fetched with the current token on each call and given the shared
     * disposable container.
     */
    LiveData<BaseResponse> addToFavorite(int providerId) {
        return FavoutitesRepo.getFavouritesRepo(userToken).addToFavourite(disposable, providerId);
    }

    LiveData<BaseResponse> removeFromFav(int providerId) {
        return FavoutitesRepo.getFavouritesRepo(userToken).removeFromFav(disposable, providerId);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes any provider or favourite subscription still held when the ViewModel ends.
        disposable.clear();
    }
}
