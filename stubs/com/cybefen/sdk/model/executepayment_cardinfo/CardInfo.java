// Stand-in for the payment SDK's card details that a direct payment answers with.
package com.cybefen.sdk.model.executepayment_cardinfo;

import com.google.gson.annotations.SerializedName;

public class CardInfo {
    @SerializedName("Number")
    public String number;
    @SerializedName("ExpiryMonth")
    public String expiryMonth;
    @SerializedName("ExpiryYear")
    public String expiryYear;
}
