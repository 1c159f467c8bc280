/*
 * Collects the reservation step by step: setters fill the provider, address, place, time, date,
 * coupon and services as the user picks them, and getters let the sender read them back. Numbers
 * that were never set stay 0, and text and lists that were never set stay null, so a reader can
 * check these defaults to see what is still missing.
 */
package com.cyrilio.mutakamil.models.reservation;

import java.util.List;

/**
 * The reservation being built on the time and location screen, sent field by field by
 * TimeLocationViewModel.sendRequest. lat 0 means no location was picked yet.
 */
public class ReservationModel {
    private int provider_id;
    private String address;
    /**
     * Both start at 0.0 and are set separately through setLat and setLon.
     */
    private double lat, lon;
    private String comment;
    private String time;
    private String date;
    /**
     * Both stay 0 until a coupon is applied; coupon_percentage is a whole percent as CouponModel
     * gives it, e.g. 10 for ten percent.
     */
    private int coupon_id, coupon_percentage;
    private List<Integer> service_ids;

    public int getProvider_id() {
        return provider_id;
    }

    public void setProvider_id(int provider_id) {
        this.provider_id = provider_id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getComment() {
        return comment;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public int getCoupon_percentage() {
        return coupon_percentage;
    }

    public void setCoupon_percentage(int coupon_percentage) {
        this.coupon_percentage = coupon_percentage;
    }

    public List<Integer> getService_ids() {
        return service_ids;
    }

    /**
     * Keeps the list that was passed in, not a copy, so later changes to that list also change the
     * reservation.
     */
    public void setService_ids(List<Integer> service_ids) {
        this.service_ids = service_ids;
    }
}
