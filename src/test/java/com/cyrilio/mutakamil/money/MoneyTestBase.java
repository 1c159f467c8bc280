package com.cyrilio.mutakamil.money;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilio.mutakamil.AppTestBase;
import com.cyrilio.mutakamil.adapters.shimmer.RecyclerShimmerAdapter;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.MainActivity;

import org.robolectric.annotation.GraphicsMode;

import stubserver.Store;

/**
 * Money tests work on accounts and ended reservations of their own, made in the stub server's
 * store, so the amounts they check don't depend on other tests. Native graphics decode the receipt
 * images the screens preview.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class MoneyTestBase extends AppTestBase {

    static Store store() {
        return server.store();
    }

    /** A reservation of one service at the price that both sides ended, paid the given way. */
    static Store.Reservation endedReservation(Store.User client, Store.User provider, String paymentWay, double price) {
        Store store = store();
        synchronized (store) {
            Store.Reservation res = new Store.Reservation();
            res.id = store.newId();
            res.client_id = client.id;
            res.provider_id = provider.id;
            res.address = "Olaya Street 12";
            res.date = "2024-05-01";
            res.time = "10:00";
            Store.ReservationDetail detail = new Store.ReservationDetail();
            detail.id = store.newId();
            detail.service_id = 11;
            detail.name_ar = "تنظيف شقة";
            detail.name_en = "Apartment cleaning";
            detail.price = price;
            res.details.add(detail);
            res.status = Store.END;
            res.payment_way = paymentWay;
            res.paid = true;
            res.provider_end = true;
            res.client_end = true;
            res.commission_paid = !paymentWay.equals("on_deliver");
            res.created_at = "2024-05-01 10:00:00";
            store.reservations.add(res);
            return res;
        }
    }

    /**
     * What the client paid above the net of a 100 reservation paid by bank (115 with value added),
     * kept in the user's wallet.
     */
    static Store.WalletTransaction rest(Store.User user, Store.Reservation res, double amount) {
        Store store = store();
        synchronized (store) {
            Store.WalletTransaction t = new Store.WalletTransaction();
            t.id = store.newId();
            t.user_id = user.id;
            t.type = "rest";
            t.reservation_id = res.id;
            t.initial_balance = user.wallet;
            t.amount = amount;
            user.wallet += amount;
            t.current_balance = user.wallet;
            t.status = "wait";
            t.date = "2024-05-01";
            res.money_paid = 115 + amount;
            store.wallet_transactions.add(t);
            return t;
        }
    }

    /** Taps the drawer row and opens the screen it starts. */
    static MainActivity openFromDrawer(HomeActivity home, int rowId) {
        home.findViewById(rowId).performClick();
        return next(home, MainActivity.class);
    }

    /** Waits for the list to show rows of its data (not the loading placeholders) and returns the first. */
    static View firstRow(RecyclerView list) {
        waitUntil("rows", () -> !(list.getAdapter() instanceof RecyclerShimmerAdapter)
                && list.getChildCount() > 0 && list.getAdapter().getItemCount() > 0);
        return list.getChildAt(0);
    }
}
