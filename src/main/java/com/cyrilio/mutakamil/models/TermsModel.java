/*
 * Holds text in Arabic and English plus a status flag; nothing here chooses between the two, so
 * callers pick data_ar or data_en themselves.
 */
package com.cyrilio.mutakamil.models;

public class TermsModel {
    private String data_ar;

    public String getData_ar() {
        return data_ar;
    }

    public void setData_ar(String data_ar) {
        this.data_ar = data_ar;
    }

    public String getData_en() {
        return data_en;
    }

    public void setData_en(String data_en) {
        this.data_en = data_en;
    }

    private String data_en;
    /**
     * Primitive boolean, so it reads false when never set.
     */
    private boolean status;

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
