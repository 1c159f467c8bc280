package com.cyrilio.mutakamil.models.reservation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a created reservation; its id and amount are needed to pay for it.
 */
public class ReservationResponse {

    @SerializedName("reservation_id")
    @Expose
    private int reservationId;
    /**
     * The amount to pay for the reservation.
     */
    @SerializedName("net_without_deliver")
    @Expose
    private double net_without_deliver;

    public int getReservationId() {
        return reservationId;
    }

    public double getNet_without_deliver() {
        return net_without_deliver;
    }
}
