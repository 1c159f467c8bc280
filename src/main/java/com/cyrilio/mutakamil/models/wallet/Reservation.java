/*
 * Maps the reservation nested in a WalletTransaction, with one field for each reservation_* key in
 * the server's JSON. Most values, including client and provider ids, coordinates, totals and
 * dates, arrive and stay as text, so callers parse what they need. The two end flags are boxed
 * Booleans and the cancel reason is left untyped. Each field has a matching getter and setter, and
 * nothing is derived or checked here.
 */
package com.cyrilio.mutakamil.models.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Reservation {

    /**
     * Boxed, so this is null when the response omits the key, and unboxing it into an int then
     * throws NullPointerException.
     */
    @SerializedName("reservation_id")
    @Expose
    private Integer reservationId;
    @SerializedName("reservation_address")
    @Expose
    private String reservationAddress;
    /**
     * This text value comes from its own key, apart from the Double below, so Gson parses the two
     * independently and they need not agree.
     */
    @SerializedName("reservation_addValue")
    @Expose
    private String reservationAddValue;
    /**
     * Boxed Double, which is null when the value is absent or JSON null, so check it before
     * calling doubleValue().
     */
    @SerializedName("reservation_addedValue ")
    @Expose
    private Double reservationAddedValue;
    /**
     * Coordinates are text: Double.parseDouble turns "24.7" into 24.7, but it throws
     * NullPointerException on null and NumberFormatException on empty or non-numeric text.
     */
    @SerializedName("reservation_lat")
    @Expose
    private String reservationLat;
    @SerializedName("reservation_lon")
    @Expose
    private String reservationLon;
    @SerializedName("reservation_comment")
    @Expose
    private String reservationComment;
    /**
     * Date and time are separate raw strings with no enforced format, so any parsing must match
     * what the server sends.
     */
    @SerializedName("reservation_date")
    @Expose
    private String reservationDate;
    /**
     * Raw text, so any comparison against a status must match the server's exact spelling and
     * case.
     */
    @SerializedName("reservation_status")
    @Expose
    private String reservationStatus;
    @SerializedName("reservation_time")
    @Expose
    private String reservationTime;
    /**
     * Kept as text, so parse it with Double.parseDouble or new BigDecimal before arithmetic,
     * because + on two Strings concatenates them.
     */
    @SerializedName("reservation_total")
    @Expose
    private String reservationTotal;
    @SerializedName("reservation_net")
    @Expose
    private String reservationNet;
    @SerializedName("reservation_paymentType")
    @Expose
    private String reservationPaymentType;
    /**
     * Typed as Object, so Gson fills it with whatever the JSON holds: a String for text, a Double
     * for any number by default, a map or list for structured values, or null.
     */
    @SerializedName("reservation_cancel_reason")
    @Expose
    private Object reservationCancelReason;
    @SerializedName("reservation_provider_name")
    @Expose
    private String reservationProviderName;
    /**
     * Client and provider ids are Strings, unlike the Integer reservationId. Integer.valueOf is
     * needed before a numeric comparison, and it throws NumberFormatException on null or non-digit
     * text.
     */
    @SerializedName("reservation_client_id")
    @Expose
    private String reservationClientId;
    @SerializedName("reservation_provider_id")
    @Expose
    private String reservationProviderId;
    @SerializedName("reservation_money_pay")
    @Expose
    private String reservationMoneyPay;
    @SerializedName("reservation_client_name")
    @Expose
    private String reservationClientName;
    @SerializedName("reservation_client_image")
    @Expose
    private String reservationClientImage;
    @SerializedName("reservation_provider_image")
    @Expose
    private String reservationProviderImage;
    /**
     * Boxed Booleans have three states: true, false, or null when the key is missing, and
     * Boolean.TRUE.equals(...) reads null as false.
     */
    @SerializedName("reservation_if_provider_end")
    @Expose
    private Boolean reservationIfProviderEnd;

    public String getReservation_rest() {
        return reservation_rest;
    }

    public void setReservation_rest(String reservation_rest) {
        this.reservation_rest = reservation_rest;
    }

    @SerializedName("reservation_if_client_end")
    @Expose
    private Boolean reservationIfClientEnd;

    /**
     * Gson binds by the annotation, so the field's place after its accessors and its snake_case
     * Java name have no effect on parsing.
     */
    @SerializedName("reservation_rest")
    @Expose
    private String reservation_rest;

    public Integer getReservationId() {
        return reservationId;
    }

    public void setReservationId(Integer reservationId) {
        this.reservationId = reservationId;
    }

    public String getReservationAddress() {
        return reservationAddress;
    }

    public void setReservationAddress(String reservationAddress) {
        this.reservationAddress = reservationAddress;
    }

    public String getReservationAddValue() {
        return reservationAddValue;
    }

    public void setReservationAddValue(String reservationAddValue) {
        this.reservationAddValue = reservationAddValue;
    }

    public Double getReservationAddedValue() {
        return reservationAddedValue;
    }

    public void setReservationAddedValue(Double reservationAddedValue) {
        this.reservationAddedValue = reservationAddedValue;
    }

    public String getReservationLat() {
        return reservationLat;
    }

    public void setReservationLat(String reservationLat) {
        this.reservationLat = reservationLat;
    }

    public String getReservationLon() {
        return reservationLon;
    }

    public void setReservationLon(String reservationLon) {
        this.reservationLon = reservationLon;
    }

    public String getReservationComment() {
        return reservationComment;
    }

    public void setReservationComment(String reservationComment) {
        this.reservationComment = reservationComment;
    }

    public String getReservationDate() {
        return reservationDate;
    }

    public void setReservationDate(String reservationDate) {
        this.reservationDate = reservationDate;
    }

    public String getReservationStatus() {
        return reservationStatus;
    }

    public void setReservationStatus(String reservationStatus) {
        this.reservationStatus = reservationStatus;
    }

    public String getReservationTime() {
        return reservationTime;
    }

    public void setReservationTime(String reservationTime) {
        this.reservationTime = reservationTime;
    }

    public String getReservationTotal() {
        return reservationTotal;
    }

    public void setReservationTotal(String reservationTotal) {
        this.reservationTotal = reservationTotal;
    }

    public String getReservationNet() {
        return reservationNet;
    }

    public void setReservationNet(String reservationNet) {
        this.reservationNet = reservationNet;
    }

    public String getReservationPaymentType() {
        return reservationPaymentType;
    }

    public void setReservationPaymentType(String reservationPaymentType) {
        this.reservationPaymentType = reservationPaymentType;
    }

    /**
     * Returns the raw Gson value, so check its runtime type before casting, because a cast to
     * String throws ClassCastException when the server sent a number.
     */
    public Object getReservationCancelReason() {
        return reservationCancelReason;
    }

    public void setReservationCancelReason(Object reservationCancelReason) {
        this.reservationCancelReason = reservationCancelReason;
    }

    public String getReservationProviderName() {
        return reservationProviderName;
    }

    public void setReservationProviderName(String reservationProviderName) {
        this.reservationProviderName = reservationProviderName;
    }

    public String getReservationClientId() {
        return reservationClientId;
    }

    public void setReservationClientId(String reservationClientId) {
        this.reservationClientId = reservationClientId;
    }

    public String getReservationProviderId() {
        return reservationProviderId;
    }

    public void setReservationProviderId(String reservationProviderId) {
        this.reservationProviderId = reservationProviderId;
    }

    public String getReservationMoneyPay() {
        return reservationMoneyPay;
    }

    public void setReservationMoneyPay(String reservationMoneyPay) {
        this.reservationMoneyPay = reservationMoneyPay;
    }

    public String getReservationClientName() {
        return reservationClientName;
    }

    public void setReservationClientName(String reservationClientName) {
        this.reservationClientName = reservationClientName;
    }

    public String getReservationClientImage() {
        return reservationClientImage;
    }

    public void setReservationClientImage(String reservationClientImage) {
        this.reservationClientImage = reservationClientImage;
    }

    public String getReservationProviderImage() {
        return reservationProviderImage;
    }

    public void setReservationProviderImage(String reservationProviderImage) {
        this.reservationProviderImage = reservationProviderImage;
    }

    /**
     * Returns the boxed value as it is, so a null reaches the caller unchanged.
     */
    public Boolean getReservationIfProviderEnd() {
        return reservationIfProviderEnd;
    }

    public void setReservationIfProviderEnd(Boolean reservationIfProviderEnd) {
        this.reservationIfProviderEnd = reservationIfProviderEnd;
    }

    public Boolean getReservationIfClientEnd() {
        return reservationIfClientEnd;
    }

    public void setReservationIfClientEnd(Boolean reservationIfClientEnd) {
        this.reservationIfClientEnd = reservationIfClientEnd;
    }

}
