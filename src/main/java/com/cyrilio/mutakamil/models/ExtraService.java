package com.cyrilio.mutakamil.models;

/**
 * One extra service a provider adds to a reservation; sent inside ExtraServiceModel.
 */
public class ExtraService {
    private String name;
    private String price;

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
