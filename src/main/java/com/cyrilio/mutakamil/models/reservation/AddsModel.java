/*
 * Maps a charges response through Gson: a per-service charge and a tax number as text, with a
 * value-added amount and a commission as whole numbers, exposed through getters.
 */
package com.cyrilio.mutakamil.models.reservation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddsModel {

    @SerializedName("every_service_money")
    @Expose
    private String every_service_money;


    public Integer getValueAdded() {
        return valueAdded;
    }

    public void setValueAdded(Integer valueAdded) {
        this.valueAdded = valueAdded;
    }

    /**
     * Boxed Integer, so a missing or null JSON value leaves null here and unboxing it into an int
     * throws NullPointerException. A fractional JSON number makes Gson fail the whole parse.
     */
    @SerializedName("value_added")
    @Expose
    private Integer valueAdded;
    @SerializedName("tax_number")
    @Expose

    private String tax_number;
    @SerializedName("commission")
    @Expose
    private Integer commission;

    public Integer getCommission() {
        return commission;
    }

    public void setCommission(Integer commission) {
        this.commission = commission;
    }

    public String getEvery_service_money() {
        return every_service_money;
    }

    public String getTax_number() {
        return tax_number;
    }

}
