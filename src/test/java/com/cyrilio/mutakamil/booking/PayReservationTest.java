/*
 * Follows a booked reservation onto the payment methods screen. The first test sends electronic
 * payment to a web page and fakes a redirect to the failed page, expecting a retry toast and a
 * return to the methods. It then pays on delivery through the summary and success dialogs and
 * checks that the home screen shows its orders page when resumed. The second test marks the
 * reservation paid in the store first, so the server refuses pay-on-delivery and its message
 * appears while the summary stays open.
 */
package com.cyrilio.mutakamil.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.ui.fragments.PaymentViewkFragment;
import com.cyrilio.mutakamil.ui.fragments.payment_fragment.PaymentMethodsFragment;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import stubserver.Store;

/** Paying a new reservation electronically (failed page) and then on delivery. */
public class PayReservationTest extends BookingTestBase {

    @Test
    public void failedEPaymentGoesBackThenPayOnDeliveryOpensOrders() {
        Store.User client = newClient();
        // bookToPayment picks the first saved place, so a place must exist before booking.
        savePlace(client, "Home", "24.71", "46.67");
        HomeActivity home = startApp();
        grantLocation();
        // Pauses the home screen as leaving it would, so the resume at the end is a real return to
        // it.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        MainActivity main = openMain(home, 17, "provider_id", 2);
        PaymentMethodsFragment methods = bookToPayment(main);
        // The reservation just sent is the last one in the store.
        Store.Reservation reservation = server.store().reservations.get(server.store().reservations.size() - 1);
        assertEquals(client.id, reservation.client_id);

        tap(methods.requireView(), R.id.ll_electronicPayment);
        PaymentViewkFragment page = top(main);
        WebView web = page.requireView().findViewById(R.id.webView);
        // The page URL is the payment endpoint with the reservation id in the path and the user's
        // api_token as the query.
        assertEquals("https://payments.example/api/v1/epay/" + reservation.id + "?api_token=" + client.api_token,
                Shadows.shadowOf(web).getLastLoadedUrl());
        // Hands the web client a redirect to the failed URL. The app answers with a retry toast
        // and goes back to the methods screen.
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("https://payments.example/epay/failed"));
        pass(200);
        assertEquals("يرجي المحاوله مره اخري ", ShadowToast.getTextOfLatestToast());
        assertTrue(top(main) instanceof PaymentMethodsFragment);

        tap(top(main).requireView(), R.id.ll_payOnDelivery);
        Dialog summary = latestDialog();
        // One ticked service at 150 gives the total shown in the summary.
        assertEquals("150.0", ((TextView) summary.findViewById(R.id.tv_total)).getText().toString());
        assertEquals("300123456700003", ((TextView) summary.findViewById(R.id.tv_taxNumber)).getText().toString());
        summary.findViewById(R.id.btn_proceed).performClick();
        waitUntil("payment way", () -> "on_deliver".equals(reservation.payment_way));
        // The success dialog replaces the summary as the latest dialog only after the server
        // answers.
        waitUntil("success dialog", () -> latestDialog() != summary);
        Dialog done = latestDialog();
        done.findViewById(R.id.btn_goToMyOrders).performClick();
        // Going to my orders finishes MainActivity. When home resumes, its pager is on page 1, the
        // same tab ordersTab selects.
        assertTrue(main.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        assertEquals(1, ((ViewPager) home.findViewById(R.id.mainViewPager)).getCurrentItem());
    }

    @Test
    public void payOnDeliveryRefusedByTheServerShowsItsMessage() {
        Store.User client = newClient();
        savePlace(client, "Home", "24.71", "46.67");
        HomeActivity home = startApp();
        grantLocation();
        MainActivity main = openMain(home, 17, "provider_id", 2);
        PaymentMethodsFragment methods = bookToPayment(main);
        // A reservation already marked paid makes the server refuse pay-on-delivery.
        server.store().reservations.get(server.store().reservations.size() - 1).paid = true;

        tap(methods.requireView(), R.id.ll_payOnDelivery);
        Dialog summary = latestDialog();
        summary.findViewById(R.id.btn_proceed).performClick();
        waitUntil("the answer", () -> latestDialog() != summary);
        // The refusal text appears in an alert's message view, while the summary stays open and
        // MainActivity keeps running.
        assertEquals("تم دفع هذا الطلب من قبل", ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString());
        assertTrue(summary.isShowing());
        assertFalse(main.isFinishing());
    }

    /**
     * A main-frame GET redirect to url with no headers, the request handed to
     * shouldOverrideUrlLoading above.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
