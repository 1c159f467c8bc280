package com.cyrilio.mutakamil.provider;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilio.mutakamil.AppTestBase;

import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/**
 * Shared steps of the provider tests: orders made for the test's own provider in the stub
 * server's store, the device's location, and the screens' list rows.
 */
abstract class ProviderTestBase extends AppTestBase {

    /** An order of the seed client (id 1) to the provider for apartment cleaning (150). */
    protected static Store.Reservation newOrder(Store.User provider, String status, String paymentWay) {
        Store store = server.store();
        Store.Reservation res = new Store.Reservation();
        synchronized (store) {
            res.id = store.newId();
            res.client_id = 1;
            res.provider_id = provider.id;
            res.address = "Olaya Street 12";
            res.lat = "24.7";
            res.lon = "46.6";
            res.date = "2030-01-15";
            res.time = "10:30:00";
            res.status = status;
            res.payment_way = paymentWay;
            Store.ReservationDetail detail = new Store.ReservationDetail();
            detail.id = store.newId();
            detail.service_id = 11;
            detail.name_ar = "تنظيف شقة";
            detail.name_en = "Apartment cleaning";
            detail.price = 150;
            res.details.add(detail);
            res.created_at = "2030-01-01 10:00:00";
            store.reservations.add(res);
        }
        return res;
    }

    /** The user lets the app use the device location. */
    protected static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The device's GPS reports a new position. */
    protected static void moveDevice(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
        pass(100);
    }

    protected static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    /** The list row at the position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }
}
