// Stand-in for the payment SDK's MFInitiatePaymentResponse (com.cybefen.sdk.model.initiatepayment).
package com.cybefen.sdk.model.initiatepayment;

import java.util.List;

public class MFInitiatePaymentResponse {

    private final List<PaymentMethod> paymentMethods;

    public MFInitiatePaymentResponse(List<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }
}
