/*
 * Checks the online payment screen, reached from the commission list and from a due's pay dialog,
 * with the billing SDK's static instance as the point of control. With the default instance,
 * choosing a method and continuing keeps the screen open and leaves the commission unpaid. One
 * test swaps in a subclass that answers every payment with success, then follows the result from
 * MainActivity back to HomeActivity and checks the toast there. After each test, the default
 * instance is put back.
 */
package com.cyrilio.mutakamil.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cybefen.sdk.model.executepayment.MFExecutePaymentRequest;
import com.cybefen.sdk.views.MFResult;
import com.cybefen.sdk.views.MFSDK;
import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.ui.fragments.my_fatoorah_payment.CybeFenForAll;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import stubserver.Store;

/** The payment methods screen, opened by paying a commission or a due online. */
public class PaymentMethodsTest extends MoneyTestBase {

    /**
     * Captured when the test object is made, before a test can swap the static instance.
     */
    private final MFSDK unpaidSdk = MFSDK.INSTANCE;

    /** The billing stand-in set to take every payment, here in the tests alone. */
    private static class PaidSdk extends MFSDK {
        @Override
        public void executePayment(Activity activity, MFExecutePaymentRequest request, String apiLang,
                                   Function2<? super String, ? super MFResult, Unit> callback) {
            // Answers on the main looper with a success that carries the request, so the screen
            // gets it as a later callback rather than during the continue click.
            new Handler(Looper.getMainLooper()).post(() -> callback.invoke("7001", new MFResult.Success(request)));
        }
    }

    @After
    public void unpaidAgain() {
        // MFSDK.INSTANCE is static and outlives the test, so without this a swapped-in PaidSdk
        // would reach later tests.
        MFSDK.INSTANCE = unpaidSdk;
    }

    @Test
    public void commissionPaidOnlineListsMethodsAndStaysUnpaid() {
        Store.User provider = newUser(Store.PROVIDER);
        Store.Reservation res = endedReservation(newUser(Store.CLIENT), provider, "on_deliver", 100);
        signIn(provider);
        MainActivity main = openFromDrawer(startApp(), R.id.navCommission);
        firstRow(main.findViewById(R.id.rvUnPaidCommission)).findViewById(R.id.btnPayCommission).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnEpay).performClick();
        // Gives the payment screen time to replace the list in the container before it is looked
        // up.
        pass(100);

        CybeFenForAll screen = paymentScreen(main);
        RecyclerView methods = screen.getView().findViewById(R.id.rvPaymentMethods);
        // A method the billing service gives no image for still shows a placeholder in its card.
        ImageView image = firstRow(methods).findViewById(R.id.ivPaymentMethod);
        assertTrue(image.getDrawable() != null || image.getBackground() != null);
        // The billing service offers three methods here.
        assertEquals(3, methods.getAdapter().getItemCount());
        methods.getChildAt(0).findViewById(R.id.chkPaymentMethod).performClick();
        screen.getView().findViewById(R.id.btnContinue).performClick();
        pass(100);
        // With the default SDK nothing completes, so the same fragment stays shown and the store
        // is untouched.
        assertFalse(main.isFinishing());
        assertSame(screen, paymentScreen(main));
        assertFalse(res.commission_paid);
    }

    @Test
    public void duePaidOnlineReturnsTheResult() {
        // Set before the app starts, so every payment in this test succeeds.
        MFSDK.INSTANCE = new PaidSdk();
        Store.User provider = newUser(Store.PROVIDER);
        endedReservation(newUser(Store.CLIENT), provider, "on_deliver", 100);
        signIn(provider);
        HomeActivity home = startApp();
        firstRow(home.findViewById(R.id.rvPayDue)).findViewById(R.id.btnPay).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnEpay).performClick();
        // The request intent is kept so that the payment screen's result can be handed back to
        // home at the end.
        Intent request = shadowOf(home).peekNextStartedActivityForResult().intent;
        // The due's online button starts MainActivity with tag 20, which shows the payment screen.
        assertEquals(20, request.getIntExtra("mainActivityTag", 0));
        MainActivity main = next(home, MainActivity.class);

        CybeFenForAll screen = paymentScreen(main);
        View continueButton = screen.getView().findViewById(R.id.btnContinue);
        RecyclerView methods = screen.getView().findViewById(R.id.rvPaymentMethods);
        firstRow(methods);
        continueButton.performClick();
        pass(100);
        // With no method chosen, continue does not end the activity.
        assertFalse(main.isFinishing());

        methods.getChildAt(1).findViewById(R.id.chkPaymentMethod).performClick();
        continueButton.performClick();
        pass(100);
        // Choosing the second method and continuing finishes MainActivity with RESULT_OK, and its
        // result_data holds that method's id, 2.
        assertTrue(main.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(main).getResultCode());
        Intent result = shadowOf(main).getResultIntent();
        assertTrue(result.getStringExtra("result_data").contains("\"paymentMethodId\":2"));

        // Delivers the result to home as if MainActivity had returned, and that shows the success
        // toast.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, result);
        pass(100);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Payment Success"));
    }

    private static CybeFenForAll paymentScreen(MainActivity main) {
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.mainActivityContainer);
        assertTrue("shown: " + shown, shown instanceof CybeFenForAll);
        return (CybeFenForAll) shown;
    }
}
