/*
 * Checks the client's posted requests list. A request with two applicant providers shows their
 * count, and accepting one turns the request into a reservation with that provider. Cancelling the
 * remaining request leaves the empty view showing. Two helpers place requests and applications
 * straight into the stub server's store, locking it while they add.
 */
package com.cyrilio.mutakamil.booking;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.fragments.clientMyOrders.PreviousOrdersFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The client's posted requests with the providers who applied. */
public class MyRequestsTest extends BookingTestBase {

    @Test
    public void acceptAnApplicantThenCancelTheOtherRequest() {
        Store.User client = newClient();
        // Two applications on the mixer request, from providers 2 and 3. The sofa request gets
        // none.
        Store.PublicOrder mixer = request(client, "Kitchen mixer");
        apply(mixer, 2, "120");
        apply(mixer, 3, "90");
        Store.PublicOrder sofa = request(client, "Sofa");
        HomeActivity home = ordersTab();
        RecyclerView list = home.findViewById(R.id.rvPreviousOrders);

        View first = row(list, 0);
        assertEquals("#" + mixer.id, text(first, R.id.tvOrderNo));
        assertEquals("Kitchen mixer", text(first, R.id.tvServiceName));
        // tv_count shows how many providers applied, here 2.
        assertEquals("2", text(first, R.id.tv_count));
        first.findViewById(R.id.btnShowProviders).performClick();
        Dialog applicants = latestDialog();
        RecyclerView providers = applicants.findViewById(R.id.rv_providers);
        assertEquals("Khaled Plumbing", text(row(providers, 1), R.id.tv_provider_name));
        // Accepting the second applicant, provider 3, books a reservation with it, links it
        // through the request's reservation_id and closes the dialog.
        row(providers, 1).findViewById(R.id.btn_accept).performClick();
        waitUntil("accepted", () -> mixer.reservation_id != 0 && !applicants.isShowing());
        assertEquals("تم اختيار مقدم الخدمة", ShadowToast.getTextOfLatestToast());
        Store.Reservation booked = server.store().reservation(mixer.reservation_id);
        assertEquals(3, booked.provider_id);
        assertEquals(client.id, booked.client_id);
        // The accepted request leaves the list, so only the sofa request remains.
        waitUntil("one request left", () -> list.getAdapter().getItemCount() == 1);

        row(list, 0).findViewById(R.id.btnCancel).performClick();
        waitUntil("cancelled", () -> Store.CANCEL.equals(sofa.status));
        waitUntil("no requests", () -> list.getAdapter().getItemCount() == 0);
        // Once the list is empty, the fragment's noDataView becomes visible.
        View none = fragment(home, PreviousOrdersFragment.class).requireView().findViewById(R.id.noDataView);
        waitUntil("the empty view", () -> none.getVisibility() == View.VISIBLE);
        assertEquals("تم الغاء الطلب", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Department, city, district, place and time are fixed, and only the service text differs
     * between requests.
     */
    private static Store.PublicOrder request(Store.User client, String service) {
        Store store = server.store();
        Store.PublicOrder o = new Store.PublicOrder();
        synchronized (store) {
            o.id = store.newId();
            o.client_id = client.id;
            o.department_id = 22;
            o.city_id = 1;
            o.district_id = 2;
            o.lat = "24.69";
            o.lon = "46.72";
            o.address = "Malaz 4";
            o.date = "2030-07-03";
            o.time = "16:15:00";
            o.service = service;
            store.public_orders.add(o);
        }
        return o;
    }

    /**
     * The price is passed as a string, the type the store's application record holds.
     */
    private static void apply(Store.PublicOrder order, int providerId, String price) {
        Store store = server.store();
        Store.Application a = new Store.Application();
        synchronized (store) {
            a.id = store.newId();
            a.order_id = order.id;
            a.provider_id = providerId;
            a.price = price;
            store.applications.add(a);
        }
    }
}
