/*
 * Holds a reservation's price figures in memory: the id, base price, VAT percent and amount, price
 * after VAT, discount amount and price after discount. Nothing here computes one figure from
 * another, so whoever fills the object must keep the figures consistent. It implements
 * Serializable, so a whole instance can be written and restored with Java serialization.
 */
package com.cyrilio.mutakamil.models.reservation;

import java.io.Serializable;

public class ReservationPricesModel implements Serializable {

    /**
     * Primitive fields start at 0 and 0.0, so an unset value cannot be told apart from a real
     * zero.
     */
    private double vatValue;

    public int getReservationId() {
        return reservationId;
    }

    public void setReservationId(int reservationId) {
        this.reservationId = reservationId;
    }

    private int reservationId;
    public double getVatValue() {
        return vatValue;
    }

    public void setVatValue(double vatValue) {
        this.vatValue = vatValue;
    }

    public int getVatPercent() {
        return vatPercent;
    }

    public void setVatPercent(int vatPercent) {
        this.vatPercent = vatPercent;
    }

    public double getPriceNormal() {
        return priceNormal;
    }

    public void setPriceNormal(double priceNormal) {
        this.priceNormal = priceNormal;
    }

    public double getPriceAfterVat() {
        return priceAfterVat;
    }

    public void setPriceAfterVat(double priceAfterVat) {
        this.priceAfterVat = priceAfterVat;
    }

    public double getPriceAfterDiscount() {
        return priceAfterDiscount;
    }

    public void setPriceAfterDiscount(double priceAfterDiscount) {
        this.priceAfterDiscount = priceAfterDiscount;
    }

    public double getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(double discountValue) {
        this.discountValue = discountValue;
    }

    private  int vatPercent;
    private double priceNormal;
    private  double priceAfterVat;
    private  double priceAfterDiscount;
    private  double discountValue;
}
