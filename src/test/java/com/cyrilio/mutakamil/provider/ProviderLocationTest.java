/*
 * Grants location access, starts the app as a new provider and takes the service start
 * HomeActivity requested. The test creates that service itself, because Robolectric only records
 * started services. It listens on locations/<id> in Firebase and moves the device. The published
 * record must then hold the provider id and the exact coordinates.
 */
package com.cyrilio.mutakamil.provider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyrilio.mutakamil.models.UserLiveLocation;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.utils.LocationService;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Store;

/**
 * HomeActivity starts LocationService for a provider, which publishes the device location where
 * the client's tracking screen listens: locations/&lt;provider id&gt;.
 */
public class ProviderLocationTest extends ProviderTestBase {

    @Test
    public void providerLocationIsPublished() {
        grantLocation();
        Store.User provider = newProvider();
        HomeActivity home = startApp();
        Intent started = shadowOf(home).getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(LocationService.class, started).create();

        // A one-element array lets the anonymous listener hand its value to the test.
        UserLiveLocation[] seen = new UserLiveLocation[1];
        FirebaseDatabase.getInstance().getReference("locations").child(String.valueOf(provider.id))
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        seen[0] = snapshot.getValue(UserLiveLocation.class);
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        moveDevice(24.75, 46.65);
        // seen[0] is read straight after moveDevice, so the listener must have fired by the end of
        // moveDevice's pass(100); otherwise seen[0] is null and this line throws.
        assertEquals(provider.id, seen[0].providerId);
        assertEquals(24.75, seen[0].lat, 1e-9);
        assertEquals(46.65, seen[0].lon, 1e-9);
    }
}
