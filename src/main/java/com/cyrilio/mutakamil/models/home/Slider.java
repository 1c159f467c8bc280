package com.cyrilio.mutakamil.models.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One home banner; image is a file name under the uploads folder.
 */
public class Slider {

    @SerializedName("image")
    @Expose
    private String image;

    public String getImage() {
        return image;
    }
}
