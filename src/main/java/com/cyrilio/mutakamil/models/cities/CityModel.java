/*
 * Carries one city from the cities reply into spinners, keeping both its Arabic and its English
 * name; toString picks one of the two from the current Lingver language.
 */
package com.cyrilio.mutakamil.models.cities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.yariksoffice.lingver.Lingver;

public class CityModel {
    @SerializedName("city_id")
    @Expose
    private Integer cityId;
    @SerializedName("city_name")
    @Expose
    private String cityName;
    @SerializedName("city_name_en")
    @Expose
    private String city_name_en;

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCity_name_en() {
        return city_name_en;
    }

    public void setCity_name_en(String city_name_en) {
        this.city_name_en = city_name_en;
    }

    /**
     * Spinners show this text: the Arabic name for "ar", the English name otherwise.
     */
    @Override
    public String toString() {
        // Only an exact "ar" gives the Arabic name; any other code, such as "en", falls to
        // city_name_en, and the result is null when that key was missing.
        if (Lingver.getInstance().getLanguage().equals("ar")) {
            return cityName;
        } else {
            return city_name_en;
        }
    }
}
