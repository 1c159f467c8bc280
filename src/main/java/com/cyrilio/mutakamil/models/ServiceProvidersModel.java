/*
 * Carries one provider of the filtered list from Gson into the list screen. Every mapped field is
 * read from the JSON key above it. Only isFav and loading have setters, so those two are the only
 * values the screen can change on an item after parsing.
 */
package com.cyrilio.mutakamil.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a provider in the filtered providers list. loading is screen state, not a JSON
 * key.
 */
public class ServiceProvidersModel {

    @SerializedName("user_id")
    @Expose
    private int user_id;
    @SerializedName("user_name")
    @Expose
    private String user_name;
    @SerializedName("user_image")
    @Expose
    private String user_image;
    @SerializedName("experience")
    @Expose
    private String experience;
    /**
     * A reply without rate leaves 0, the float default.
     */
    @SerializedName("rate")
    @Expose
    private float rate;
    @SerializedName("isFav")
    @Expose
    private boolean isFav;

    /**
     * Has no initializer, so a new item reads false until setLoading(true) is called.
     */
    private boolean loading;

    public int getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_image() {
        return user_image;
    }

    public String getExperience() {
        return experience;
    }

    public float getRate() {
        return rate;
    }

    public boolean getIsFav() {
        return isFav;
    }

    public void setIsFav(boolean isFav) {
        this.isFav = isFav;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
