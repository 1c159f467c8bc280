/*
 * Gson model of a user profile with rating, verification and certification flags, cover data and
 * sub-departments. Each JSON key maps to a field through @SerializedName, and each field has a
 * getter and setter with no logic between them. Flags and counts use boxed types and several
 * fields are typed Object, so callers must handle null and check the runtime type before use. The
 * sub-department list uses the SubDepartment class from the provider_details package, not the
 * full_departments one.
 */
package com.cyrilio.mutakamil.models.home;

import com.cyrilio.mutakamil.models.provider_details.SubDepartment;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Provider {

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
     * Typed Object, so Gson fills it with whatever shape the JSON holds. With default settings a
     * string becomes a String, a number a Double, and a JSON object a LinkedTreeMap; the other
     * Object fields here behave the same way.
     */
    @SerializedName("user_address")
    @Expose
    private Object userAddress;
    /**
     * Boxed Boolean, so a missing key leaves null, and unboxing it in an if or into a boolean
     * throws NullPointerException.
     */
    @SerializedName("verified")
    @Expose
    private Boolean verified;
    @SerializedName("verified_user")
    @Expose
    private Boolean verifiedUser;
    /**
     * Kept as a boxed Integer and returned as is; null when the JSON lacks the key.
     */
    @SerializedName("rate")
    @Expose
    private Integer rate;
    @SerializedName("imageIdentity")
    @Expose
    private Object imageIdentity;

    @SerializedName("discount")
    @Expose
    private Integer discount;

    /**
     * Starts null and remains null unless the JSON carries this key.
     */
    @SerializedName("sub_departments")
    @Expose
    private List<SubDepartment> subDepartments = null;


    @SerializedName("bio")
    @Expose
    private Object bio;
    @SerializedName("cover")
    @Expose
    private String cover;
    @SerializedName("cover_type")
    @Expose
    private Object coverType;
    /**
     * Read from the camelCase key isFav, as are imageIdentity and certifiedFrom; the JSON keys
     * must match these spellings exactly.
     */
    @SerializedName("isFav")
    @Expose
    private Boolean isFav;
    @SerializedName("certified_status")
    @Expose
    private Boolean certifiedStatus;
    @SerializedName("certifiedFrom")
    @Expose
    private Object certifiedFrom;
    @SerializedName("certified_image")
    @Expose
    private Object certifiedImage;
    @SerializedName("reservations_ended_count")
    @Expose
    private Integer reservationsEndedCount;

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

    public Boolean getVerifiedUser() {
        return verifiedUser;
    }

    public void setVerifiedUser(Boolean verifiedUser) {
        this.verifiedUser = verifiedUser;
    }

    public Integer getRate() {
        return rate;
    }

    public void setRate(Integer rate) {
        this.rate = rate;
    }

    public Object getImageIdentity() {
        return imageIdentity;
    }

    public void setImageIdentity(Object imageIdentity) {
        this.imageIdentity = imageIdentity;
    }

    public Integer getDiscount() {
        return discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public Object getBio() {
        return bio;
    }

    public void setBio(Object bio) {
        this.bio = bio;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Object getCoverType() {
        return coverType;
    }

    public void setCoverType(Object coverType) {
        this.coverType = coverType;
    }

    /**
     * Returns the boxed flag unchanged, so it can be true, false or null.
     */
    public Boolean getIsFav() {
        return isFav;
    }

    public void setIsFav(Boolean isFav) {
        this.isFav = isFav;
    }

    public Boolean getCertifiedStatus() {
        return certifiedStatus;
    }

    public void setCertifiedStatus(Boolean certifiedStatus) {
        this.certifiedStatus = certifiedStatus;
    }

    public Object getCertifiedFrom() {
        return certifiedFrom;
    }

    public void setCertifiedFrom(Object certifiedFrom) {
        this.certifiedFrom = certifiedFrom;
    }

    public Object getCertifiedImage() {
        return certifiedImage;
    }

    public void setCertifiedImage(Object certifiedImage) {
        this.certifiedImage = certifiedImage;
    }

    /**
     * Boxed count that is null when the key is absent, so it cannot be used as an int without a
     * null check.
     */
    public Integer getReservationsEndedCount() {
        return reservationsEndedCount;
    }

    public void setReservationsEndedCount(Integer reservationsEndedCount) {
        this.reservationsEndedCount = reservationsEndedCount;
    }

    /**
     * Returns the stored list itself, not a copy, and may return null.
     */
    public List<SubDepartment> getSubDepartments() {
        return subDepartments;
    }

    public void setSubDepartments(List<SubDepartment> subDepartments) {
        this.subDepartments = subDepartments;
    }
}
