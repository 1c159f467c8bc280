/*
 * Describes one line item of a reservation as Gson maps it: an id, a price kept as text, a service
 * name, an extra flag and a department name in Arabic and English. getDetailsDepartmentName
 * chooses the language from Lingver's current setting, while the service name is returned exactly
 * as stored.
 */
package com.cyrilio.mutakamil.models.client_orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.yariksoffice.lingver.Lingver;

public class ReservationDetail {

    @SerializedName("details_id")
    @Expose
    private Integer detailsId;
    @SerializedName("details_department_name")
    @Expose
    private String detailsDepartmentName;
    /**
     * This is a primitive, so an item whose JSON lacks is_extra reads as false.
     */
    @SerializedName("is_extra")
    @Expose
    private boolean is_extra;
    /**
     * The price stays a string, so callers parse it before any sum.
     */
    @SerializedName("details_price")
    @Expose
    private String detailsPrice;
    @SerializedName("service_name")
    @Expose
    private String service_name;
    @SerializedName("details_department_name_en")
    @Expose
    private String details_department_name_en;

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public boolean isIs_extra() {
        return is_extra;
    }

    public void setIs_extra(boolean is_extra) {
        this.is_extra = is_extra;
    }

    public Integer getDetailsId() {
        return detailsId;
    }

    public void setDetailsId(Integer detailsId) {
        this.detailsId = detailsId;
    }

    /**
     * The exact code "ar" gives the Arabic name, and anything else gives the English one.
     * setDetailsDepartmentName writes only the Arabic field, so under English its change does not
     * show.
     */
    public String getDetailsDepartmentName() {
        if (Lingver.getInstance().getLanguage().equals("ar")) {
            return detailsDepartmentName;
        } else {
            return details_department_name_en;
        }
    }

    public void setDetailsDepartmentName(String detailsDepartmentName) {
        this.detailsDepartmentName = detailsDepartmentName;
    }

    public String getDetailsPrice() {
        return detailsPrice;
    }

    public void setDetailsPrice(String detailsPrice) {
        this.detailsPrice = detailsPrice;
    }

}
