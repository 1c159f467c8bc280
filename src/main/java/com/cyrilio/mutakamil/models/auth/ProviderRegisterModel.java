/*
 * Collects the pieces of a multipart registration request for a provider: text values as
 * RequestBody, file uploads such as images and a video as MultipartBody.Part, and two lists of
 * integer ids. Like UpdateProviderProfile it is a plain holder whose setters store references
 * unchanged and whose getters return them, so unset fields are null. Unlike that class, its items
 * and districts lists hold Integer values rather than request bodies, so whoever sends the request
 * has to turn each id into a form value itself.
 */
package com.cyrilio.mutakamil.models.auth;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProviderRegisterModel {

    private RequestBody district_id;
    /**
     * Plain integers, not request bodies: nothing in this class encodes them, and the stored list
     * is the caller's own object, not a copy.
     */
    private List<Integer> items;
    private List<Integer> districts;

    private RequestBody identity_id;
    private RequestBody name;
    private RequestBody phone;
    private RequestBody email;
    /**
     * Password and confirmation are two separate bodies that this class never compares; any match
     * check has to be made on the plain text before it is wrapped.
     */
    private RequestBody password;
    private RequestBody passwordConfirmation;
    private RequestBody placeName;
    private RequestBody bio;
    private RequestBody experience;
    private RequestBody address;
    /**
     * coverType is a text value independent of the cover part below; nothing in this class
     * requires one to be set with the other.
     */
    private RequestBody coverType;
    private RequestBody city_id;
    private RequestBody provider_type;
    private RequestBody certified_from;
    private RequestBody playerId;

    /**
     * Each file part already carries its multipart headers, including the form field name, fixed
     * when the part is built; the getters and setters do not alter them.
     */
    private MultipartBody.Part image;
    private MultipartBody.Part idImage;
    private MultipartBody.Part video;
    private MultipartBody.Part cover;
    private MultipartBody.Part lincImage;

    private MultipartBody.Part certifiedImage;

    public RequestBody getExperience() {
        return experience;
    }

    public void setExperience(RequestBody experience) {
        this.experience = experience;
    }

    public RequestBody getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(RequestBody district_id) {
        this.district_id = district_id;
    }

    public RequestBody getProvider_type() {
        return provider_type;
    }

    public void setProvider_type(RequestBody provider_type) {
        this.provider_type = provider_type;
    }

    public MultipartBody.Part getLincImage() {
        return lincImage;
    }

    public void setLincImage(MultipartBody.Part lincImage) {
        this.lincImage = lincImage;
    }

    public RequestBody getCertified_from() {
        return certified_from;
    }

    public void setCertified_from(RequestBody certified_from) {
        this.certified_from = certified_from;
    }

    public RequestBody getBio() {
        return bio;
    }

    public void setBio(RequestBody bio) {
        this.bio = bio;
    }

    /**
     * Returns the stored list itself, so edits through it change what this object holds; null when
     * setItems was never called.
     */
    public List<Integer> getItems() {
        return items;
    }

    public void setItems(List<Integer> items) {
        this.items = items;
    }

    /**
     * Same sharing as getItems: the returned list is the one passed to setDistricts.
     */
    public List<Integer> getDistricts() {
        return districts;
    }

    public void setDistricts(List<Integer> districts) {
        this.districts = districts;
    }

    public RequestBody getIdentity_id() {
        return identity_id;
    }

    public void setIdentity_id(RequestBody identity_id) {
        this.identity_id = identity_id;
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

    public RequestBody getName() {
        return name;
    }

    public void setName(RequestBody name) {
        this.name = name;
    }

    public RequestBody getAddress() {
        return address;
    }

    public void setAddress(RequestBody address) {
        this.address = address;
    }

    public RequestBody getEmail() {
        return email;
    }

    public void setEmail(RequestBody email) {
        this.email = email;
    }

    public RequestBody getPassword() {
        return password;
    }

    public void setPassword(RequestBody password) {
        this.password = password;
    }

    public RequestBody getPasswordConfirmation() {
        return passwordConfirmation;
    }

    public void setPasswordConfirmation(RequestBody passwordConfirmation) {
        this.passwordConfirmation = passwordConfirmation;
    }

    public MultipartBody.Part getImage() {
        return image;
    }

    public void setImage(MultipartBody.Part image) {
        this.image = image;
    }

    public MultipartBody.Part getIdImage() {
        return idImage;
    }

    public void setIdImage(MultipartBody.Part idImage) {
        this.idImage = idImage;
    }

    public MultipartBody.Part getVideo() {
        return video;
    }

    public void setVideo(MultipartBody.Part video) {
        this.video = video;
    }

    public RequestBody getPlaceName() {
        return placeName;
    }

    public void setPlaceName(RequestBody placeName) {
        this.placeName = placeName;
    }

    public RequestBody getCoverType() {
        return coverType;
    }

    public void setCoverType(RequestBody coverType) {
        this.coverType = coverType;
    }

    public MultipartBody.Part getCertifiedImage() {
        return certifiedImage;
    }

    public void setCertifiedImage(MultipartBody.Part certifiedImage) {
        this.certifiedImage = certifiedImage;
    }

    public MultipartBody.Part getCover() {
        return cover;
    }

    public void setCover(MultipartBody.Part cover) {
        this.cover = cover;
    }

    public RequestBody getPlayerId() {
        return playerId;
    }

    public void setPlayerId(RequestBody playerId) {
        this.playerId = playerId;
    }
}
