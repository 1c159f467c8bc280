/*
 * Gson model of a department as an item with price, discount and duration, combined with
 * client-side state: list positions, a parent department id and an added flag. The name,
 * description and toString each choose Arabic or English text on every call by comparing Lingver's
 * current language with "ar". Results therefore follow language switches without rebuilding the
 * object.
 */
package com.cyrilio.mutakamil.models.home;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.yariksoffice.lingver.Lingver;

public class Department {
    private static final String TAG = "DepartmentClass";
    @SerializedName("department_id")
    @Expose
    private Integer departmentId;
    @SerializedName("department_name")
    @Expose
    private String departmentName;
    @SerializedName("department_name_en")
    @Expose
    private String department_name_en;
    @SerializedName("description_ar")
    @Expose
    private String description_ar;
    @SerializedName("description_en")
    @Expose
    private String description_en;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Price, discounted price and discount are whole-number Integers and may be null when their
     * keys are missing.
     */
    @SerializedName("department_price")
    @Expose
    private Integer departmentPrice;
    @SerializedName("afterDiscount")
    @Expose
    private Integer afterDiscount;
    @SerializedName("discount")
    @Expose
    private Integer discount;
    @SerializedName("duration")
    @Expose
    private Integer duration;
    /**
     * These four fields carry no Gson annotations; they hold client-side state and are changed
     * here only through their setters.
     */
    private int listPosition;
    private int mainListPosition;
    private int mainDepId;

    private boolean added;

    public Department() {
    }

    public String getDepartment_name_en() {
        return department_name_en;
    }

    public void setDepartment_name_en(String department_name_en) {
        this.department_name_en = department_name_en;
    }

    /**
     * Any language other than exactly "ar", such as "en" or "fr", returns the English description.
     */
    public String getDescription() {
       return Lingver.getInstance().getLanguage().equals("ar")?description_ar:description_en;
    }

    public int getMainDepId() {
        return mainDepId;
    }

    public void setMainDepId(int mainDepId) {
        this.mainDepId = mainDepId;
    }

    public int getListPosition() {
        return listPosition;
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    /**
     * isAdded and getAdded both return the same flag.
     */
    public boolean isAdded() {
        return added;
    }

    public int getMainListPosition() {
        return mainListPosition;
    }

    public void setMainListPosition(int mainListPosition) {
        this.mainListPosition = mainListPosition;
    }

    public boolean getAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    /**
     * Unboxes departmentId into an int, so a department whose id was missing from the JSON throws
     * NullPointerException here.
     */
    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Integer departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return Lingver.getInstance().getLanguage().equals("ar")?departmentName:department_name_en;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getDepartmentPrice() {
        return departmentPrice;
    }

    public void setDepartmentPrice(Integer departmentPrice) {
        this.departmentPrice = departmentPrice;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getAfterDiscount() {
        return afterDiscount;
    }

    public void setAfterDiscount(Integer afterDiscount) {
        this.afterDiscount = afterDiscount;
    }

    /**
     * Uses String.valueOf on the boxed Integer, so 15 becomes "15" and an absent discount becomes
     * the text "null" rather than a null reference.
     */
    public String getDiscount() {
        return String.valueOf(discount);
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }


    /**
     * Logs the current language under the class tag on each call, then returns the same
     * language-chosen name as getDepartmentName.
     */
    @Override
    public String toString() {
        Log.d(TAG, "toString: Department Language "+ Lingver.getInstance().getLanguage());
        return Lingver.getInstance().getLanguage().equals("ar")?departmentName:department_name_en;

    }
}
