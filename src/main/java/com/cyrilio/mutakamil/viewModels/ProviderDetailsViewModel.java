/*
 * Backs a provider's detail screen. It loads the provider's details and comments through the
 * Retrofit service, adds the provider to or removes it from favourites via FavoutitesRepo, and
 * passes picked sub-services to DataBaseRepo. Provider id and token must be set first, because the
 * network calls read them from fields. getTotalPrice sums a list of sub-services and publishes the
 * total on the LiveData returned by totalPriceObserve. All subscriptions share one
 * CompositeDisposable, which is cleared in onCleared.
 */
package com.cyrilio.mutakamil.viewModels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.data.DataBaseRepo;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.CommentsModel;
import com.cyrilio.mutakamil.models.provider_details.ProviderDetailsModel;
import com.cyrilio.mutakamil.models.provider_details.SubDepartment;
import com.cyrilio.mutakamil.repositories.FavoutitesRepo;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ProviderDetailsViewModel extends ViewModel {

    private CompositeDisposable disposable ;
    private String userToken;
    /**
     * Read by providerDetails, providerComments and both favourite calls; it stays 0 until
     * setProvider_id runs.
     */
    private int provider_id;
    /**
     * These two ids are only stored and returned by their accessors; no request here reads them.
     */
    private int service_id;
    private int sub_service_id;
    private DataBaseRepo dataBaseRepo;
    /**
     * Written only by getTotalPrice and exposed read-only through totalPriceObserve.
     */
    private MutableLiveData<Double> totalPriceMutable ;

    public ProviderDetailsViewModel() {
        disposable = new CompositeDisposable();
        totalPriceMutable = new MutableLiveData<>();
        dataBaseRepo = DataBaseRepo.dataBaseRepoInstance();
    }

    public LiveData<Double> totalPriceObserve(){
        return totalPriceMutable;
    }

    public int getService_id() {
        return service_id;
    }

    public void setService_id(int service_id) {
        this.service_id = service_id;
    }

    public int getSub_service_id() {
        return sub_service_id;
    }

    public void setSub_service_id(int sub_service_id) {
        this.sub_service_id = sub_service_id;
    }

    public void setProvider_id(int provider_id) {
        this.provider_id = provider_id;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public LiveData<BaseResponse<ProviderDetailsModel>> providerDetails(){

        MutableLiveData<BaseResponse<ProviderDetailsModel>> details = new MutableLiveData<>();

        // A token stored as the text "null" is replaced with an empty string before sending.
        // userToken must not be Java null here, or equals throws NullPointerException.
        if(userToken.equals("null")){
            userToken = "";
        }

        RetrofitClass.getRetrofitInstance()
                .providerDetails(provider_id, userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<ProviderDetailsModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ProviderDetailsModel> ProviderDetailsBaseResponse) {
                        details.setValue(ProviderDetailsBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        details.setValue(new BaseResponse<ProviderDetailsModel>(e));
                    }
                });

        return details;

    }

    public LiveData<BaseResponse> addToFavourite(){

        // The repo is obtained with the current token on each call, and this model's composite is
        // handed over so the repo can register its subscription where onCleared will clear it.
        FavoutitesRepo repo = FavoutitesRepo.getFavouritesRepo(userToken);

        LiveData<BaseResponse> baseResponseLiveData = repo.addToFavourite(disposable, provider_id);

        return baseResponseLiveData;

    }

    public LiveData<BaseResponse> removeFromFav(){

        FavoutitesRepo repo = FavoutitesRepo.getFavouritesRepo(userToken);

        LiveData<BaseResponse> baseResponseLiveData = repo.removeFromFav(disposable, provider_id);

        return baseResponseLiveData;

    }

    public LiveData<BaseResponse<List<CommentsModel>>> providerComments(){

        MutableLiveData<BaseResponse<List<CommentsModel>>> currentData = new MutableLiveData<>();

        // Only the provider id is sent here; unlike providerDetails, no token is attached.
        RetrofitClass.getRetrofitInstance()
                .showProviderComments(provider_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<CommentsModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<CommentsModel>> response) {
                        currentData.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        currentData.setValue(new BaseResponse<List<CommentsModel>>(e));
                    }
                });

        return currentData;

    }

    public void addService(SubDepartment subDepartment){
        dataBaseRepo.addService(subDepartment);
    }

    public void removeService(SubDepartment subDepartment){
        dataBaseRepo.removeService(subDepartment);
    }

    public LiveData<List<SubDepartment>> reservedServices(){
        return dataBaseRepo.reservedServices();
    }

    /**
     * Checks the argument passed in, not the provider_id field it shadows.
     */
    public boolean isServiceExist(int provider_id){
        return dataBaseRepo.isServiceExist(provider_id);
    }

    /**
     * Returns nothing; the total goes out through totalPriceMutable, and because that uses
     * setValue, this method must be called on the main thread.
     */
    public void getTotalPrice( List<SubDepartment> subDepartments) {

        double totalPriceCalc = 0;

        for (SubDepartment subDepartment : subDepartments) {

            // Only the exact text "0.00" means no discount, and then the full price is added;
            // otherwise the discounted price is added. Example: price "150.00" with discount
            // "0.00" adds 150, while price "150.00" with "120.00" adds 120. An empty list
            // publishes 0.0, and a non-numeric string throws NumberFormatException.
            if(subDepartment.getPriceAfterDiscount().equals("0.00"))
                totalPriceCalc+=Double.parseDouble(subDepartment.getPrice());
            else
                totalPriceCalc+=Double.parseDouble(subDepartment.getPriceAfterDiscount());

        }

        totalPriceMutable.setValue(totalPriceCalc);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.clear();
    }
}
