package com.cyrilio.mutakamil.models.new_orders;

/**
 * JSON body of a provider's application to a public order; every value is text.
 */
public class ApplyToOrderModel {
    private String api_token;
    private String order_id;
    private String cost;
    private String date;
    private String time;

    public void setApi_token(String api_token) {
        this.api_token = api_token;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
