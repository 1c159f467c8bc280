/*
 * Holds the home reply: two counters and four lists that Gson fills from their keys, read through
 * getters only.
 */
package com.cyrilio.mutakamil.models.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the home screen: the unread counters and the four lists it shows.
 */
public class HomeData {

    /**
     * Boxed Integer counters read as null, not 0, when a key is missing, so check for null before
     * unboxing.
     */
    @SerializedName("notifications")
    @Expose
    private Integer notifications;
    @SerializedName("orders")
    @Expose
    private Integer orders;
    /**
     * Each list starts null and stays null if its key is absent; an empty JSON array gives an
     * empty list instead.
     */
    @SerializedName("slider")
    @Expose
    private List<Slider> slider = null;
    @SerializedName("departments")
    @Expose
    private List<Department> departments = null;
    @SerializedName("providers")
    @Expose
    private List<Provider> providers = null;
    @SerializedName("articles")
    @Expose
    private List<Article> articles = null;

    public Integer getNotifications() {
        return notifications;
    }

    public Integer getOrders() {
        return orders;
    }

    public List<Slider> getSlider() {
        return slider;
    }

    public List<Department> getDepartments() {
        return departments;
    }

    public List<Provider> getProviders() {
        return providers;
    }

    public List<Article> getArticles() {
        return articles;
    }
}
