/*
 * Holds one article as Gson parses it; the three fields map by their JSON keys and have no
 * setters, so values come only from the JSON.
 */
package com.cyrilio.mutakamil.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a single article; description is HTML.
 */
public class ArticleModel {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("description")
    @Expose
    private String description;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }
}
