/*
 * Holds a district record mapped by Gson, with an id and a name in both Arabic and English.
 * getName and toString pick one of the two names from the current Lingver language, so the object
 * shows in the app's chosen language.
 */
package com.cyrilio.mutakamil.models.cities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.yariksoffice.lingver.Lingver;

public class DistrictModel {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name_ar")
    @Expose
    private String name;
    @SerializedName("name_en")
    @Expose
    private String name_en;

    public String getName_en() {
        return name_en;
    }

    /**
     * Only the exact code "ar" returns the Arabic name. Any other language, such as "en" or "fr",
     * returns name_en, which is null if the JSON lacked it.
     */
    public String getName() {
        if (Lingver.getInstance().getLanguage().equals("ar")) {
            return name;
        } else {
            return name_en;
        }
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    /**
     * This writes only the Arabic field, so under a non-Arabic language getName still returns the
     * old name_en.
     */
    public void setName(String name) {
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }


    /**
     * Mirrors getName, so any code that renders this object through toString shows the localized
     * name.
     */
    @Override
    public String toString() {
        if (Lingver.getInstance().getLanguage().equals("ar")) {
            return name;
        }else{
            return name_en;
        }
    }

}
