/*
 * Pairs a reservation id with a list of ExtraService items; the id is a primitive int, so it reads
 * 0 when never set.
 */
package com.cyrilio.mutakamil.models;

import java.util.List;

public class ExtraServiceModel {
    private int reservation_id;

    public List<ExtraService> getData() {
        return data;
    }

    public int getReservation_id() {
        return reservation_id;
    }

    public void setReservation_id(int reservation_id) {
        this.reservation_id = reservation_id;
    }

    public void setData(List<ExtraService> data) {
        this.data = data;
    }

    private List<ExtraService> data;

}
