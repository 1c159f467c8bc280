/*
 * Gson-mapped record of one provider: @SerializedName binds each field to a JSON key, so a Java
 * field can be renamed without affecting parsing, but changing a key string breaks the mapping.
 * Boxed types (Integer, Boolean) stay null when a key is absent, so callers must null-check before
 * unboxing. certifiedFrom, bio, cover, coverType, certifiedImage and subDepartments have getters
 * but no setters, so only deserialization fills them.
 */
package com.cyrilio.mutakamil.models;

import com.cyrilio.mutakamil.models.provider_details.SubDepartment;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllProvidersModel {

    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("user_image")
    @Expose
    private String userImage;
    /**
     * Typed as Object, so Gson fills it with whatever the JSON holds (a string, a number, a map or
     * a list), and callers must check the runtime type before using it.
     */
    @SerializedName("user_address")
    @Expose
    private Object userAddress;
    @SerializedName("verified")
    @Expose
    private Boolean verified;
    @SerializedName("certified")
    @Expose
    private Boolean certified;
    /**
     * Integer, so a fractional JSON value such as 4.5 makes Gson's parse fail instead of rounding.
     */
    @SerializedName("rate")
    @Expose
    private Integer rate;
    @SerializedName("imageIdentity")
    @Expose
    private String imageIdentity;
    @SerializedName("discount")
    @Expose
    private Integer discount;
    @SerializedName("certifiedFrom")
    @Expose
    private String certifiedFrom;
    @SerializedName("bio")
    @Expose
    private String bio;
    @SerializedName("cover")
    @Expose
    private String cover;
    @SerializedName("cover_type")
    @Expose
    private String coverType;
    /**
     * Boxed Boolean with a setter, so this flag can be changed locally after parsing; null means
     * the key was absent.
     */
    @SerializedName("isFav")
    @Expose
    private Boolean isFav;

    public String getCertifiedImage() {
        return certifiedImage;
    }

    @SerializedName("certified_image")
    @Expose
    private String certifiedImage;


    @SerializedName("reservations_ended_count")
    @Expose
    private Integer reservationsEndedCount;

    /**
     * Bound to the JSON key "services". A missing key leaves the null initializer in place, while
     * an empty JSON array gives an empty list.
     */
    @SerializedName("services")
    @Expose
    private List<SubDepartment> subDepartments = null;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public Object getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(Object userAddress) {
        this.userAddress = userAddress;
    }

    public Boolean getVerified() {
        return verified;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

    public Boolean getCertified() {
        return certified;
    }

    public void setCertified(Boolean certified) {
        this.certified = certified;
    }

    public Integer getRate() {
        return rate;
    }

    public void setRate(Integer rate) {
        this.rate = rate;
    }

    public String getImageIdentity() {
        return imageIdentity;
    }

    public void setImageIdentity(String imageIdentity) {
        this.imageIdentity = imageIdentity;
    }

    public Integer getDiscount() {
        return discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public String getCertifiedFrom() {
        return certifiedFrom;
    }

    public String getBio() {
        return bio;
    }

    public String getCover() {
        return cover;
    }

    public String getCoverType() {
        return coverType;
    }

    public Boolean getIsFav() {
        return isFav;
    }

    public void setIsFav(Boolean isFav) {
        this.isFav = isFav;
    }



    public Integer getReservationsEndedCount() {
        return reservationsEndedCount;
    }

    public void setReservationsEndedCount(Integer reservationsEndedCount) {
        this.reservationsEndedCount = reservationsEndedCount;
    }

    public List<SubDepartment> getSubDepartments() {
        return subDepartments;
    }

}
