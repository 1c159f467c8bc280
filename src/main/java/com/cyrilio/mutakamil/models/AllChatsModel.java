/*
 * Mutable data holder with no logic: it stores a client id, name and image URL, the last message
 * and its type, a read flag, two status strings and two date strings. Every value is read and
 * written through a plain getter and setter, with no validation.
 */
package com.cyrilio.mutakamil.models;

public class AllChatsModel {
    /**
     * Free text, like client2_status; nothing here limits it to a fixed set of values.
     */
    private String client1_status;

    public String getClient1_status() {
        return client1_status;
    }

    public void setClient1_status(String client1_status) {
        this.client1_status = client1_status;
    }

    private String date;
    /**
     * Primitive int, so an instance whose id was never set reports 0 rather than null, and a
     * missing id can't be told apart from id 0.
     */
    private int id;
    private String last_message;
    /**
     * Stored as a String rather than a boolean, so any read/unread check has to compare text.
     */
    private String receiver_read;
    private String client2_status;
    private String client_image_url;
    private String last_message_type;
    private String client_name;
    private String client_id;
    /**
     * Independent of date: neither setter touches the other field, so one may be filled while the
     * other stays null.
     */
    private String the_date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getClient_image_url() {
        return client_image_url;
    }

    public void setClient_image_url(String client_image_url) {
        this.client_image_url = client_image_url;
    }

    public String getReceiver_read() {
        return receiver_read;
    }

    public void setReceiver_read(String receiver_read) {
        this.receiver_read = receiver_read;
    }

    public String getClient2_status() {
        return client2_status;
    }

    public void setClient2_status(String client2_status) {
        this.client2_status = client2_status;
    }

    public String getLast_message() {
        return last_message;
    }

    public void setLast_message(String last_message) {
        this.last_message = last_message;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLast_message_type() {
        return last_message_type;
    }

    public void setLast_message_type(String last_message_type) {
        this.last_message_type = last_message_type;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getThe_date() {
        return the_date;
    }

    public void setThe_date(String the_date) {
        this.the_date = the_date;
    }

}
