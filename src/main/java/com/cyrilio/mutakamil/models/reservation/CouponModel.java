package com.cyrilio.mutakamil.models.reservation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of an accepted coupon; discount is a whole percent, e.g. 10.
 */
public class CouponModel {

    @SerializedName("coupon_id")
    @Expose
    private int couponId;
    @SerializedName("discount")
    @Expose
    private int discount;

    public int getCouponId() {
        return couponId;
    }

    public int getDiscount() {
        return discount;
    }
}
