/*
 * Holds one public order as Gson parses it: service, address, date and time as plain strings, plus
 * the list of providers who applied. There are only getters, so the values come from the JSON.
 */
package com.cyrilio.mutakamil.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a client's public order and the providers who applied to it.
 */
public class ApplicantsModel {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("service")
    @Expose
    private String service;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * Stays null when the JSON has no providers key, so callers of getProviders must handle null
     * as well as an empty list.
     */
    @SerializedName("providers")
    @Expose
    private List<Providers> providers = null;

    public int getId() {
        return id;
    }

    public String getService() {
        return service;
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

    public List<Providers> getProviders() {
        return providers;
    }
}
