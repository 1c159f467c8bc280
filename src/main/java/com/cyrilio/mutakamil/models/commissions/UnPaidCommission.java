/*
 * Holds one reservation's client, payment and money figures as Gson reads them from JSON.
 * @SerializedName ties each field to a snake_case key, and @Expose keeps the field in play when
 * Gson is built to skip unannotated fields. Amounts, percentages and the agreement value arrive as
 * strings and are returned unparsed, so callers do any arithmetic. The class only stores and
 * returns values, and no field depends on another here.
 */
package com.cyrilio.mutakamil.models.commissions;

import com.cyrilio.mutakamil.models.client_orders.ReservationDetail;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UnPaidCommission {

    /**
     * Boxed Integer, so it stays null when the key is missing or null in the JSON.
     */
    @SerializedName("reservation_id")
    @Expose
    private Integer reservationId;
    @SerializedName("reservation_client_name")
    @Expose
    private String reservationClientName;
    @SerializedName("reservation_payment_way")
    @Expose
    private String reservationPaymentWay;
    /**
     * Starts null and stays null unless the JSON has this key, in which case Gson sets it to the
     * parsed list.
     */
    @SerializedName("reservation_details")
    @Expose
    private List<ReservationDetail> reservationDetails = null;
    /**
     * The amount fields from here down are Strings, not numbers. A value such as "150.5" must be
     * parsed by the caller, and text that is not a number makes Double.parseDouble throw
     * NumberFormatException.
     */
    @SerializedName("reservation_total")
    @Expose
    private String reservationTotal;
    @SerializedName("reservation_commission")
    @Expose
    private String reservationCommission;
    @SerializedName("reservation_add_value")
    @Expose
    private String reservationAddValue;
    /**
     * A percentage kept as text in whatever form the server sent, with no sign or range check
     * here.
     */
    @SerializedName("reservation_coupon_percentage")
    @Expose
    private String reservationCouponPercentage;
    @SerializedName("reservation_every_service_money")
    @Expose
    private String reservationEveryServiceMoney;
    @SerializedName("reservation_net")
    @Expose
    private String reservationNet;
    @SerializedName("reservation_money_pay")
    @Expose
    private String reservationMoneyPay;
    @SerializedName("reservation_rest")
    @Expose
    private String reservationRest;
    @SerializedName("reservation_commission_agreement")
    @Expose
    private String reservationCommissionAgreement;

    /**
     * Returns the boxed value, so unboxing it into an int when the key was absent throws
     * NullPointerException.
     */
    public Integer getReservationId() {
        return reservationId;
    }

    public void setReservationId(Integer reservationId) {
        this.reservationId = reservationId;
    }

    public String getReservationClientName() {
        return reservationClientName;
    }

    public void setReservationClientName(String reservationClientName) {
        this.reservationClientName = reservationClientName;
    }

    public String getReservationPaymentWay() {
        return reservationPaymentWay;
    }

    public void setReservationPaymentWay(String reservationPaymentWay) {
        this.reservationPaymentWay = reservationPaymentWay;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it alter this
     * object; it may also be null.
     */
    public List<ReservationDetail> getReservationDetails() {
        return reservationDetails;
    }

    public void setReservationDetails(List<ReservationDetail> reservationDetails) {
        this.reservationDetails = reservationDetails;
    }

    public String getReservationTotal() {
        return reservationTotal;
    }

    public void setReservationTotal(String reservationTotal) {
        this.reservationTotal = reservationTotal;
    }

    public String getReservationCommission() {
        return reservationCommission;
    }

    public void setReservationCommission(String reservationCommission) {
        this.reservationCommission = reservationCommission;
    }

    public String getReservationAddValue() {
        return reservationAddValue;
    }

    public void setReservationAddValue(String reservationAddValue) {
        this.reservationAddValue = reservationAddValue;
    }

    public String getReservationCouponPercentage() {
        return reservationCouponPercentage;
    }

    public void setReservationCouponPercentage(String reservationCouponPercentage) {
        this.reservationCouponPercentage = reservationCouponPercentage;
    }

    public String getReservationEveryServiceMoney() {
        return reservationEveryServiceMoney;
    }

    public void setReservationEveryServiceMoney(String reservationEveryServiceMoney) {
        this.reservationEveryServiceMoney = reservationEveryServiceMoney;
    }

    public String getReservationNet() {
        return reservationNet;
    }

    public void setReservationNet(String reservationNet) {
        this.reservationNet = reservationNet;
    }

    public String getReservationMoneyPay() {
        return reservationMoneyPay;
    }

    public void setReservationMoneyPay(String reservationMoneyPay) {
        this.reservationMoneyPay = reservationMoneyPay;
    }

    public String getReservationRest() {
        return reservationRest;
    }

    public void setReservationRest(String reservationRest) {
        this.reservationRest = reservationRest;
    }

    /**
     * Returned as raw text exactly as received, with no check or conversion applied.
     */
    public String getReservationCommissionAgreement() {
        return reservationCommissionAgreement;
    }

    public void setReservationCommissionAgreement(String reservationCommissionAgreement) {
        this.reservationCommissionAgreement = reservationCommissionAgreement;
    }


}
