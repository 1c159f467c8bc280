/*
 * Carries the fields of a new provider service as ready-made OkHttp multipart pieces: the text
 * values as RequestBody parts and the image as a MultipartBody.Part. The caller builds each part
 * before setting it, including its media type and, for the image, its form name and file name.
 * Whatever sends the request reads the parts back through the getters. Nothing here checks or
 * converts the parts, and each one stays null until it is set.
 */
package com.cyrilio.mutakamil.models.provider_services;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddServiceModel {
    private RequestBody nameEn;

    public RequestBody getNameEn() {
        return nameEn;
    }

    public void setNameEn(RequestBody nameEn) {
        this.nameEn = nameEn;
    }

    public RequestBody getName() {
        return name;
    }

    public void setName(RequestBody name) {
        this.name = name;
    }

    public RequestBody getPrice() {
        return price;
    }

    public void setPrice(RequestBody price) {
        this.price = price;
    }

    public RequestBody getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(RequestBody department_id) {
        this.department_id = department_id;
    }

    public RequestBody getSub_department_id() {
        return sub_department_id;
    }

    public void setSub_department_id(RequestBody sub_department_id) {
        this.sub_department_id = sub_department_id;
    }

    public MultipartBody.Part getImage() {
        return image;
    }

    public void setImage(MultipartBody.Part image) {
        this.image = image;
    }

    private RequestBody name;
    private RequestBody price;
    private RequestBody department_id;
    private RequestBody sub_department_id;
    private MultipartBody.Part image;
}
