/*
 * Puts a client's public order into the store for a new provider, then selects the second tab. It
 * finds the row by its "#id" number and applies to the order. After the success dialog is
 * confirmed, the row must hide its apply button, and the store must hold an application for this
 * order and provider with price "0".
 */
package com.cyrilio.mutakamil.provider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.adapters.ProviderNewOrdersAdapter;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.Store;

/**
 * The new orders page of the provider's first tab: clients' public requests, which the provider
 * applies to.
 */
public class PublicOrdersTest extends ProviderTestBase {

    @Test
    public void providerAppliesToAPublicOrder() {
        Store.User provider = newProvider();
        Store.PublicOrder order = new Store.PublicOrder();
        Store store = server.store();
        // The order is added under the store's lock, as the other store writes in these tests are.
        synchronized (store) {
            order.id = store.newId();
            order.client_id = 1;
            order.department_id = 11;
            order.provider_id = provider.id;
            order.service = "Deep cleaning";
            order.address = "Olaya Street 12";
            order.date = "2030-02-01";
            order.time = "09:00:00";
            store.public_orders.add(order);
        }

        HomeActivity home = startApp();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // Tab index 1 must be the new orders tab before it is selected.
        assertEquals(home.getString(R.string.screens_new_orders), tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        RecyclerView list = home.findViewById(R.id.rvExecutionOrders);
        // The wait is on the adapter's type rather than on a row count, so rowOf runs on the
        // public orders' adapter.
        waitUntil("public orders", () -> list.getAdapter() instanceof ProviderNewOrdersAdapter);
        View row = rowOf(list, "#" + order.id);
        assertEquals("Deep cleaning", text(row, R.id.tvServiceName));
        // The client name comes from the seed client id 1.
        assertEquals("Sara Client", text(row, R.id.tvServiceProviderName));

        // The dialog shown before the tap is kept, possibly null, so the wait can tell when a new
        // one appears.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        row.findViewById(R.id.btnApplyToOrder).performClick();
        waitUntil("applied", () -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog sent = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.sentSuccessfully), shadowOf(sent).getMessage().toString());
        sent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pass(100);
        // The row is looked up again after the dialog closes, because the list may have rebound
        // it.
        assertEquals(View.GONE, rowOf(list, "#" + order.id).findViewById(R.id.btnApplyToOrder).getVisibility());
        synchronized (store) {
            // The newest application is the last one in the store's list.
            Store.Application application = store.applications.get(store.applications.size() - 1);
            assertEquals(order.id, application.order_id);
            assertEquals(provider.id, application.provider_id);
            assertEquals("0", application.price);
        }
    }

    /**
     * Lays out each position through row and compares its tvOrderNo with the "#id" text. It throws
     * an AssertionError when no row matches.
     */
    private static View rowOf(RecyclerView list, String number) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (number.equals(text(row, R.id.tvOrderNo))) return row;
        }
        throw new AssertionError("no row " + number);
    }
}
