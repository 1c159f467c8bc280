/*
 * Describes one provider entry parsed by Gson: its id, name, image, address, a whole-number rate,
 * flags for verification and certification, an identity image, a certification source and a
 * discount kept as text. Every field has a getter and all but discount have setters, so an
 * instance can also be filled in by hand.
 */
package com.cyrilio.mutakamil.models.reservation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChooseProviderModel {

    /**
     * Kept as a String, so arithmetic needs parsing first, and Double.parseDouble throws on null
     * or non-numeric text.
     */
    @SerializedName("discount")
    @Expose
    private String discount;



    public String getDiscount() {
        return discount;
    }


    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("user_image")
    @Expose
    private String userImage;
    @SerializedName("user_address")
    @Expose
    private String userAddress;
    /**
     * Boxed Boolean that is null when the key is absent, so if (getVerified()) throws
     * NullPointerException then, while Boolean.TRUE.equals(getVerified()) reads null as false.
     */
    @SerializedName("verified")
    @Expose
    private Boolean verified;
    /**
     * Gson binds this field by the annotation key certified_status, so renaming the Java field is
     * harmless but changing the key breaks parsing.
     */
    @SerializedName("certified_status")
    @Expose
    private Boolean certified;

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

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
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
    @SerializedName("rate")
    @Expose
    private Integer rate;

    public Integer getRate() {
        return rate;
    }

    public void setRate(Integer rate)
    {
        this.rate = rate;
    }
    @SerializedName("imageIdentity")
    @Expose
    private String imageIdentity;

    public String getImageIdentity() {
        return imageIdentity;
    }

    public void setImageIdentity(String imageIdentity) {
        this.imageIdentity = imageIdentity;
    }
    @SerializedName("certifiedFrom")
    @Expose
    private String certifiedFrom;

    public String getCertifiedFrom() {
        return certifiedFrom;
    }

    public void setCertifiedFrom(String certifiedFrom) {
        this.certifiedFrom = certifiedFrom;
    }
}
