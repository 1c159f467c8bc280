/*
 * Parses a wallet response with Gson: the wallet amount as text and the points as a primitive
 * double, which reads 0.0 when the key is missing.
 */
package com.cyrilio.mutakamil.models.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Wallet {

    @SerializedName("wallet_points")
    @Expose
    private double walletPoints;
    @SerializedName("wallet")
    @Expose
    private String wallet;

    public String getWallet() {
        return wallet;
    }

    public double getWalletPoints() {
        return walletPoints;
    }
}
