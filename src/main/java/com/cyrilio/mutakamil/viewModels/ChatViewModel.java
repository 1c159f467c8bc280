/*
 * Handles a chat's network calls: loading messages, sending a message with attachments, and
 * opening a chat. setUserToken must be called first, because every request passes the stored
 * userToken. getChatMessages writes into one shared LiveData, while sendChatMessage and openChat
 * each return a fresh LiveData for their single request. All calls subscribe on the IO scheduler
 * and deliver on the main thread. They register with one CompositeDisposable that onCleared
 * empties, which stops any pending request.
 */
package com.cyrilio.mutakamil.viewModels;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.chat.ChatMessage;
import com.cyrilio.mutakamil.models.chat.ChatResponse;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ChatViewModel extends ViewModel {

    private static final String TAG = "ChatViewModel";
    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Shared by every getChatMessages call, so reloading messages updates the same observers with
     * the newest response.
     */
    private MutableLiveData<BaseResponse<ChatResponse>> chatMessages = new MutableLiveData<>();


    /**
     * Null until setUserToken runs, and read when each request starts. A request made before
     * setUserToken passes null as the token.
     */
    private String userToken;

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    /**
     * Starts a request on every call and returns the shared LiveData. That LiveData may still hold
     * the previous response until this one arrives.
     */
    public LiveData<BaseResponse<ChatResponse>> getChatMessages(int clientId) {
        RetrofitClass.getRetrofitInstance().getChatMessages(clientId, userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<ChatResponse>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse<ChatResponse> response) {
                        chatMessages.setValue(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        chatMessages.setValue(new BaseResponse<>(e));
                    }
                });
        return chatMessages;
    }

    /**
     * The text parts and the image and file parts are already built by the caller. They are
     * forwarded unchanged, after clientId and the stored token, in the order sendChatMessage takes
     * them.
     */
    public LiveData<BaseResponse<ChatMessage>> sendChatMessage(
            int clientId,
            RequestBody uniqueCode,
            RequestBody
                    type,
            RequestBody message,
            MultipartBody.Part image,
            MultipartBody.Part file) {
        // A LiveData is created per call, so each sent message reports its own success or failure
        // to the code that sent it.
        MutableLiveData<BaseResponse<ChatMessage>> chatMessage = new MutableLiveData<>();

        RetrofitClass.getRetrofitInstance().sendChatMessage(
                clientId,
                userToken,
                uniqueCode,
                type,
                message,
                image,
                file

        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<ChatMessage>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        Log.d(TAG, "onSubscribe: sendChatMessage");
                        // Registering here means a send still in flight is disposed when the
                        // ViewModel is cleared, and its LiveData then never receives a value.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse<ChatMessage> response) {
                        Log.d(TAG, "onSuccess: sendChatMessage");
                        chatMessage.setValue(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.d(TAG, "onError: sendChatMessage" + e.getMessage());
                        chatMessage.setValue(new BaseResponse<>(e));
                    }
                });
        return chatMessage;
    }

    /**
     * The result uses the raw BaseResponse type, so observers get no typed payload. channelId is
     * boxed as Integer and passed straight to openChat with the token.
     */
    public LiveData<BaseResponse> openChat(Integer channelId) {
        MutableLiveData<BaseResponse> openChatResponse = new MutableLiveData<>();

        RetrofitClass.getRetrofitInstance().openChat(
                channelId,
                userToken

        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        Log.d(TAG, "onSubscribe: openChat");
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResponse response) {
                        Log.d(TAG, "onSuccess: openChat");
                        openChatResponse.setValue(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.d(TAG, "onError: openChat");
                        // new BaseResponse<>(e) wraps the failure so observers still get exactly
                        // one value, even though the LiveData holds the raw type.
                        openChatResponse.setValue(new BaseResponse<>(e));
                    }
                });
        return openChatResponse;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every pending request, so no callback calls setValue after the ViewModel
        // is gone.
        disposable.clear();
    }
}
