/*
 * Holds one saved place. Gson maps the keys id, title, lat and lon onto fields with different
 * names, and every field also has a setter, so a place can be built by hand.
 */
package com.cyrilio.mutakamil.models.places;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a saved place. lat and lon are text, as add-places takes them.
 */
public class SinglePlace {

    @SerializedName("id")
    @Expose
    private int placeId;
    @SerializedName("title")
    @Expose
    private String placeTitle;
    /**
     * Coordinates stay text, such as "24.7136"; parse them with Double.parseDouble before using
     * them as numbers, for example before putting them into ReservationModel's double lat and lon.
     */
    @SerializedName("lat")
    @Expose
    private String placeLat;
    @SerializedName("lon")
    @Expose
    private String placeLon;

    public int getPlaceId() {
        return placeId;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public String getPlaceTitle() {
        return placeTitle;
    }

    public void setPlaceTitle(String placeTitle) {
        this.placeTitle = placeTitle;
    }

    public String getPlaceLat() {
        return placeLat;
    }

    public void setPlaceLat(String placeLat) {
        this.placeLat = placeLat;
    }

    public String getPlaceLon() {
        return placeLon;
    }

    public void setPlaceLon(String placeLon) {
        this.placeLon = placeLon;
    }
}
