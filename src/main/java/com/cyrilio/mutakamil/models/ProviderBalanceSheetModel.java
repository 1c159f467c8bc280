/*
 * Gson-mapped record of one reservation's money breakdown: date, net, paid, total, added value,
 * commission, remainder, provider share, client name, payment method, coupon percentage,
 * per-service amount, commission agreement and detail lines. Most amounts arrive as Strings, but
 * reservationAddValue is a Double and reservationCouponPercentage an Integer, so callers handle
 * mixed types. Only the payment method is computed: its getter picks between an Arabic and an
 * English field using the language Lingver reports at the moment of the call.
 */
package com.cyrilio.mutakamil.models;

import com.cyrilio.mutakamil.models.client_orders.ReservationDetail;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.yariksoffice.lingver.Lingver;

import java.util.List;

public class ProviderBalanceSheetModel {
    @SerializedName("reservation_id")
    @Expose
    private Integer reservationId;
    @SerializedName("reservation_date")
    @Expose
    private String reservationDate;
    @SerializedName("reservation_net")
    @Expose
    private String reservationNet;
    @SerializedName("reservation_money_pay")
    @Expose
    private String reservationMoneyPay;
    @SerializedName("reservation_total")
    @Expose
    private String reservationTotal;
    /**
     * Double, unlike the String amounts around it: Gson accepts a JSON number or a numeric string
     * here, but non-numeric text fails the whole parse.
     */
    @SerializedName("reservation_add_value")
    @Expose
    private Double reservationAddValue;
    @SerializedName("reservation_commission")
    @Expose
    private String reservationCommission;
    @SerializedName("reservation_rest")
    @Expose
    private String reservationRest;
    @SerializedName("reservation_provider_money")
    @Expose
    private String reservationProviderMoney;
    @SerializedName("reservation_client_name")
    @Expose
    private String reservationClientName;
    /**
     * Holds the Arabic text of the payment method; the English field below is returned instead
     * whenever the language is not exactly "ar".
     */
    @SerializedName("reservation_payment_way")
    @Expose
    private String reservationPaymentWay;

    /**
     * No setter exists for this field, so it is filled only from the JSON key
     * reservation_payment_way_en.
     */
    @SerializedName("reservation_payment_way_en")
    @Expose
    private String reservation_payment_way_en;
    /**
     * Gson reads the element type from this generic declaration, so each entry is built as a
     * ReservationDetail; a missing key leaves null rather than an empty list.
     */
    @SerializedName("reservation_details")
    @Expose
    private List<ReservationDetail> reservationDetails = null;
    /**
     * Integer percentage that is null when absent, so unboxing it for a calculation needs a check
     * first.
     */
    @SerializedName("reservation_coupon_percentage")
    @Expose
    private Integer reservationCouponPercentage;
    @SerializedName("reservation_every_service_money")
    @Expose
    private String reservationEveryServiceMoney;
    @SerializedName("reservation_commission_agreement")
    @Expose
    private String reservationCommissionAgreement;

    public Integer getReservationId() {
        return reservationId;
    }

    public void setReservationId(Integer reservationId) {
        this.reservationId = reservationId;
    }

    public String getReservationDate() {
        return reservationDate;
    }

    public void setReservationDate(String reservationDate) {
        this.reservationDate = reservationDate;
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

    public String getReservationTotal() {
        return reservationTotal;
    }

    public void setReservationTotal(String reservationTotal) {
        this.reservationTotal = reservationTotal;
    }

    public Double getReservationAddValue() {
        return reservationAddValue;
    }

    public void setReservationAddValue(Double reservationAddValue) {
        this.reservationAddValue = reservationAddValue;
    }

    public String getReservationCommission() {
        return reservationCommission;
    }

    public void setReservationCommission(String reservationCommission) {
        this.reservationCommission = reservationCommission;
    }

    public String getReservationRest() {
        return reservationRest;
    }

    public void setReservationRest(String reservationRest) {
        this.reservationRest = reservationRest;
    }

    public String getReservationProviderMoney() {
        return reservationProviderMoney;
    }

    public void setReservationProviderMoney(String reservationProviderMoney) {
        this.reservationProviderMoney = reservationProviderMoney;
    }

    public String getReservationClientName() {
        return reservationClientName;
    }

    public void setReservationClientName(String reservationClientName) {
        this.reservationClientName = reservationClientName;
    }

    public String getReservationPaymentWay() {
        // The language is read at call time, so the same instance returns different text after the
        // app language changes. Example: with "ar" this returns reservationPaymentWay; with "en",
        // or any value other than exactly "ar", it returns reservation_payment_way_en.
        if (Lingver.getInstance().getLanguage().equals("ar")){
            return reservationPaymentWay;
        }else {
            return reservation_payment_way_en;
        }

    }

    /**
     * Writes only the Arabic field, whatever the language: with "en", calling this with "X" leaves
     * getReservationPaymentWay() returning the unchanged English field, not "X".
     */
    public void setReservationPaymentWay(String reservationPaymentWay) {
        this.reservationPaymentWay = reservationPaymentWay;
    }

    public List<ReservationDetail> getReservationDetails() {
        return reservationDetails;
    }

    public void setReservationDetails(List<ReservationDetail> reservationDetails) {
        this.reservationDetails = reservationDetails;
    }

    public Integer getReservationCouponPercentage() {
        return reservationCouponPercentage;
    }

    public void setReservationCouponPercentage(Integer reservationCouponPercentage) {
        this.reservationCouponPercentage = reservationCouponPercentage;
    }

    public String getReservationEveryServiceMoney() {
        return reservationEveryServiceMoney;
    }

    public void setReservationEveryServiceMoney(String reservationEveryServiceMoney) {
        this.reservationEveryServiceMoney = reservationEveryServiceMoney;
    }

    public String getReservationCommissionAgreement() {
        return reservationCommissionAgreement;
    }

    public void setReservationCommissionAgreement(String reservationCommissionAgreement) {
        this.reservationCommissionAgreement = reservationCommissionAgreement;
    }

}
