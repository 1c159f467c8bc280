// Stand-in for the payment SDK's PaymentMethod (com.cybefen.sdk.model.initiatepayment).
package com.cybefen.sdk.model.initiatepayment;

public class PaymentMethod {

    private final int paymentMethodId;
    private final String paymentMethodEn;
    private final String paymentMethodAr;

    public PaymentMethod(int paymentMethodId, String paymentMethodEn, String paymentMethodAr) {
        this.paymentMethodId = paymentMethodId;
        this.paymentMethodEn = paymentMethodEn;
        this.paymentMethodAr = paymentMethodAr;
    }

    public int getPaymentMethodId() {
        return paymentMethodId;
    }

    /**
     * The methods made by this stand-in have no image.
     */
    public String getImageUrl() {
        return null;
    }
}
