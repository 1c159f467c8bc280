/*
 * Covers the saved-locations screen opened from the drawer. Confirming the map picker with no
 * point chosen only brings an alert. A tapped map point is reverse-geocoded through a stubbed
 * Geocoder and saved to the stub server under the address found, then shows as the list's second
 * row. Deleting the first row removes that place from both the store and the list. A second test
 * checks that the picker opens even though location permission was never granted.
 */
package com.cyrilio.mutakamil.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Geocoder;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.ui.fragments.SavedLocationsFragment;
import com.cyrilio.mutakamil.ui.fragments.reserveFragments.SelectLocationFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Locale;

import stubserver.Store;

/** The client's saved locations, from the drawer: add one on the map, delete one. */
public class SavedLocationsTest extends BookingTestBase {

    @Test
    public void addPlaceOnMapAfterNoPointThenDeleteOne() {
        Store.User client = newClient();
        // Kept so the test can later check that this exact place has left the store.
        Store.Place work = savePlace(client, "Work", "24.77", "46.64");
        HomeActivity home = startApp();
        grantLocation();
        home.findViewById(R.id.navSavedLocations).performClick();
        MainActivity main = nextMain(home);
        SavedLocationsFragment screen = top(main);
        RecyclerView list = screen.requireView().findViewById(R.id.rvSavedLocations);
        assertEquals("Work", text(row(list, 0), R.id.tvLocationAddress));

        tap(screen.requireView(), R.id.pickLocation);
        Fragment picker = top(main);
        tap(picker.requireView(), R.id.btnSetLocation);
        // No point has been tapped yet, so the picker refuses with an alert instead of saving.
        assertEquals(main.getString(R.string.choose_location),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        Address found = new Address(Locale.ENGLISH);
        found.setAddressLine(0, "Tahlia Street 3, Riyadh");
        // Stubs the picker's private geocoder so reverse lookup returns this one address, whose
        // line becomes the place's title.
        shadowOf((Geocoder) ReflectionHelpers.getField(picker, "geocoder")).setFromLocation(Collections.singletonList(found));
        // A one-slot array lets the map callback hand the map out of the lambda.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) picker.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // Gives the map callback time to run before map[0] is used.
        pass(100);
        map[0].performClick(new LatLng(24.69, 46.68));
        int before = server.store().places.size();
        tap(picker.requireView(), R.id.btnSetLocation);
        // Waits both for the new place in the store and for the return to the list screen.
        waitUntil("saved", () -> server.store().places.size() == before + 1 && top(main) == screen);
        Store.Place added = server.store().places.get(before);
        assertEquals(client.id, added.user_id);
        assertEquals("Tahlia Street 3, Riyadh", added.title);
        assertEquals("24.69", added.lat);
        assertEquals("Tahlia Street 3, Riyadh", text(row(list, 1), R.id.tvLocationAddress));

        row(list, 0).findViewById(R.id.iv_delete).performClick();
        // Done once the place is gone from the store and the adapter holds one row.
        waitUntil("deleted", () -> !server.store().places.contains(work) && list.getAdapter().getItemCount() == 1);
        assertEquals("Tahlia Street 3, Riyadh", text(row(list, 0), R.id.tvLocationAddress));
    }

    @Test
    public void mapOpensBeforeLocationIsAllowed() {
        newClient();
        HomeActivity home = startApp();
        // Unlike the first test, no location permission is granted here.
        home.findViewById(R.id.navSavedLocations).performClick();
        MainActivity main = nextMain(home);
        SavedLocationsFragment screen = top(main);

        tap(screen.requireView(), R.id.pickLocation);
        pass(100);
        assertTrue(top(main) instanceof SelectLocationFragment);
    }
}
