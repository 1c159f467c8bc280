/*
 * Holds one suggested new date and time, which Gson fills from the keys named in @SerializedName
 * and exposes through plain getters and setters. Only suggestId is numeric. The service id, date,
 * time and suggestTo are kept as raw strings, so any date arithmetic or id comparison needs
 * parsing by the caller.
 */
package com.cyrilio.mutakamil.models.client_orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReservationSuggestNewTime {
    /**
     * This is an Integer, so a missing key leaves null instead of 0.
     */
    @SerializedName("suggest_id")
    @Expose
    private Integer suggestId;
    @SerializedName("suggest_service_id")
    @Expose
    private String suggestServiceId;
    @SerializedName("suggest_date")
    @Expose
    private String suggestDate;
    @SerializedName("suggest_time")
    @Expose
    private String suggestTime;
    @SerializedName("suggest_to")
    @Expose
    private String suggestTo;

    public Integer getSuggestId() {
        return suggestId;
    }

    public void setSuggestId(Integer suggestId) {
        this.suggestId = suggestId;
    }

    public String getSuggestServiceId() {
        return suggestServiceId;
    }

    public void setSuggestServiceId(String suggestServiceId) {
        this.suggestServiceId = suggestServiceId;
    }

    public String getSuggestDate() {
        return suggestDate;
    }

    public void setSuggestDate(String suggestDate) {
        this.suggestDate = suggestDate;
    }

    public String getSuggestTime() {
        return suggestTime;
    }

    public void setSuggestTime(String suggestTime) {
        this.suggestTime = suggestTime;
    }

    public String getSuggestTo() {
        return suggestTo;
    }

    public void setSuggestTo(String suggestTo) {
        this.suggestTo = suggestTo;
    }
}
