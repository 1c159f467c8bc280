/*
 * Keeps a local list of chosen places and wraps the saved-location requests for one user.
 * addLocation appends to an in-memory list and reposts it through singlePlaces. getAllPlaces,
 * saveLocation and removePlace send userToken to the server, so setUserToken must be called before
 * any of them.
 */
package com.cyrilio.mutakamil.viewModels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.places.SinglePlace;
import com.cyrilio.mutakamil.repositories.PlacesRepo;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SavedLocationsViewModel extends ViewModel {
    private static final String TAG = "SavedLocationsViewModel";

    /**
     * Each instance of this ViewModel has its own composite, disposed in onCleared. The same
     * composite is passed to PlacesRepo.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Local list that only addLocation grows; none of the server responses fill it.
     */
    private List<SinglePlace> places = new ArrayList<>();
    private MutableLiveData<List<SinglePlace>> singlePlaces = new MutableLiveData<>();
    private MutableLiveData<BaseResponse<List<SinglePlace>>> placesLiveData = new MutableLiveData<>();
    private SinglePlace location;
    private String userToken;

    public LiveData<List<SinglePlace>> getSinglePlaces() {
        return singlePlaces;
    }

    public void addLocation(SinglePlace location) {
        places.add(location);
        // The same list instance is posted each time, so observers receive the whole accumulated
        // list; for example, the third add posts a list of three places.
        singlePlaces.setValue(places);
    }

    @Override
    protected void onCleared() {
        // dispose() rather than clear() leaves the composite disposed, so any subscription added
        // to it afterwards is disposed at once.
        disposable.dispose();
        super.onCleared();
    }

    public LiveData<BaseResponse<List<SinglePlace>>> getAllPlaces() {
        // The repo's LiveData also replaces the placesLiveData field, and each call asks the repo
        // for a new result.
        return placesLiveData = PlacesRepo.placesRepoInstance().getAllPlaces(userToken, disposable);
    }

    public LiveData<BaseResponse> saveLocation(SinglePlace singlePlace) {
        MutableLiveData<BaseResponse> saveResponse = new MutableLiveData<>();
        // Only the title, latitude and longitude of singlePlace are sent.
        RetrofitClass.getRetrofitInstance().saveLocation(userToken, singlePlace.getPlaceTitle(), singlePlace.getPlaceLat(), singlePlace.getPlaceLon())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        saveResponse.setValue(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        saveResponse.setValue(new BaseResponse<>(e));
                    }
                });

        return saveResponse;
    }

    public LiveData<BaseResponse> removePlace(int place_id) {
        MutableLiveData<BaseResponse> liveData = new MutableLiveData<>();
        // In this call, place_id comes before the token in the argument order.
        RetrofitClass.getRetrofitInstance().removePlace(place_id, userToken)
                .subscribeOn(Schedulers.io())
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

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
