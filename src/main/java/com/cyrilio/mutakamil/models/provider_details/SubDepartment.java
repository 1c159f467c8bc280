package com.cyrilio.mutakamil.models.provider_details;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.yariksoffice.lingver.Lingver;

/**
 * A provider's service, read from JSON and also stored as a Room row while the client reserves
 * it. checkStatus is 1 when the service is picked on screen; it is not a JSON key. Prices are
 * text such as "100.00", and a price_after_discount of "0.00" means no discount.
 */
@Entity
public class SubDepartment {

    @PrimaryKey
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    private int checkStatus;
    @SerializedName("name_en")
    @Expose
    private String name_en;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("price_after_discount")
    @Expose
    private String priceAfterDiscount;
    @SerializedName("time")
    @Expose
    private String time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the Arabic name only when the app language is "ar", name_en otherwise.
     */
    public String getName() {
        if (Lingver.getInstance().getLanguage().equals("ar")) {
            return name;
        } else {
            return name_en;
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceAfterDiscount() {
        return priceAfterDiscount;
    }

    public void setPriceAfterDiscount(String priceAfterDiscount) {
        this.priceAfterDiscount = priceAfterDiscount;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
