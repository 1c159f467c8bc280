/*
 * Gson-mapped record of one rating: score, comment text, separate rate_client and rate_provider
 * values, the linked reservation, agreement and objection texts, the date and the rater image.
 * Each field is bound to a snake_case JSON key, and boxed or String fields stay null when their
 * key is absent.
 */
package com.cyrilio.mutakamil.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentsModel {
    @SerializedName("rate_id")
    @Expose
    private Integer rateId;
    /**
     * A String rather than a number, so any numeric display must parse it and handle null or
     * non-numeric text.
     */
    @SerializedName("rate")
    @Expose
    private String rate;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("rate_client")
    @Expose
    private String rateClient;
    @SerializedName("rate_provider")
    @Expose
    private String rateProvider;
    /**
     * Held as a String although rateId is an Integer, so comparing it with numeric ids needs a
     * conversion.
     */
    @SerializedName("reservation_id")
    @Expose
    private String reservationId;
    /**
     * agree, objection and objectionReply are all free text; nothing here ties them together, so
     * an objection may be present without a reply.
     */
    @SerializedName("agree")
    @Expose
    private String agree;
    @SerializedName("objection")
    @Expose
    private String objection;
    @SerializedName("objection_reply")
    @Expose
    private String objectionReply;
    @SerializedName("rate_date")
    @Expose
    private String rateDate;

    /**
     * There is no setter, so rater_image is filled only from the "rater_image" key during
     * deserialization.
     */
    public String getRater_image() {
        return rater_image;
    }

    @SerializedName("rater_image")
    @Expose
    private String rater_image;

    public Integer getRateId() {
        return rateId;
    }

    public void setRateId(Integer rateId) {
        this.rateId = rateId;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getRateClient() {
        return rateClient;
    }

    public void setRateClient(String rateClient) {
        this.rateClient = rateClient;
    }

    public String getRateProvider() {
        return rateProvider;
    }

    public void setRateProvider(String rateProvider) {
        this.rateProvider = rateProvider;
    }

    public String getReservationId() {
        return reservationId;
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    public String getAgree() {
        return agree;
    }

    public void setAgree(String agree) {
        this.agree = agree;
    }

    public String getObjection() {
        return objection;
    }

    public void setObjection(String objection) {
        this.objection = objection;
    }

    public String getObjectionReply() {
        return objectionReply;
    }

    public void setObjectionReply(String objectionReply) {
        this.objectionReply = objectionReply;
    }

    public String getRateDate() {
        return rateDate;
    }

    public void setRateDate(String rateDate) {
        this.rateDate = rateDate;
    }

}
