/*
 * Streams the device's position to the Firebase database while the service runs. onCreate reads
 * the stored user id once and stops the service when neither location permission is granted.
 * Otherwise it registers a high-accuracy request whose callback runs on the main looper and
 * overwrites the same database node with each fix. onDestroy unregisters that callback. onBind
 * returns null, so binding gives callers no interface.
 */
package com.cyrilio.mutakamil.utils;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.cyrilio.mutakamil.models.UserLiveLocation;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Runs while a provider uses the app and publishes the provider's position, so clients can
 * follow it on ProviderTrackingFragment. Each location is written to
 * locations/&lt;userId&gt; in the Firebase database, userId being the "userId" preference.
 */
public class LocationService extends Service {

    private static final long UPDATE_INTERVAL_MS = 5000;

    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;

    @Override
    public void onCreate() {
        super.onCreate();
        // Read once and captured by the callback, so a later change to the stored id does not move
        // where updates go until the service is recreated; a missing id gives 0.
        final int userId = PreferencesManager.getInstance(this).get(Constants.USER_ID, 0);
        // Without a location permission there is nothing to publish.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Returning right after stopSelf leaves fusedLocationClient null, which is why
            // onDestroy checks it.
            stopSelf();
            return;
        }

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(UPDATE_INTERVAL_MS);
        // A fastest interval equal to the interval keeps fixes from arriving more often than every
        // 5000 ms, even when other apps ask for location more often.
        locationRequest.setFastestInterval(UPDATE_INTERVAL_MS);

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                // One result can batch several fixes. Each fix overwrites the node, so the last
                // one in the list is what remains.
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        FirebaseDatabase.getInstance()
                                .getReference("locations")
                                .child(String.valueOf(userId))
                                .setValue(new UserLiveLocation(userId, location.getLatitude(),
                                        location.getLongitude(), location.getSpeed()));
                    }
                }
            }
        };
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // The main looper delivers the callbacks, so database writes start from the main thread.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback,
                Looper.getMainLooper());
    }

    @Override
    public void onDestroy() {
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
