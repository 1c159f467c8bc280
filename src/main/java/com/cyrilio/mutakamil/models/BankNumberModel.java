package com.cyrilio.mutakamil.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one of the app's bank accounts, listed in the bank transfer spinners.
 */
public class BankNumberModel {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("bank_name")
    @Expose
    private String bank_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    /**
     * The spinner row text.
     */
    @Override
    public String toString() {
        return bank_name;
    }
}
