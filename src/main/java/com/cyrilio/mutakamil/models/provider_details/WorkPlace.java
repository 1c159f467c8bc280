/*
 * Holds a provider's work city and district as Gson parses them from JSON, keeping both Arabic and
 * English names and choosing one at read time from the language Lingver reports; the district id
 * passes through unchanged.
 */
package com.cyrilio.mutakamil.models.provider_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.yariksoffice.lingver.Lingver;

public class WorkPlace  {

    @SerializedName("city_name_en")
    @Expose
    private String city_name_en;
    @SerializedName("city_name")
    @Expose
    private String city_name;
    @SerializedName("district_name_en")
    @Expose
    private String districtName_en;

    public String getCity_name() {
         // Any language code other than "ar" falls back to the English name, and either name is
         // null if the response left it out.
         if (Lingver.getInstance().getLanguage().equals("ar"))
             return city_name;
        else
            return city_name_en;    }

    public Integer getDistrictId() {
        return districtId;
    }

    public void setDistrictId(Integer districtId) {
        this.districtId = districtId;
    }

    @SerializedName("district_id")
    @Expose
    private Integer districtId;
    @SerializedName("district_name")
    @Expose
    private String districtName;

    public String getDistrictName() {
        if (Lingver.getInstance().getLanguage().equals("ar"))
            return districtName;
        else
            return districtName_en;     }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

}
