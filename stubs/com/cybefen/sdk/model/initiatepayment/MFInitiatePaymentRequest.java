// Stand-in for the payment SDK's MFInitiatePaymentRequest (com.cybefen.sdk.model.initiatepayment).
package com.cybefen.sdk.model.initiatepayment;

public class MFInitiatePaymentRequest {

    private final double invoiceAmount;
    private String currencyIso;

    public MFInitiatePaymentRequest(double invoiceAmount, String currencyIso) {
        this.invoiceAmount = invoiceAmount;
        this.currencyIso = currencyIso;
    }

    public void setCurrencyIso(String currencyIso) {
        this.currencyIso = currencyIso;
    }
}
