/*
 * Maps one JSON record about the money side of a reservation into Java fields through Gson. Each
 * field's @SerializedName gives the JSON key, and @Expose marks it for inclusion when Gson is
 * built to require that annotation. Most amounts arrive as strings and are kept as text, while the
 * added value and commission are held as doubles. Keys missing from the JSON leave strings null
 * and doubles at 0.0.
 */
package com.cyrilio.mutakamil.models.balances;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DueModel {

    @SerializedName("reservation_id")
    @Expose
    private String reservationId;
    @SerializedName("reservation_date")
    @Expose
    private String reservationDate;
    /**
     * Money amounts are strings, so any arithmetic on them needs a parse first, and a value that
     * is not numeric only fails at that parse, not while reading the JSON.
     */
    @SerializedName("reservation_money_required")
    @Expose
    private String reservationMoneyRequired;
    @SerializedName("reservation_money_paid")
    @Expose
    private String reservationMoneyPaid;
    @SerializedName("reservation_total")
    @Expose
    private String reservationTotal;
    /**
     * Held as double, unlike the string amounts around it, so it can be used in arithmetic
     * directly.
     */
    @SerializedName("reservation_add_value")
    @Expose
    private double reservationAddValue;
    @SerializedName("reservation_commission_money")
    @Expose
    private double reservationCommissionMoney;
    /**
     * The JSON key and the Java name are both admin_agree; only a getter is offered, so the value
     * is set by Gson filling the field directly.
     */
    @SerializedName("admin_agree")
    @Expose
    private String admin_agree;

    public String getAdmin_agree() {
        return admin_agree;
    }

    @SerializedName("reservation_rest")
    @Expose
    private String reservationRest;
    @SerializedName("provider_id")
    @Expose
    private String providerId;
    @SerializedName("required_from_provider")
    @Expose
    private String requiredFromProvider;
    @SerializedName("payable_to_provider")
    @Expose
    private String payableToProvider;
    @SerializedName("status")
    @Expose
    private String status;

    public String getReservationId() {
        return reservationId;
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    public String getReservationDate() {
        return reservationDate;
    }

    public void setReservationDate(String reservationDate) {
        this.reservationDate = reservationDate;
    }

    public String getReservationMoneyRequired() {
        return reservationMoneyRequired;
    }

    public void setReservationMoneyRequired(String reservationMoneyRequired) {
        this.reservationMoneyRequired = reservationMoneyRequired;
    }

    public String getReservationMoneyPaid() {
        return reservationMoneyPaid;
    }

    public void setReservationMoneyPaid(String reservationMoneyPaid) {
        this.reservationMoneyPaid = reservationMoneyPaid;
    }

    public String getReservationTotal() {
        return reservationTotal;
    }

    public void setReservationTotal(String reservationTotal) {
        this.reservationTotal = reservationTotal;
    }

    public double getReservationAddValue() {
        return reservationAddValue;
    }

    /**
     * Takes an Integer that is unboxed and widened to double when stored, so 15 becomes 15.0 and a
     * null argument throws NullPointerException; Gson does not call this setter when parsing.
     */
    public void setReservationAddValue(Integer reservationAddValue) {
        this.reservationAddValue = reservationAddValue;
    }

    public double getReservationCommissionMoney() {
        return reservationCommissionMoney;
    }

    /**
     * Same Integer to double conversion as setReservationAddValue, including the
     * NullPointerException on null.
     */
    public void setReservationCommissionMoney(Integer reservationCommissionMoney) {
        this.reservationCommissionMoney = reservationCommissionMoney;
    }

    public String getReservationRest() {
        return reservationRest;
    }

    public void setReservationRest(String reservationRest) {
        this.reservationRest = reservationRest;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public String getRequiredFromProvider() {
        return requiredFromProvider;
    }

    public void setRequiredFromProvider(String requiredFromProvider) {
        this.requiredFromProvider = requiredFromProvider;
    }

    public String getPayableToProvider() {
        return payableToProvider;
    }

    public void setPayableToProvider(String payableToProvider) {
        this.payableToProvider = payableToProvider;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
