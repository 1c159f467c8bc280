/*
 * Holds the parts of a multipart request as a mutable bean. Five values are already encoded as
 * OkHttp RequestBody objects and one image is a MultipartBody.Part, while three plain numbers sit
 * beside them and are not request parts. Nothing is validated or converted here, so callers must
 * build each body before setting it.
 */
package com.cyrilio.mutakamil.models.commissions;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PayCommissionModel {
    /**
     * These four parts and the image part are package-private, so other classes in this package
     * can read or replace them directly and bypass the setters.
     */
    RequestBody reservation_id;
    RequestBody commission_money;
    RequestBody payment_way;
    RequestBody e_payment_response;
    private RequestBody bank_number_id;
    MultipartBody.Part bank_convert_img;
    /**
     * Primitive fields default to 0 or 0.0, so an unset position, amount or reservation id cannot
     * be told apart from a real zero.
     */
    private int position;
    private double moneyToPay;
    private int reservationIdInt;

    /**
     * Leaves every request part null, so any part the request needs has to be set before it is
     * used.
     */
    public PayCommissionModel() {
    }

    public RequestBody getBank_number_id() {
        return bank_number_id;
    }

    public void setBank_number_id(RequestBody bank_number_id) {
        this.bank_number_id = bank_number_id;
    }

    public int getReservationIdInt() {
        return reservationIdInt;
    }

    public void setReservationIdInt(int reservationIdInt) {
        this.reservationIdInt = reservationIdInt;
    }

    public double getMoneyToPay() {
        return moneyToPay;
    }
    public void setMoneyToPay(double moneyToPay) {
        this.moneyToPay = moneyToPay;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public RequestBody getReservation_id() {
        return reservation_id;
    }

    public void setReservation_id(RequestBody reservation_id) {
        this.reservation_id = reservation_id;
    }

    public RequestBody getCommission_money() {
        return commission_money;
    }

    public void setCommission_money(RequestBody commission_money) {
        this.commission_money = commission_money;
    }

    public RequestBody getPayment_way() {
        return payment_way;
    }

    public void setPayment_way(RequestBody payment_way) {
        this.payment_way = payment_way;
    }

    public RequestBody getE_payment_response() {
        return e_payment_response;
    }

    public void setE_payment_response(RequestBody e_payment_response) {
        this.e_payment_response = e_payment_response;
    }

    public MultipartBody.Part getBank_convert_img() {
        return bank_convert_img;
    }

    public void setBank_convert_img(MultipartBody.Part bank_convert_img) {
        this.bank_convert_img = bank_convert_img;
    }
}
