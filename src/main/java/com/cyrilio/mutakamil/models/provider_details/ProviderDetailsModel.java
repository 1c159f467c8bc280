/*
 * Carries a provider's profile from the reply: identity, images, texts, counters and the list of
 * services a client can pick from. Gson fills each field from its key. There are only getters, so
 * this class never changes a profile after parsing.
 */
package com.cyrilio.mutakamil.models.provider_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a provider's profile page as a client sees it.
 */
public class ProviderDetailsModel {

    @SerializedName("user_id")
    @Expose
    private int user_id;
    @SerializedName("user_name")
    @Expose
    private String user_name;
    @SerializedName("user_image")
    @Expose
    private String user_image;
    @SerializedName("cover")
    @Expose
    private String cover;
    @SerializedName("bio")
    @Expose
    private String bio;
    @SerializedName("services_info")
    @Expose
    private String services_info;
    /**
     * done_services, rate and isFav are primitives, so a missing key reads as 0, 0.0 or false
     * rather than null.
     */
    @SerializedName("done_services")
    @Expose
    private int done_services;
    @SerializedName("rate")
    @Expose
    private float rate;
    @SerializedName("isFav")
    @Expose
    private boolean isFav;
    /**
     * Stays null when the key is absent; each SubDepartment here is the same type that is stored
     * in Room during a reservation.
     */
    @SerializedName("services")
    @Expose
    private List<SubDepartment> services = null;

    public int getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_image() {
        return user_image;
    }

    public String getCover() {
        return cover;
    }

    public String getBio() {
        return bio;
    }

    public String getServices_info() {
        return services_info;
    }

    public int getDone_services() {
        return done_services;
    }

    public float getRate() {
        return rate;
    }

    public boolean isFav() {
        return isFav;
    }

    public List<SubDepartment> getServices() {
        return services;
    }
}
