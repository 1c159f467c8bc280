/*
 * Collects the parts of one multipart request: eleven text values held as OkHttp RequestBody
 * objects and one file part held as a MultipartBody.Part, each with a plain getter and setter. The
 * holder does no encoding itself, so each value must already be wrapped with its media type before
 * it is set. Any part left unset stays null.
 */
package com.cyrilio.mutakamil.models;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ModelAddNewService {

    /**
     * lat and lon are RequestBody too, so the coordinates travel as text bodies, and the caller
     * decides their string format before wrapping them.
     */
    private RequestBody provider_id, service, address, department_id, city_id, district_id, lat, lon, description, date, time;
    /**
     * The only field typed as MultipartBody.Part, so unlike the text fields it can carry its own
     * headers alongside the body.
     */
    private MultipartBody.Part image;

    public RequestBody getProvider_id() {
        return provider_id;
    }

    public void setProvider_id(RequestBody provider_id) {
        this.provider_id = provider_id;
    }

    public RequestBody getService() {
        return service;
    }

    public void setService(RequestBody service) {
        this.service = service;
    }

    public RequestBody getAddress() {
        return address;
    }

    public void setAddress(RequestBody address) {
        this.address = address;
    }

    public void setDepartment_id(RequestBody department_id) {
        this.department_id = department_id;
    }

    public void setCity_id(RequestBody city_id) {
        this.city_id = city_id;
    }

    public void setDistrict_id(RequestBody district_id) {
        this.district_id = district_id;
    }

    public void setLat(RequestBody lat) {
        this.lat = lat;
    }

    public void setLon(RequestBody lon) {
        this.lon = lon;
    }

    public void setDescription(RequestBody description) {
        this.description = description;
    }

    public void setDate(RequestBody date) {
        this.date = date;
    }

    public void setTime(RequestBody time) {
        this.time = time;
    }

    public void setImage(MultipartBody.Part image) {
        this.image = image;
    }

    public RequestBody getDepartment_id() {
        return department_id;
    }

    public RequestBody getCity_id() {
        return city_id;
    }

    public RequestBody getDistrict_id() {
        return district_id;
    }

    public RequestBody getLat() {
        return lat;
    }

    public RequestBody getLon() {
        return lon;
    }

    public RequestBody getDescription() {
        return description;
    }

    public RequestBody getDate() {
        return date;
    }

    public RequestBody getTime() {
        return time;
    }

    public MultipartBody.Part getImage() {
        return image;
    }
}
