/*
 * Carries one public order from the new-orders reply to the provider's list. Gson fills every
 * field from its key. status is the only field with a setter, so the list can change an order's
 * state in place without parsing it again.
 */
package com.cyrilio.mutakamil.models.new_orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a public order a provider can apply to. status is "pending" once he applied.
 */
public class ProviderNewOrdersModel {

    /**
     * ApplyToOrderModel takes order_id as text, so this int has to be converted first; for
     * example, 42 becomes "42".
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("department")
    @Expose
    private String department;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("client_name")
    @Expose
    private String client_name;

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDepartment() {
        return department;
    }

    public String getAddress() {
        return address;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getClient_name() {
        return client_name;
    }
}
