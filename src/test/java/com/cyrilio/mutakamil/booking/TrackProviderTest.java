/*
 * Opens tracking for the first current order and follows the provider's position as written to the
 * Firebase database under locations/2. The client's own position comes from a simulated GPS fix.
 * The marker, the camera and the distance text are checked after each move.
 */
package com.cyrilio.mutakamil.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.models.UserLiveLocation;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.ui.fragments.ProviderTrackingFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;

import stubserver.Store;

/** Following the provider of a confirmed order on the map. */
public class TrackProviderTest extends BookingTestBase {

    @Test
    public void markerFollowsProviderLocationWithDistance() {
        Store.User client = newClient();
        reservation(client, Store.DONE, "e_payment");
        grantLocation();
        HomeActivity home = ordersTab();
        RecyclerView list = home.findViewById(R.id.rvCurrentOrders);
        // Tapping the order's trace control opens the tracking screen in a new MainActivity.
        row(list, 0).findViewById(R.id.linearTraceProvider).performClick();
        MainActivity main = nextMain(home);
        Fragment tracking = top(main);
        assertTrue(tracking instanceof ProviderTrackingFragment);
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) tracking.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        pass(100);
        // Location was granted above, so the map shows the my-location layer.
        assertTrue(map[0].isMyLocationEnabled());
        LocationManager locations = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        // The client's own fix at 24.70, 46.60, against which the distance is measured.
        shadowOf(locations).simulateLocation(fix(24.70, 46.60));
        pass(100);

        providerAt(24.70, 46.70);
        pass(100);
        TextView distance = tracking.requireView().findViewById(R.id.tvDistance);
        // The same marker is moved for later positions, which is why the reference kept here is
        // checked again after the move.
        assertEquals(1, map[0].getMarkers().size());
        Marker marker = map[0].getMarkers().get(0);
        assertEquals(46.70, marker.getPosition().longitude, 1e-6);
        // The two points differ by 0.1 degree of longitude at latitude 24.70, about 10.12 km,
        // shown with two decimals.
        assertEquals("على بعد 10.12 ك.م ", distance.getText().toString());

        providerAt(24.70, 46.65);
        // Over three seconds pass before the marker and camera are checked at the new point.
        pass(3100);
        assertEquals(46.65, marker.getPosition().longitude, 1e-6);
        assertEquals(46.65, map[0].getCameraPosition().target.longitude, 1e-6);
        // Half the gap, 0.05 degree of longitude, gives about 5.06 km.
        assertEquals("على بعد 5.06 ك.م ", distance.getText().toString());
    }

    /** The provider's LocationService publishes its position under locations/<provider id>. */
    private static void providerAt(double lat, double lon) {
        FirebaseDatabase.getInstance().getReference("locations").child("2")
                .setValue(new UserLiveLocation(2, lat, lon, 8f));
    }

    /**
     * A GPS fix stamped with the current time.
     */
    private static Location fix(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
