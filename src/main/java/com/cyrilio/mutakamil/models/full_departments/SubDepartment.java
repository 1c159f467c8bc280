/*
 * Gson model of a sub-department. Its name getter returns the Arabic or English name depending on
 * whether Lingver's current language is exactly "ar".
 */
package com.cyrilio.mutakamil.models.full_departments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.yariksoffice.lingver.Lingver;

public class SubDepartment {

    @SerializedName("department_id")
    @Expose
    private int department_id;
    @SerializedName("department_name")
    @Expose
    private String departmentName;
    @SerializedName("department_name_en")
    @Expose
    private String departmentNameEn;

    public int getDepartment_id() {
        return department_id;
    }

    public String getDepartmentName() {
        return Lingver.getInstance().getLanguage().equals("ar") ? departmentName : departmentNameEn;
    }

    /**
     * Writes only the Arabic name; the English name is set only from JSON.
     */
    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

}
