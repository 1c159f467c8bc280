package com.cyrilio.mutakamil.money;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilio.mutakamil.AppTestBase;
import com.cyrilio.mutakamil.adapters.shimmer.RecyclerShimmerAdapter;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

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

    /** A new signed-up account of the type, with a login of its own. */
    static Store.User newUser(String type) {
        Store store = store();
        synchronized (store) {
            Store.User u = new Store.User();
            u.id = store.newId();
            u.type = type;
            u.name = type + " " + u.id;
            u.email = type + u.id + "@example.com";
            u.phone = "05" + u.id;
            u.password = "secret123";
            u.city_id = 1;
            u.district_id = 1;
            store.users.add(u);
            return u;
        }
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

    static void signIn(Store.User user) {
        signIn(user.email, user.password);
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

    /** Puts an image where the image picker lists pictures. */
    static File receiptImage() throws IOException {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = new File(dir, "receipt.png");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", image);
        return image;
    }

    /** Taps the image view that opens the picker, then the row of the image in the picker. */
    static void pickImage(View imageView, File image) {
        imageView.performClick();
        pass(100);
        Dialog picker = ShadowDialog.getLatestDialog();
        View row = withText(picker.getWindow().getDecorView(), image.getName());
        assertTrue("no picker row for " + image.getName(), row != null);
        ((View) row.getParent()).performClick();
        pass(100);
    }

    static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
