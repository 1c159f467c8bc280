/*
 * Generic envelope around a server reply: the payload of type T sits in data, beside shared fields
 * for status, message, errors, paging meta and links, wallet and point figures, and chat data. The
 * two constructors wrap either a payload or a Throwable and leave the other null, so a consumer
 * checks getThrowable() before reading getData().
 */
package com.cyrilio.mutakamil.models;

import com.cyrilio.mutakamil.models.base_response.Links;
import com.cyrilio.mutakamil.models.base_response.Meta;
import com.cyrilio.mutakamil.models.chat.ChatData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseResponse<T> {

    @SerializedName("meta")
    @Expose
    private Meta meta;
    @SerializedName("links")
    @Expose
    private Links links;

    @SerializedName("pointCount")
    @Expose
    private String pointCount;

    @SerializedName("wallet_text")
    @Expose
    private String walletText;

    private Boolean status;
    /**
     * Boxed status above is null when its key is missing, so using getStatus() directly as a
     * condition would then throw NullPointerException.
     */
    private String message;

    private String image_url;

    public String getName() {
        return name;
    }

    private String name;
    private List<String> error;

    @SerializedName("chat_data")
    @Expose
    private ChatData chatData;

    public String getImage_url() {
        return image_url;
    }

    public String getPointCount() {
        return pointCount;
    }

    public String getWallet() {
        return wallet;
    }

    public String getWalletText() {
        return walletText;
    }

    @SerializedName("wallet")
    @Expose
    private String wallet;

    private String payment_required;
    private String payable;

    public ChatData getChatData() {
        return chatData;
    }

    public List<String> getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
    private String all_balance;

    /**
     * T is erased at runtime, so Gson can build a typed payload here only when it is given the
     * full generic type, for example through a TypeToken; otherwise it produces maps and lists.
     */
    private T data;

    public BaseResponse(T data) {
        this.data = data;
    }

    private Throwable throwable;

    /**
     * Error path: only throwable is set, and data stays null.
     */
    public BaseResponse(Throwable throwable) {
        this.throwable = throwable;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getAll_balance() {
        return all_balance;
    }

    public void setAll_balance(String all_balance) {
        this.all_balance = all_balance;
    }



    public T getData() {
        return data;
    }


    public Links getLinks() {
        return links;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public String getPayment_required() {
        return payment_required;
    }

    public String getPayable() {
        return payable;
    }
}
