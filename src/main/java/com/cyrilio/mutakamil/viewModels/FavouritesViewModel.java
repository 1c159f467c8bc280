/*
 * Exposes favourite providers and removal from favourites by delegating to FavoutitesRepo, fetched
 * with the current userToken on every call. The ViewModel's own CompositeDisposable is passed in,
 * so whatever the repository registers there is disposed in onCleared.
 */
package com.cyrilio.mutakamil.viewModels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.cyrilio.mutakamil.models.AllProvidersModel;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.repositories.FavoutitesRepo;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class FavouritesViewModel extends ViewModel {
    private CompositeDisposable disposable = new CompositeDisposable();
    private String userToken;

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public LiveData<BaseResponse<List<AllProvidersModel>>> favouriteProviders(){
        // Set the token first: the repository is obtained with whatever userToken holds at call
        // time.
        return FavoutitesRepo.getFavouritesRepo(userToken).favouriteProviders(disposable);
    }

    public LiveData<BaseResponse> removeFromFav(int providerId){
        return FavoutitesRepo.getFavouritesRepo(userToken).removeFromFav(disposable,providerId);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.clear();
    }
}
