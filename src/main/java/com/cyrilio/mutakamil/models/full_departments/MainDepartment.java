/*
 * Gson model of a department with its sub-departments. Its toString builds a one-line label in the
 * current app language, as reported by Lingver.
 */
package com.cyrilio.mutakamil.models.full_departments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.yariksoffice.lingver.Lingver;

import java.util.List;

public class MainDepartment {

    @SerializedName("department_id")
    @Expose
    private int department_id;
    @SerializedName("department_name")
    @Expose
    private String departmentName;
    @SerializedName("department_name_en")
    @Expose
    private String departmentNameEn;
    @SerializedName("sub_departments")
    @Expose
    private List<SubDepartment> subDepartments = null;

    /**
     * department_id has no setter, so it is filled only by Gson, or stays 0 if the key is missing.
     */
    public int getDepartment_id() {
        return department_id;
    }

    public String getDepartmentNameEn() {
        return departmentNameEn;
    }

    public void setDepartmentNameEn(String departmentNameEn) {
        this.departmentNameEn = departmentNameEn;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public List<SubDepartment> getSubDepartments() {
        return subDepartments;
    }

    public void setSubDepartments(List<SubDepartment> subDepartments) {
        this.subDepartments = subDepartments;
    }


    /**
     * Picks the Arabic name when Lingver reports exactly "ar" and the English name for any other
     * language. A null chosen name is appended as the text "null".
     */
    @Override
    public String toString() {
// check if lang ar
        String departmentName = Lingver.getInstance().getLanguage().equals("ar") ? this.departmentName : departmentNameEn;
        StringBuilder department = new StringBuilder();
        department.append(departmentName);
        // When sub-departments exist, their names follow " ... " and are joined by " - ", each in
        // its own chosen language. For example, "Cleaning" with "Carpets" and "Sofas" gives
        // "Cleaning ... Carpets - Sofas". A null or empty list leaves only the name.
        if (subDepartments != null && subDepartments.size() != 0) {
            department.append(" ... ");
            for (int i = 0; i < subDepartments.size(); i++) {
                department.append(subDepartments.get(i).getDepartmentName());
                if (i != subDepartments.size() - 1)
                    department.append(" - ");
            }
        }
        return department.toString();
    }
}
