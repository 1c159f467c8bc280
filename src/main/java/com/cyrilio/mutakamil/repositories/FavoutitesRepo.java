/*
 * Sends the favourites list, add and remove requests through the client API on an IO thread, and
 * posts each reply on the main thread into a LiveData made for that one call. One shared instance
 * holds the token, and all three methods read it when they are called, so getFavouritesRepo must
 * run first. A later getFavouritesRepo call with another token changes what every holder of the
 * instance sends. Each subscription is added to the caller's CompositeDisposable, so disposing it
 * drops replies still in flight, and their LiveData never gets a value.
 */
package com.cyrilio.mutakamil.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.models.AllProvidersModel;
import com.cyrilio.mutakamil.models.BaseResponse;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The client's favourite providers. getFavouritesRepo sets the token the next calls send. Each
 * call returns a new LiveData that gets one value: the server reply, or a BaseResponse wrapping
 * the error.
 */
public class FavoutitesRepo {
    /**
     * Created by the first getFavouritesRepo call and reused by every later one.
     */
    private static FavoutitesRepo instance;
    /**
     * Null until getFavouritesRepo runs. Every getFavouritesRepo call overwrites it, with null too
     * if null is passed.
     */
    private String userToken;

    public static FavoutitesRepo getFavouritesRepo(String userToken) {
        if (instance == null) {
            instance = new FavoutitesRepo();
        }
        // Assigned even when the instance already exists, so the latest caller's token wins.
        // Getting the repo with token A and then with B leaves both holders sending B.
        instance.userToken = userToken;
        return instance;
    }

    public LiveData<BaseResponse<List<AllProvidersModel>>> favouriteProviders(CompositeDisposable disposable) {
        // A fresh LiveData per call, so two calls never share a reply. An observer that attaches
        // after the value has arrived still receives it, because LiveData keeps its last value.
        MutableLiveData<BaseResponse<List<AllProvidersModel>>> favourites = new MutableLiveData<>();
        RetrofitClass.getClientApiInterface().getFavourites(userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<AllProvidersModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here lets the caller cancel the request by disposing its
                        // CompositeDisposable. After that, neither onSuccess nor onError runs.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<AllProvidersModel>> listBaseResponse) {
                        // setValue is allowed here because observeOn moved this callback to the
                        // main thread.
                        favourites.setValue(listBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures, and HTTP error statuses that Retrofit turns into
                        // errors, are wrapped in a BaseResponse. Observers get one type either way
                        // and tell failure from success by its contents.
                        favourites.setValue(new BaseResponse<>(e));
                    }
                });
        return favourites;
    }

    public LiveData<BaseResponse> addToFavourite(CompositeDisposable disposable, int providerId) {
        MutableLiveData<BaseResponse> response = new MutableLiveData<>();
        // The token goes first here, then the provider id.
        RetrofitClass.getClientApiInterface().addToFavourite(userToken, providerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        response.setValue(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        response.setValue(new BaseResponse<>(e));
                    }
                });
        return response;
    }

    /**
     * providerId fills the {id} of the remove path.
     */
    public LiveData<BaseResponse> removeFromFav(CompositeDisposable disposable, int providerId) {
        MutableLiveData<BaseResponse> response = new MutableLiveData<>();
        // The argument order is the reverse of addToFavourite: the id goes first, then the token.
        RetrofitClass.getClientApiInterface().removeFavourite(providerId, userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        response.setValue(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        response.setValue(new BaseResponse<>(e));
                    }
                });
        return response;
    }
}
