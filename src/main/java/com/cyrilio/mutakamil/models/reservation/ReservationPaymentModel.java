/*
 * Groups the parts of a reservation payment upload as OkHttp multipart pieces: bank number id,
 * amount paid and payment way as RequestBody text parts, and bank_convert_img as a file part.
 */
package com.cyrilio.mutakamil.models.reservation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ReservationPaymentModel {
    public RequestBody getBank_number_id() {
        return bank_number_id;
    }

    public void setBank_number_id(RequestBody bank_number_id) {
        this.bank_number_id = bank_number_id;
    }

    public RequestBody getMoney_paid() {
        return money_paid;
    }

    public void setMoney_paid(RequestBody money_paid) {
        this.money_paid = money_paid;
    }

    public RequestBody getPayment_way() {
        return payment_way;
    }

    public void setPayment_way(RequestBody payment_way) {
        this.payment_way = payment_way;
    }

    public MultipartBody.Part getBank_convert_img() {
        return bank_convert_img;
    }

    public void setBank_convert_img(MultipartBody.Part bank_convert_img) {
        this.bank_convert_img = bank_convert_img;
    }

    /**
     * Package-private, so classes in this package can read or assign these fields without the
     * setters. Each field stays null until it is assigned.
     */
    RequestBody bank_number_id;
    RequestBody money_paid;
    RequestBody payment_way;
    MultipartBody.Part bank_convert_img;

}
