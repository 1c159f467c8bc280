/*
 * Walks a provider's services screen against the stub store: one service is seeded, a second is
 * added with sections, names, price and image, and then services and offers are removed. Each
 * action is started from a button or a confirm dialog. The test waits for the store or the dialog
 * to change, then checks both the stored records and the list rows. services() reads the
 * provider's records from the store under its lock. Its insertion order makes index 1 the newly
 * added service.
 */
package com.cyrilio.mutakamil.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.ui.fragments.provider_services.ProviderServicesFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/**
 * The drawer's services row opens the provider's services: add a service with its image, add and
 * remove an offer on it, and remove it.
 */
public class MyServicesTest extends ProviderTestBase {

    @Test
    public void addServiceThenOfferThenRemoveBoth() throws Exception {
        Store.User provider = newProvider();
        Store.ProviderService first = new Store.ProviderService();
        // The store is shared with the server thread, so seeding happens under its lock.
        synchronized (server.store()) {
            first.id = server.store().newId();
            first.provider_id = provider.id;
            first.department_id = 12;
            first.name = "تنظيف كنب";
            first.price = 80;
            server.store().services.add(first);
        }
        HomeActivity home = startApp();
        home.findViewById(R.id.navServices).performClick();
        MainActivity main = next(home, MainActivity.class);
        pass(200);
        ProviderServicesFragment screen = fragment(main, ProviderServicesFragment.class);
        View view = screen.requireView();
        Spinner mainSections = view.findViewById(R.id.spinnerMainService);
        Spinner subSections = view.findViewById(R.id.spinnerSubService);
        // The main sections must be loaded while the sub list still has one entry, so the sub list
        // is filled only by the choice below.
        waitUntil("sections", () -> mainSections.getCount() > 1 && subSections.getCount() == 1);

        view.findViewById(R.id.btnAddService).performClick();
        // Adding with no main section chosen is refused with a message dialog, and nothing is
        // sent.
        assertEquals(main.getString(R.string.chooseMainSection), latestMessage());

        mainSections.setSelection(1);
        waitUntil("sub sections", () -> subSections.getCount() > 1);
        // The main spinner can report its choice twice; the second list resets the sub spinner.
        settle();
        subSections.setSelection(1);
        pass(100);
        ((EditText) view.findViewById(R.id.etServiceName)).setText("تنظيف عميق");
        ((EditText) view.findViewById(R.id.etServiceNameEn)).setText("Deep cleaning");
        ((EditText) view.findViewById(R.id.etServicePrice)).setText("200");
        String photo = pickImage(screen.requireView().findViewById(R.id.picKImageCard));
        view.findViewById(R.id.btnAddService).performClick();
        // Two services means the seeded one plus the one just added.
        waitUntil("service added", () -> services(provider).size() == 2);
        Store.ProviderService service = services(provider).get(1);
        // The stored department is the sub section picked at index 1, not the main one.
        assertEquals(11, service.department_id);
        assertEquals("Deep cleaning", service.name_en);
        assertEquals(200, service.price, 0.001);
        assertTrue(service.image.endsWith(photo));
        RecyclerView list = view.findViewById(R.id.rvAddedServices);
        // The list reloads after the add, so its count is awaited on its own.
        waitUntil("services list", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(main.getString(R.string.serviceAdded), latestMessage());
        assertEquals("تنظيف عميق", text(row(list, 1), R.id.tvServiceName));

        // Removing row 0 takes out the seeded service, so the added one moves to row 0.
        row(list, 0).findViewById(R.id.btnRemoveService).performClick();
        AlertDialog removeFirst = ShadowAlertDialog.getLatestAlertDialog();
        removeFirst.findViewById(R.id.btnRemove).performClick();
        waitUntil("first service removed", () -> !removeFirst.isShowing());
        assertEquals(1, services(provider).size());
        assertEquals("تنظيف عميق", text(row(list, 0), R.id.tvServiceName));

        row(list, 0).findViewById(R.id.btnAddOffer).performClick();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) offer.findViewById(R.id.etOfferPrice)).setText("170");
        offer.findViewById(R.id.btnAddNewOffer).performClick();
        waitUntil("offer added", () -> !offer.isShowing());
        // The offer price is stored as the text typed.
        assertEquals("170", service.offer_price);
        // With an offer, the price shown is the offer followed by the currency text, and the old
        // price becomes visible.
        assertEquals("170 " + main.getString(R.string.sr), text(row(list, 0), R.id.tvPrice));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tvOldPrice).getVisibility());

        row(list, 0).findViewById(R.id.btnRemoveOffer).performClick();
        AlertDialog removeOffer = ShadowAlertDialog.getLatestAlertDialog();
        removeOffer.findViewById(R.id.btnRemove).performClick();
        waitUntil("offer removed", () -> !removeOffer.isShowing());
        // Removing the offer clears the stored price and hides the old price again.
        assertEquals(null, service.offer_price);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tvOldPrice).getVisibility());

        row(list, 0).findViewById(R.id.btnRemoveService).performClick();
        AlertDialog removeService = ShadowAlertDialog.getLatestAlertDialog();
        removeService.findViewById(R.id.btnRemove).performClick();
        waitUntil("service removed", () -> !removeService.isShowing());
        // No service of this provider is left in the store, and the list is empty.
        assertTrue(services(provider).isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    private static String latestMessage() {
        // Reads the message of the latest alert dialog through its Robolectric shadow.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Builds a new list, so callers can read it after the lock is released.
     */
    private static List<Store.ProviderService> services(Store.User provider) {
        // Keeps the store's order, so the seeded service comes first.
        List<Store.ProviderService> list = new ArrayList<>();
        synchronized (server.store()) {
            for (Store.ProviderService sv : server.store().services)
                if (sv.provider_id == provider.id) list.add(sv);
        }
        return list;
    }
}
