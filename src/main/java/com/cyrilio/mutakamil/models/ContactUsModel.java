/*
 * Holds the contact details and about text returned by the contact-info call, each mapped by its
 * JSON key. All fields are strings with getters only; a key missing from the JSON leaves its field
 * null.
 */
package com.cyrilio.mutakamil.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the contact-info call: contact details and the about text (HTML).
 */
public class ContactUsModel {

    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("whatsapp")
    @Expose
    private String whatsapp;
    @SerializedName("facebook")
    @Expose
    private String facebook;
    @SerializedName("snap")
    @Expose
    private String snap;
    /**
     * Only the about_ar key is read; the getter keeps the same underscore name.
     */
    @SerializedName("about_ar")
    @Expose
    private String about_ar;

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getSnap() {
        return snap;
    }

    public String getAbout_ar() {
        return about_ar;
    }
}
