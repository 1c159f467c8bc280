/*
 * Runs the chat list request and hands its result to the UI as LiveData. Each allChats call makes
 * its own MutableLiveData and subscribes the request on the IO scheduler, with results delivered
 * on the main thread. Success publishes the server response. Failure publishes a BaseResponse that
 * wraps the throwable, and callers test for it with getThrowable. Every subscription goes into one
 * shared CompositeDisposable, which is cleared when the ViewModel ends.
 */
package com.cyrilio.mutakamil.ui.fragments.all_chats_fragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.models.AllChatsModel;
import com.cyrilio.mutakamil.models.BaseResponse;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AllChatsViewModel extends ViewModel {
    /**
     * Gathers the subscriptions from every allChats call so onCleared can cancel them all at once.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    LiveData<BaseResponse<List<AllChatsModel>>> allChats(String userToken) {
        MutableLiveData<BaseResponse<List<AllChatsModel>>> mutableLiveData = new MutableLiveData<>();
        // Results must come back on the main thread, because LiveData.setValue throws when it is
        // called from any other thread.
        RetrofitClass.getRetrofitInstance().getAllChats(userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<AllChatsModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<AllChatsModel>> listBaseResponse) {
                        mutableLiveData.setValue(listBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Turns the error into a response value, so the observer gets a single
                        // emission whether the call succeeds or fails.
                        mutableLiveData.setValue(new BaseResponse<>(e));
                    }
                });
        return mutableLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes pending requests so no callback sets a value after the ViewModel is gone.
        // clear, unlike dispose, leaves the container usable.
        disposable.clear();
    }
}
