/*
 * Carries the new account's id, contact details, place ids, token and type from the register
 * reply; Gson sets each field from the key above it, and callers can only read the values through
 * getters.
 */
package com.cyrilio.mutakamil.models.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the account created by client-register and provider-register. The account still
 * has to be activated with the emailed code.
 */
public class ClientRegister {

    /**
     * id, city_id and district_id are boxed Integers, so a missing key reads as null rather than
     * 0; check for null before unboxing.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("city_id")
    @Expose
    private Integer cityId;
    @SerializedName("district_id")
    @Expose
    private Integer districtId;
    @SerializedName("api_token")
    @Expose
    private String apiToken;
    @SerializedName("type")
    @Expose
    private String type;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getCityId() {
        return cityId;
    }

    public Integer getDistrictId() {
        return districtId;
    }

    public String getApiToken() {
        return apiToken;
    }

    public String getType() {
        return type;
    }
}
