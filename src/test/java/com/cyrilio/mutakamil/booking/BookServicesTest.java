/*
 * Drives the booking form end to end through Robolectric against the stub server. It ticks
 * services on a provider's screen and trips each check of the time-and-location form in turn. It
 * then picks a place on the map, tries coupons and sends the reservation. Finally it checks both
 * the record saved in the store and the prices handed to the payment screen. A second test checks
 * that a rejected coupon after an accepted one clears the discount and the coupon id. Each step
 * waits on visible text or store state, because the app's network and cart work finishes later.
 */
package com.cyrilio.mutakamil.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.location.Address;
import android.location.Geocoder;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.data.DataBaseRepo;
import com.cyrilio.mutakamil.models.reservation.ReservationPricesModel;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.ui.fragments.payment_fragment.PaymentMethodsFragment;
import com.cyrilio.mutakamil.ui.fragments.reserveFragments.SelectLocationFragment;
import com.cyrilio.mutakamil.ui.fragments.reserveFragments.TimeLocationFragment;
import com.cyrilio.mutakamil.ui.fragments.reserveFragments.TimeLocationViewModel;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Locale;

import stubserver.Store;

/** A client books a provider's services from the profile up to the payment screen. */
public class BookServicesTest extends BookingTestBase {

    @Test
    public void bookServicesWithCouponOpensPayment() {
        Store.User client = newUser(Store.CLIENT);
        // No city or district, so after the address is set the form refuses to go on until a city
        // is picked in its spinner (the chooseCity toast below).
        client.city_id = 0;
        client.district_id = 0;
        signIn(client);
        HomeActivity home = startApp();
        grantLocation();
        // Tag 17 with provider_id 2 opens the screen that holds rvServices and the request button
        // used below.
        MainActivity main = openMain(home, 17, "provider_id", 2);
        RecyclerView services = main.findViewById(R.id.rvServices);
        row(services, 0).findViewById(R.id.cbx_choose).performClick();
        row(services, 1).findViewById(R.id.cbx_choose).performClick();
        // Two ticked services total 220.0, and the first alone totals 150.0 in the other test, so
        // the second costs 70. waitForTotal only matches the figure with a space on each side.
        waitForTotal(main, "220.0");
        main.findViewById(R.id.btnBottomRequestService).performClick();
        TimeLocationFragment form = top(main);
        TextView date = form.requireView().findViewById(R.id.tvDate);
        TextView time = form.requireView().findViewById(R.id.tvTime);
        EditText address = form.requireView().findViewById(R.id.etAddress);
        // The prices line fills in only after the form has loaded, so wait before comparing it.
        waitUntil("prices", () -> ((TextView) form.requireView().findViewById(R.id.tvServicesPrice)).getText().length() > 0);
        assertEquals("220.0 " + main.getString(R.string.sr), text(form, R.id.tvServicesPrice));

        // Each tap on Next reports the first thing still missing, in the order date, time, typed
        // address, map location, city. The taps below fill them in one at a time.
        tap(form.requireView(), R.id.btnNext);
        assertEquals(main.getString(R.string.choose_date), String.valueOf(date.getError()));
        tap(form.requireView(), R.id.btnCalendar);
        // The date picker's month is zero-based, so month 4 is May and the saved date below is
        // 2030-05-20.
        pickDate(2030, 4, 20);
        tap(form.requireView(), R.id.btnNext);
        assertEquals(main.getString(R.string.choose_time), String.valueOf(time.getError()));
        tap(form.requireView(), R.id.btnTime);
        pickTime(14, 30);
        tap(form.requireView(), R.id.btnNext);
        assertEquals(main.getString(R.string.locate_address), String.valueOf(address.getError()));
        // Typed text alone is not enough: the next tap still asks for a location chosen on the
        // map.
        address.setText("Olaya 12");
        tap(form.requireView(), R.id.btnNext);
        assertEquals(main.getString(R.string.locate_address_via_map), String.valueOf(address.getError()));

        tap(form.requireView(), R.id.btnLocation);
        SelectLocationFragment picker = top(main);
        Address found = new Address(Locale.ENGLISH);
        found.setAddressLine(0, "King Fahd Road 7, Riyadh");
        // Gives the picker's own Geocoder, read by reflection through its field name geocoder,
        // this one result, so reverse lookup of any tapped point yields it. Renaming that field
        // breaks the test.
        org.robolectric.Shadows.shadowOf((Geocoder) ReflectionHelpers.getField(picker, "geocoder"))
                .setFromLocation(Collections.singletonList(found));
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) picker.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // Lets the getMapAsync callback run so that map[0] is set before the click.
        pass(100);
        map[0].performClick(new LatLng(24.7, 46.68));
        tap(picker.requireView(), R.id.btnSetLocation);
        assertEquals("King Fahd Road 7, Riyadh", address.getText().toString());

        tap(form.requireView(), R.id.btnNext);
        // With the address set, the missing city is reported by a toast, not as a field error.
        assertEquals(main.getString(R.string.chooseCity), ShadowToast.getTextOfLatestToast());
        ((Spinner) form.requireView().findViewById(R.id.sp_type_choose_city)).setSelection(1);
        // Lets the spinner's selection handling run before the coupon step.
        pass(100);

        EditText coupon = form.requireView().findViewById(R.id.etCoupon);
        coupon.setText("NOPE99");
        waitUntil("coupon rejected", () -> text(form, R.id.tvCouponResult).length() > 0);
        // For an unknown code the result line shows this exact Arabic text.
        assertEquals("كود الخصم غير صحيح", text(form, R.id.tvCouponResult));
        coupon.setText("WELCOME10");
        waitUntil("coupon accepted", () -> text(form, R.id.tvCouponResult).contains("10%"));
        // The figures fit 220 raised by 15% to 253, less the 10% coupon of 25.3, giving 227.70.
        // The discount value asserted below is that same 25.3.
        assertEquals("227.70 " + main.getString(R.string.sr), text(form, R.id.tvTotalAfterDiscount));

        // The count before sending is the index the new reservation takes in the store's list.
        int before = server.store().reservations.size();
        tap(form.requireView(), R.id.btnNext);
        waitUntil("payment screen", () -> top(main) instanceof PaymentMethodsFragment);
        assertEquals(main.getString(R.string.reservedSuccessfully), ShadowToast.getTextOfLatestToast());
        Store.Reservation saved = server.store().reservations.get(before);
        assertEquals(client.id, saved.client_id);
        assertEquals(2, saved.provider_id);
        assertEquals("2030-05-20", saved.date);
        assertEquals("14:30:00", saved.time);
        assertEquals("King Fahd Road 7, Riyadh", saved.address);
        // The accepted coupon is stored on the reservation by its id, here 1.
        assertEquals(1, saved.coupon_id);
        assertEquals(2, saved.details.size());
        // The payment screen receives the prices as a serializable argument under the key
        // reservationModel.
        ReservationPricesModel prices = (ReservationPricesModel) top(main).requireArguments().getSerializable("reservationModel");
        assertEquals(saved.id, prices.getReservationId());
        assertEquals(220.0, prices.getPriceNormal(), 0.001);
        assertEquals(25.3, prices.getDiscountValue(), 0.001);
        // After the reservation is sent, the ticked services 11 and 12 are gone from the local
        // cart.
        assertFalse(DataBaseRepo.dataBaseRepoInstance().isServiceExist(11));
        assertFalse(DataBaseRepo.dataBaseRepoInstance().isServiceExist(12));
    }

    /**
     * Switching from WELCOME10 to an unknown code must undo the discount in the prices model and
     * in the reservation model held by the view model.
     */
    @Test
    public void rejectedCouponAfterAnAcceptedOneDropsTheDiscount() {
        signIn(newUser(Store.CLIENT));
        HomeActivity home = startApp();
        MainActivity main = openMain(home, 17, "provider_id", 2);
        row(main.findViewById(R.id.rvServices), 0).findViewById(R.id.cbx_choose).performClick();
        waitForTotal(main, "150.0");
        main.findViewById(R.id.btnBottomRequestService).performClick();
        TimeLocationFragment form = top(main);
        EditText coupon = form.requireView().findViewById(R.id.etCoupon);
        coupon.setText("WELCOME10");
        waitUntil("coupon accepted", () -> text(form, R.id.tvCouponResult).contains("10%"));
        coupon.setText("NOPE99");
        waitUntil("coupon rejected", () -> text(form, R.id.tvCouponResult).equals("كود الخصم غير صحيح"));

        // Private fields read by reflection by name, so reservationPricesModel and viewModel must
        // keep these names.
        ReservationPricesModel prices = ReflectionHelpers.getField(form, "reservationPricesModel");
        assertEquals(0.0, prices.getDiscountValue(), 0.001);
        TimeLocationViewModel viewModel = ReflectionHelpers.getField(form, "viewModel");
        assertEquals(0, viewModel.getReservationModel().getCoupon_id());
    }

    /**
     * Reads the text of a TextView inside the fragment's view. requireView throws if the fragment
     * has no view yet.
     */
    static String text(androidx.fragment.app.Fragment f, int id) {
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }
}
