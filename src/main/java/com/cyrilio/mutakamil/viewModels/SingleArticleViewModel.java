/*
 * Fetches one article by id and returns it as a LiveData that receives either the server's
 * BaseResponse or one built from the error. Each call creates its own LiveData and adds its
 * subscription to a composite that onCleared clears.
 */
package com.cyrilio.mutakamil.viewModels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.models.ArticleModel;
import com.cyrilio.mutakamil.models.BaseResponse;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SingleArticleViewModel extends ViewModel {
    private CompositeDisposable disposable = new CompositeDisposable();

    public LiveData<BaseResponse<ArticleModel>> singleArticle(int articleId) {
        MutableLiveData<BaseResponse<ArticleModel>> article = new MutableLiveData<>();
        // This request sends no user token. It runs on the io scheduler, and results are delivered
        // to the main thread, where setValue must be called.
        RetrofitClass.getRetrofitInstance().singleArticle(articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<ArticleModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ArticleModel> articleModelBaseResponse) {
                        article.setValue(articleModelBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        article.setValue(new BaseResponse<>(e));
                    }
                });
        return article;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Clearing after super.onCleared disposes of any article request still in flight, so it
        // cannot post into the LiveData later.
        disposable.clear();
    }
}
