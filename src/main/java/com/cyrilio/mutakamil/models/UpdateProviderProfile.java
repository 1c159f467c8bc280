/*
 * Carries the parts of an OkHttp multipart request that updates a provider profile: single text
 * values as RequestBody, repeated values as lists of RequestBody, and file uploads as
 * MultipartBody.Part. The class holds no logic. Each setter stores the reference it receives and
 * each getter returns that same reference, so any field never set stays null and nothing is
 * checked, copied or encoded here.
 */
package com.cyrilio.mutakamil.models;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpdateProviderProfile {
    private RequestBody bio;
    private RequestBody certified_from;
    private RequestBody experience;
    private RequestBody name;
    private RequestBody email;
    private RequestBody phone;
    private RequestBody city_id;
    private RequestBody district_id;
    private RequestBody address;
    /**
     * Coordinates are held as request bodies rather than numbers, so the caller has to turn
     * latitude and longitude into text bodies before setting them.
     */
    private RequestBody lat;
    private RequestBody lon;
    private RequestBody identity_id;
    private RequestBody cover_type;


    private RequestBody services_info;


    /**
     * Each entry is a separate request body, so repeated values are kept as one body per value;
     * the list object is stored as passed, not copied, and may be null.
     */
    private List<RequestBody> items;
    private List<RequestBody> districts;


    /**
     * Unlike the RequestBody fields, file parts already include their multipart headers, such as
     * the form field name, set by whoever builds the part.
     */
    private MultipartBody.Part certified_image;

    private MultipartBody.Part image;
    private MultipartBody.Part image_identity;
    private MultipartBody.Part cover;

    public RequestBody getServices_info() {
        return services_info;
    }

    public void setServices_info(RequestBody services_info) {
        this.services_info = services_info;
    }

    public RequestBody getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(RequestBody district_id) {
        this.district_id = district_id;
    }

    public RequestBody getExperience() {
        return experience;
    }

    public void setExperience(RequestBody experience) {
        this.experience = experience;
    }

    public MultipartBody.Part getCertified_image() {
        return certified_image;
    }

    public void setCertified_image(MultipartBody.Part certified_image) {
        this.certified_image = certified_image;
    }

    public RequestBody getCertified_from() {
        return certified_from;
    }

    public void setCertified_from(RequestBody certified_from) {
        this.certified_from = certified_from;
    }



    public RequestBody getName() {
        return name;
    }

    public void setName(RequestBody name) {
        this.name = name;
    }

    public RequestBody getEmail() {
        return email;
    }

    public void setEmail(RequestBody email) {
        this.email = email;
    }

    public RequestBody getPhone() {
        return phone;
    }

    public void setPhone(RequestBody phone) {
        this.phone = phone;
    }

    public RequestBody getCity_id() {
        return city_id;
    }

    public void setCity_id(RequestBody city_id) {
        this.city_id = city_id;
    }

    public RequestBody getAddress() {
        return address;
    }

    public void setAddress(RequestBody address) {
        this.address = address;
    }

    public RequestBody getBio() {
        return bio;
    }

    public void setBio(RequestBody bio) {
        this.bio = bio;
    }

    /**
     * Returns the same list given to setItems, so changes made to it through either side are
     * shared; null if setItems was never called.
     */
    public List<RequestBody> getItems() {
        return items;
    }

    public void setItems(List<RequestBody> items) {
        this.items = items;
    }

    public MultipartBody.Part getImage() {
        return image;
    }

    public void setImage(MultipartBody.Part image) {
        this.image = image;
    }

    public MultipartBody.Part getImage_identity() {
        return image_identity;
    }

    public void setImage_identity(MultipartBody.Part image_identity) {
        this.image_identity = image_identity;
    }


    public RequestBody getLat() {
        return lat;
    }

    public void setLat(RequestBody lat) {
        this.lat = lat;
    }

    public RequestBody getLon() {
        return lon;
    }

    public void setLon(RequestBody lon) {
        this.lon = lon;
    }

    /**
     * Like getItems, hands back the stored list itself rather than a copy.
     */
    public List<RequestBody> getDistricts() {
        return districts;
    }

    public void setDistricts(List<RequestBody> districts) {
        this.districts = districts;
    }

    public RequestBody getIdentity_id() {
        return identity_id;
    }

    public void setIdentity_id(RequestBody identity_id) {
        this.identity_id = identity_id;
    }

    public MultipartBody.Part getCover() {
        return cover;
    }

    public void setCover(MultipartBody.Part cover) {
        this.cover = cover;
    }

    /**
     * cover_type is a text body set independently of the cover part; nothing here requires the two
     * to be set together.
     */
    public RequestBody getCover_type() {
        return cover_type;
    }

    public void setCover_type(RequestBody cover_type) {
        this.cover_type = cover_type;
    }
}
