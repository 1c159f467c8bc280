// Stand-in for the payment SDK's MFExecutePaymentRequest (com.cybefen.sdk.model.executepayment).
package com.cybefen.sdk.model.executepayment;

public class MFExecutePaymentRequest {

    private final int paymentMethodId;
    private final double invoiceValue;
    private String displayCurrencyIso;

    public MFExecutePaymentRequest(int paymentMethodId, double invoiceValue) {
        this.paymentMethodId = paymentMethodId;
        this.invoiceValue = invoiceValue;
    }

    public void setDisplayCurrencyIso(String displayCurrencyIso) {
        this.displayCurrencyIso = displayCurrencyIso;
    }
}
