package com.cyrilio.mutakamil.provider;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.asksira.bsimagepicker.BSImagePicker;
import com.cyrilio.mutakamil.AppTestBase;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubserver.Store;

/**
 * Shared steps of the provider tests: a provider account of the test's own, orders made for it in
 * the stub server's store, and the screens' fragments and list rows.
 */
abstract class ProviderTestBase extends AppTestBase {
    protected static final String PASSWORD = "secret123";

    /** A new provider in Riyadh with no services yet, signed in as the login screen does. */
    protected static Store.User newProvider() {
        Store store = server.store();
        Store.User u = new Store.User();
        synchronized (store) {
            u.id = store.newId();
            u.type = Store.PROVIDER;
            u.name = "Provider " + u.id;
            u.email = "provider" + u.id + "@example.com";
            u.phone = "05" + u.id;
            u.password = PASSWORD;
            u.city_id = 1;
            u.district_id = 1;
            store.users.add(u);
        }
        signIn(u.email, PASSWORD);
        return u;
    }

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

    /**
     * Puts a photo in the app's pictures folder, taps the screen's pick card and chooses the photo
     * in the image picker. Returns the photo's file name.
     */
    protected static String pickImage(Fragment screen, int pickCardId) throws IOException {
        File folder = screen.requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        File photo = new File(folder, "photo" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A tap straight after another one in the same frame is ignored by the screen's bindings.
        pass(100);
        screen.requireView().findViewById(pickCardId).performClick();
        pass(100);
        BSImagePicker picker = find(screen.getChildFragmentManager().getFragments(), BSImagePicker.class);
        assertTrue("no image picker", picker != null);
        ViewGroup rows = (ViewGroup) ((ViewGroup) picker.requireView()).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (screenText(rows.getChildAt(i)).contains(photo.getName())) {
                rows.getChildAt(i).performClick();
                pass(100);
                return photo.getName();
            }
        }
        throw new AssertionError("photo not in the picker");
    }

    /** The fragment of the type shown in the activity, at any depth of child fragments. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        T found = find(activity.getSupportFragmentManager().getFragments(), type);
        assertTrue("no " + type.getSimpleName(), found != null);
        return found;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return (T) f;
            if (f.isAdded()) {
                T child = find(f.getChildFragmentManager().getFragments(), type);
                if (child != null) return child;
            }
        }
        return null;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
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
