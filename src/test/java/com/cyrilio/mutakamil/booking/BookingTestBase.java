package com.cyrilio.mutakamil.booking;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilio.mutakamil.AppTestBase;
import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.adapters.shimmer.RecyclerShimmerAdapter;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.ui.fragments.payment_fragment.PaymentMethodsFragment;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** Shared steps of the booking tests: MainActivity screens, pickers and lists. */
abstract class BookingTestBase extends AppTestBase {

    /** The user grants the location permission the map screens ask for. */
    static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Starts the MainActivity screen that the given one started last. */
    static MainActivity nextMain(android.app.Activity from) {
        return next(from, MainActivity.class);
    }

    /** Opens MainActivity with the tag and extras, as the app's screens start it. */
    static MainActivity openMain(HomeActivity home, int tag, String key, int value) {
        Intent intent = new Intent(home, MainActivity.class).putExtra("mainActivityTag", tag);
        if (key != null) intent.putExtra(key, value);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The screen on top of MainActivity's container. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T top(MainActivity main) {
        pass(100);
        return (T) main.getSupportFragmentManager().findFragmentById(R.id.mainActivityContainer);
    }

    /** Picks a date in the date picker the last tap opened. */
    static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pass(100);
    }

    /** Picks a time in the time picker the last tap opened. */
    static void pickTime(int hour, int minute) {
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pass(100);
    }

    /**
     * Waits until the list shows rows of its data (not the loading placeholders), lays it out and
     * returns the row at the position.
     */
    static View row(RecyclerView list, int position) {
        waitUntil("rows", () -> {
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > position) list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 4000);
            return list.getAdapter() != null && !(list.getAdapter() instanceof RecyclerShimmerAdapter)
                    && list.getAdapter().getItemCount() > position
                    && list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A place saved for the user in the stub server's store. */
    static Store.Place savePlace(Store.User user, String title, String lat, String lon) {
        Store store = server.store();
        Store.Place place = new Store.Place();
        synchronized (store) {
            place.id = store.newId();
            place.user_id = user.id;
            place.title = title;
            place.lat = lat;
            place.lon = lon;
            store.places.add(place);
        }
        return place;
    }

    /**
     * From the provider's profile: ticks the first service, picks a date, a time and the first
     * saved place, sends the reservation and returns the payment screen it opens.
     */
    static PaymentMethodsFragment bookToPayment(MainActivity main) {
        RecyclerView services = main.findViewById(R.id.rvServices);
        row(services, 0).findViewById(R.id.cbx_choose).performClick();
        waitForTotal(main, "150.0");
        main.findViewById(R.id.btnBottomRequestService).performClick();
        Fragment form = top(main);
        tap(form.requireView(), R.id.btnCalendar);
        pickDate(2030, 5, 1);
        tap(form.requireView(), R.id.btnTime);
        pickTime(10, 0);
        tap(form.requireView(), R.id.btnLocation);
        Fragment picker = top(main);
        RadioGroup places = picker.requireView().findViewById(R.id.rgPlaces);
        waitUntil("saved places", () -> places.getChildCount() > 0);
        pass(100);
        places.getChildAt(0).performClick();
        tap(picker.requireView(), R.id.btnSetLocation);
        tap(form.requireView(), R.id.btnNext);
        waitUntil("payment screen", () -> top(main) instanceof PaymentMethodsFragment);
        return top(main);
    }

    /** Waits until the profile's total shows the price of the ticked services (the cart is Room's). */
    static void waitForTotal(MainActivity main, String total) {
        TextView text = main.findViewById(R.id.tvTotalServicesPrice);
        waitUntil("total " + total, () -> text.getText().toString().contains(" " + total + " "));
    }

    /** A reservation of the client with provider 2 for apartment cleaning (150), in the given state. */
    static Store.Reservation reservation(Store.User client, String status, String paymentWay) {
        Store store = server.store();
        Store.Reservation res = new Store.Reservation();
        synchronized (store) {
            res.id = store.newId();
            res.client_id = client.id;
            res.provider_id = 2;
            res.address = "Olaya Street 12";
            res.lat = "24.71";
            res.lon = "46.67";
            res.date = "2030-05-01";
            res.time = "10:00:00";
            res.status = status;
            res.payment_way = paymentWay;
            res.created_at = "2030-04-01 09:00:00";
            Store.ReservationDetail detail = new Store.ReservationDetail();
            detail.id = store.newId();
            detail.service_id = 11;
            detail.name_ar = "تنظيف شقة";
            detail.name_en = "Apartment cleaning";
            detail.price = 150;
            res.details.add(detail);
            store.reservations.add(res);
        }
        return res;
    }

    /** Starts the app and opens the client's orders tab. */
    static HomeActivity ordersTab() {
        HomeActivity home = startApp();
        ViewGroup bar = (ViewGroup) home.findViewById(R.id.mainViewPager).getParent();
        for (int i = 0; i < bar.getChildCount(); i++)
            if (bar.getChildAt(i) instanceof TabLayout) ((TabLayout) bar.getChildAt(i)).getTabAt(1).select();
        pass(200);
        return home;
    }

    static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog != null);
        return dialog;
    }
}
