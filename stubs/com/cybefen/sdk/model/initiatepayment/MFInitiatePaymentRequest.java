// Stand-in for the payment SDK's MFInitiatePaymentRequest (com.cybefen.sdk.model.initiatepayment).
package com.cybefen.sdk.model.initiatepayment;

public class MFInitiatePaymentRequest {

    public MFInitiatePaymentRequest(double invoiceAmount, String currencyIso) {
    }

    public void setCurrencyIso(String currencyIso) {
    }
}
