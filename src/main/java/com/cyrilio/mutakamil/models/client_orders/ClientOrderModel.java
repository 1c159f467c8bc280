/*
 * Carries one reservation as Gson maps it, key by key, through the @SerializedName names. It holds
 * nested lists of ReservationDetail line items and ReservationSuggestNewTime entries. Most values,
 * including amounts, coordinates, dates and ids, stay as the raw strings from the payload, so
 * callers parse them where they need numbers. Getters return the stored references directly and
 * setters overwrite them, so nothing is validated or derived here. Client and provider names, ids
 * and images sit side by side, and the two end flags are held as separate nullable Booleans.
 */
package com.cyrilio.mutakamil.models.client_orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClientOrderModel {

    /**
     * This is an Integer rather than an int, so a reservation missing this key deserializes with
     * null instead of 0.
     */
    @SerializedName("reservation_id")
    @Expose
    private Integer reservationId;
    @SerializedName("provider_phone")
    @Expose
    private String provider_phone;
    @SerializedName("reservation_address")
    @Expose
    private String reservationAddress;
    @SerializedName("reservation_addValue")
    @Expose
    private String reservationAddValue;
    /**
     * This double is separate from the string field above and is read from its own key. A missing
     * key leaves it at 0.0.
     */
    @SerializedName("reservation_addedValue ")
    @Expose
    private double reservationAddedValue;
    /**
     * Latitude and longitude stay as text. Double.parseDouble turns them into numbers, but it
     * throws NullPointerException on null and NumberFormatException on non-numeric text.
     */
    @SerializedName("reservation_lat")
    @Expose
    private String reservationLat;
    @SerializedName("reservation_lon")
    @Expose
    private String reservationLon;
    /**
     * The field is typed Object, so Gson stores whatever JSON value arrives in its generic form: a
     * JSON string becomes a String and JSON null becomes null. Check the type before casting.
     */
    @SerializedName("reservation_comment")
    @Expose
    private Object reservationComment;
    @SerializedName("reservation_date")
    @Expose
    private String reservationDate;
    @SerializedName("reservation_status")
    @Expose
    private String reservationStatus;
    @SerializedName("reservation_time")
    @Expose
    private String reservationTime;
    /**
     * Total and net are strings. Gson also accepts a JSON number here and keeps its literal text,
     * so 150.5 arrives as "150.5".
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
     * Takes the same generic Object handling as the comment field, so the runtime type depends on
     * the JSON value.
     */
    @SerializedName("reservation_cancel_reason")
    @Expose
    private Object reservationCancelReason;
    /**
     * The explicit null initializer means the list stays null when the key is absent, so check for
     * null before iterating.
     */
    @SerializedName("reservation_details")
    @Expose
    private List<ReservationDetail> reservationDetails = null;
    /**
     * Like the details list, this stays null when the payload omits the key.
     */
    @SerializedName("reservation_suggest_newTime")
    @Expose
    private List<ReservationSuggestNewTime> reservationSuggestNewTime = null;
    @SerializedName("reservation_provider_name")
    @Expose
    private String reservationProviderName;
    @SerializedName("reservation_client_id")
    @Expose
    private String reservationClientId;
    @SerializedName("reservation_provider_id")
    @Expose
    private String reservationProviderId;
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
     * These are boxed Booleans, unlike the primitive follow flag below, so an absent key leaves
     * null. Unboxing that null in a condition throws NullPointerException.
     */
    @SerializedName("reservation_if_provider_end")
    @Expose
    private Boolean reservationIfProviderEnd;
    @SerializedName("reservation_if_client_end")
    @Expose
    private Boolean reservationIfClientEnd;
    /**
     * This primitive boolean defaults to false when the key is missing. It has a getter but no
     * setter.
     */
    @SerializedName("reservation_if_follow_open")
    @Expose
    private boolean reservation_if_follow_open;
    /**
     * Like the follow flag, this field has a getter and no setter.
     */
    @SerializedName("reservation_money_pay")
    @Expose
    private String reservation_money_pay;
    @SerializedName("visit_price")
    @Expose
    private String visit_price;
    @SerializedName("extra_total")
    @Expose
    private String extra_total;

    public String getProvider_phone() {
        return provider_phone;
    }

    public void setProvider_phone(String provider_phone) {
        this.provider_phone = provider_phone;
    }

    public String getExtra_total() {
        return extra_total;
    }

    public void setExtra_total(String extra_total) {
        this.extra_total = extra_total;
    }

    public String getVisit_price() {
        return visit_price;
    }

    public void setVisit_price(String visit_price) {
        this.visit_price = visit_price;
    }

    public String getReservation_money_pay() {
        return reservation_money_pay;
    }

    public boolean isReservation_if_follow_open() {
        return reservation_if_follow_open;
    }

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

    /**
     * Returns 0.0 when neither Gson nor the setter below has filled the field.
     */
    public double getReservationAddedValue() {
        return reservationAddedValue;
    }

    /**
     * The setter takes an Integer while the field is a double. The value is unboxed and widened,
     * so 15 is stored as 15.0, and a null argument throws NullPointerException.
     */
    public void setReservationAddedValue(Integer reservationAddedValue) {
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

    /**
     * The result's runtime type varies with the JSON, as noted on the field.
     */
    public Object getReservationComment() {
        return reservationComment;
    }

    public void setReservationComment(Object reservationComment) {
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

    public Object getReservationCancelReason() {
        return reservationCancelReason;
    }

    public void setReservationCancelReason(Object reservationCancelReason) {
        this.reservationCancelReason = reservationCancelReason;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this model. It is null if
     * the payload had no details.
     */
    public List<ReservationDetail> getReservationDetails() {
        return reservationDetails;
    }

    public void setReservationDetails(List<ReservationDetail> reservationDetails) {
        this.reservationDetails = reservationDetails;
    }

    /**
     * Returns the stored list, or null when the key was absent.
     */
    public List<ReservationSuggestNewTime> getReservationSuggestNewTime() {
        return reservationSuggestNewTime;
    }

    public void setReservationSuggestNewTime(List<ReservationSuggestNewTime> reservationSuggestNewTime) {
        this.reservationSuggestNewTime = reservationSuggestNewTime;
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
     * This may return null, so Boolean.TRUE.equals on the result avoids a failed unboxing.
     */
    public Boolean getReservationIfProviderEnd() {
        return reservationIfProviderEnd;
    }

    public void setReservationIfProviderEnd(Boolean reservationIfProviderEnd) {
        this.reservationIfProviderEnd = reservationIfProviderEnd;
    }

    /**
     * Nullable for the same reason as the provider flag above.
     */
    public Boolean getReservationIfClientEnd() {
        return reservationIfClientEnd;
    }

    public void setReservationIfClientEnd(Boolean reservationIfClientEnd) {
        this.reservationIfClientEnd = reservationIfClientEnd;
    }

}
