/*
 * Requests the article list and exposes it through a LiveData held in a field. Each getArticles
 * call starts a new request and returns that same LiveData. The result, or a BaseResponse wrapping
 * the error, is set on the main thread, so observers of an earlier call also receive later
 * results. Subscriptions are gathered in a CompositeDisposable that is cleared in onCleared.
 */
package com.cyrilio.mutakamil.viewModels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.home.Article;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ArticlesViewModel extends ViewModel {

    private static final String TAG = "ArticlesViewModel";
    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Created once per ViewModel, so a returning observer immediately gets the last value it
     * holds.
     */
    private MutableLiveData<BaseResponse<List<Article>>> articles = new MutableLiveData<>();

    public LiveData<BaseResponse<List<Article>>> getArticles() {

        RetrofitClass.getRetrofitInstance().getArticles()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<Article>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse<List<Article>> listBaseResponse) {
                        articles.setValue(listBaseResponse);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        articles.setValue(new BaseResponse<>(e));
                    }
                });
        // Returned before the request completes. It keeps any previous value until the new
        // response arrives.
        return articles;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.clear();
    }

}
