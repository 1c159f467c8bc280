/*
 * Carries the signed-in account from the JSON reply into the app. Gson sets each field from the
 * key on the line above it. The class has only getters, so its own methods never change a parsed
 * User. Numbers are boxed and the lists start null, so any key the server leaves out reads as
 * null.
 */
package com.cyrilio.mutakamil.models.auth;

import com.cyrilio.mutakamil.models.cities.DistrictModel;
import com.cyrilio.mutakamil.models.home.Department;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the signed-in account, returned by login, social login and both profile calls.
 * work_areas and departments are sent for providers only.
 */
public class User {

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
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * The key imageIdentity is camel case while its neighbours use snake case; the SerializedName
     * value must match the server's key exactly.
     */
    @SerializedName("imageIdentity")
    @Expose
    private String imageIdentity;
    @SerializedName("cover")
    @Expose
    private String cover;
    /**
     * identity_id is parsed as text, not as a number, so leading zeros survive.
     */
    @SerializedName("identity_id")
    @Expose
    private String identityId;
    @SerializedName("experience")
    @Expose
    private String experience;
    @SerializedName("services_info")
    @Expose
    private String services_info;
    @SerializedName("bio")
    @Expose
    private String bio;
    @SerializedName("city_id")
    @Expose
    private Integer cityId;
    @SerializedName("district_id")
    @Expose
    private Integer districtId;
    /**
     * Stays null when the reply has no work_areas, as for clients, so check for null before
     * looping over getWorkAreas or getDepartments.
     */
    @SerializedName("work_areas")
    @Expose
    private List<DistrictModel> workAreas = null;
    @SerializedName("departments")
    @Expose
    private List<Department> departments = null;
    /**
     * "wait", "unblock" or "block".
     */
    @SerializedName("block")
    @Expose
    private String block;
    @SerializedName("api_token")
    @Expose
    private String apiToken;
    /**
     * "client" or "provider".
     */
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

    public String getAddress() {
        return address;
    }

    public String getImage() {
        return image;
    }

    public String getImageIdentity() {
        return imageIdentity;
    }

    public String getCover() {
        return cover;
    }

    public String getIdentityId() {
        return identityId;
    }

    public String getExperience() {
        return experience;
    }

    public String getServices_info() {
        return services_info;
    }

    public String getBio() {
        return bio;
    }

    public Integer getCityId() {
        return cityId;
    }

    public Integer getDistrictId() {
        return districtId;
    }

    /**
     * Returns the parsed list itself, so a change made to it also shows in this User.
     */
    public List<DistrictModel> getWorkAreas() {
        return workAreas;
    }

    public List<Department> getDepartments() {
        return departments;
    }

    public String getBlock() {
        return block;
    }

    public String getApiToken() {
        return apiToken;
    }

    public String getType() {
        return type;
    }
}
