/*
 * Seeds five orders for one provider, one per status, from END first to INITIAL last. It then
 * checks that the list shows them in reverse order of creation. Each row must carry its status
 * label, and btnNewDate shows on the new row but is gone on the waiting one.
 */
package com.cyrilio.mutakamil.provider;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.HomeActivity;

import org.junit.Test;

import stubserver.Store;

/**
 * The provider's first tab: ProviderHomeFragment's orders page lists the provider's orders, a row
 * kind for each status, newest first.
 */
public class ProviderOrdersTest extends ProviderTestBase {

    @Test
    public void ordersShowARowForEachStatus() {
        Store.User provider = newProvider();
        Store.Reservation ended = newOrder(provider, Store.END, "on_deliver");
        newOrder(provider, Store.CANCEL, "wallet");
        newOrder(provider, Store.DONE, "on_deliver");
        newOrder(provider, Store.WAITING_TIME, "on_deliver");
        Store.Reservation fresh = newOrder(provider, Store.INITIAL, "on_deliver");

        HomeActivity home = startApp();
        RecyclerView list = home.findViewById(R.id.rvProviderOrders);
        // The wait is for all five orders, so no row lookup runs on a partly loaded list.
        waitUntil("orders", () -> list.getAdapter().getItemCount() == 5);

        View first = row(list, 0);
        // fresh was created last, so it is row 0; ended was created first and is row 4. The order
        // number here is the bare id.
        assertEquals(String.valueOf(fresh.id), text(first, R.id.tvOrderNo));
        assertEquals(home.getString(R.string.provider_status_new), text(first, R.id.tvConfirmed));
        assertEquals(View.VISIBLE, first.findViewById(R.id.btnNewDate).getVisibility());
        View waiting = row(list, 1);
        assertEquals(home.getString(R.string.another_appointment_requested), text(waiting, R.id.tvConfirmed));
        assertEquals(View.GONE, waiting.findViewById(R.id.btnNewDate).getVisibility());
        assertEquals(home.getString(R.string.confirmed), text(row(list, 2), R.id.tvConfirmed));
        // The CANCEL order, the only one paid by wallet, is row 3 and shows the refused label.
        assertEquals(home.getString(R.string.refused), text(row(list, 3), R.id.tvConfirmed));
        View last = row(list, 4);
        assertEquals(String.valueOf(ended.id), text(last, R.id.tvOrderNo));
        assertEquals(home.getString(R.string.provider_status_ended), text(last, R.id.tvConfirmed));
    }
}
