// Stand-in for the payment SDK's MFSDK (com.cybefen.sdk.views): offers payment methods but takes no payment.
package com.cybefen.sdk.views;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.cybefen.sdk.model.executepayment.MFExecutePaymentRequest;
import com.cybefen.sdk.model.initiatepayment.MFInitiatePaymentRequest;
import com.cybefen.sdk.model.initiatepayment.MFInitiatePaymentResponse;
import com.cybefen.sdk.model.initiatepayment.PaymentMethod;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * No payment gateway is reached. initiatePayment answers with a fixed list of methods, and every
 * executePayment answers that the payment was not completed. Answers come on the main thread.
 */
public class MFSDK {

    public static MFSDK INSTANCE = new MFSDK();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected MFSDK() {
    }

    public void init(String baseUrl, String apiKey) {
    }

    /**
     * No payment screen is opened, so there is no action bar to style.
     */
    public void setUpActionBar(String title, int titleColor, int backgroundColor, boolean isShowToolbar) {
    }

    public void initiatePayment(MFInitiatePaymentRequest request, String apiLang,
                                Function1<? super MFResult, Unit> callback) {
        MFInitiatePaymentResponse response = new MFInitiatePaymentResponse(Arrays.asList(
                new PaymentMethod(1, "Card", "بطاقة"),
                new PaymentMethod(2, "Wallet", "محفظة"),
                new PaymentMethod(3, "Bank transfer", "تحويل بنكي")));
        mainHandler.post(() -> callback.invoke(new MFResult.Success(response)));
    }

    /**
     * Always answers unpaid. The invoice id is null, as no invoice is made.
     */
    public void executePayment(Activity activity, MFExecutePaymentRequest request, String apiLang,
                               Function2<? super String, ? super MFResult, Unit> callback) {
        mainHandler.post(() -> callback.invoke(null, new MFResult.Fail("The payment was not completed.")));
    }
}
