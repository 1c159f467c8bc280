/*
 * Plain holder for an item with an image, id, provider count and a name kept in both Arabic and
 * English. getName, setName and toString each pick the name field by Lingver's current language.
 */
package com.cyrilio.mutakamil.models;

import com.yariksoffice.lingver.Lingver;

public class SubServiceModel {

    private String image;
    private int providers_count;


    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    private int id;

    public int getProviders_count() {
        return providers_count;
    }

    public void setProviders_count(int providers_count) {
        this.providers_count = providers_count;
    }

    public String getName() {
        if (Lingver.getInstance().getLanguage().equals("ar")) {
            return name_ar;
        } else {
            return name_en;
        }

    }

    /**
     * Writes only the field for the current language: with "en", setName("X") sets name_en and
     * leaves name_ar untouched, so switching to "ar" later returns the old Arabic name.
     */
    public void setName(String name) {
        if (Lingver.getInstance().getLanguage().equals("ar")) {
            this.name_ar = name;
        } else {
            this.name_en = name;
        }

    }


    private String name_ar,name_en;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    /**
     * Makes the same choice as getName, so anything that renders this object through toString
     * shows the localized name, or null if that language's name was never set.
     */
    @Override
    public String toString() {
        if (Lingver.getInstance().getLanguage().equals("ar")) {
            return name_ar;
        } else {
            return name_en;
        }

    }

}
