/*
 * Tracks a service provider live on a map and shows the distance from the device to the provider.
 * Provider positions come from a realtime database node keyed by "provider_id". Each change moves
 * one reused Location and the marker, and after the first update it also moves the camera. The
 * device position comes from fused location updates that start only in onMapReady, and only when
 * location permission is granted. Until then, userLocation stays null and no distance is shown.
 * onDestroyView detaches both the database listener and the location updates.
 */
package com.cyrilio.mutakamil.ui.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.models.UserLiveLocation;
import com.cyrilio.mutakamil.utils.LatLngInterpolator;
import com.cyrilio.mutakamil.utils.MarkerAnimation;
import com.cyrilio.mutakamil.utils.location.GpsUtils;
import com.facebook.FacebookSdk;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Locale;

public class ProviderTrackingFragment extends Fragment implements OnMapReadyCallback {

    private static final String TAG = "ProviderTrackingFragmen";

    /**
     * Set in onMapReady; showMarker and animateCamera return early while it is null, so provider
     * updates that arrive before the map is ready are drawn later by onMapReady.
     */
    private GoogleMap map;
    /**
     * Latest provider position, created on the first database update and then reused; it holds the
     * provider's position, not the device's.
     */
    private Location location;
    private MarkerOptions markerOptions;
    /**
     * The single provider marker: the first showMarker call adds it and later calls animate it.
     */
    private Marker currentLocationMarker;
    /**
     * Stays 0 when there are no arguments, which makes the database path end in "0".
     */
    private int provider_id;

    private TextView tvDistance;
    /**
     * Device coordinates from the most recent location fix.
     */
    private double wayLatitude = 0.0, wayLongitude = 0.0;
    /**
     * Device position; the distance label is updated only once this is non-null.
     */
    private Location userLocation;
    private boolean isGPS = false;
    private DatabaseReference providerLocationRef;
    private ValueEventListener providerLocationListener;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_provider_tracking, container, false);
        tvDistance = root.findViewById(R.id.tvDistance);

        SupportMapFragment supportMapFragment = (SupportMapFragment)
                getChildFragmentManager().findFragmentById(R.id.map);

        // The icon is set here and each showMarker call sets the position on this same options
        // object before adding.
        markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(smallIcon()));

        supportMapFragment.getMapAsync(this);

        if (getArguments() != null)
            provider_id = getArguments().getInt("provider_id", 0);

        Log.i(TAG, "onCreateView: Provider id " + provider_id);

        root.findViewById(R.id.btnBack).setOnClickListener(v -> getActivity().onBackPressed());

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listens at "locations/<provider_id>"; provider_id is read in onCreateView, which runs
        // before this method.
        providerLocationRef = FirebaseDatabase.getInstance()
                .getReference("locations")
                .child(String.valueOf(provider_id));
        providerLocationListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        UserLiveLocation userLiveLocation = dataSnapshot.getValue(UserLiveLocation.class);
                        Log.i(TAG, "onDataChange: ");
                        // A missing node or one that cannot be mapped to UserLiveLocation is
                        // ignored.
                        if (userLiveLocation != null) {
                            // The first update only places the marker and leaves the camera alone;
                            // later updates also animate the camera to the new point.
                            if(location == null){
                                location = new Location("");
                                location.setLatitude(userLiveLocation.lat);
                                location.setLongitude(userLiveLocation.lon);
                                location.setSpeed(userLiveLocation.speed);
                                showMarker(location);
                            } else {
                                location.setLatitude(userLiveLocation.lat);
                                location.setLongitude(userLiveLocation.lon);
                                location.setSpeed(userLiveLocation.speed);
                                showMarker(location);
                                animateCamera(location);
                            }


                            // distanceTo gives metres and /1000 converts to kilometres, e.g. 2450
                            // m gives 2.45, shown as "2.45" with a dot separator because of
                            // Locale.ENGLISH.
                            if (userLocation != null) {
                                float d = userLocation.distanceTo(location) / 1000;
                                Log.i(TAG, "onDataChange: Distance " + d);
                                String distance = String.format(Locale.ENGLISH, "%.2f", d);
                                tvDistance.setText("على بعد " + distance + " ك.م ");

                                Log.i(TAG, "onDataChange: Speed " + location.getSpeed());
                                Log.i(TAG, "onDataChange: Time In Minutes " + (d / 99999.9));
                            }


                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                };
        providerLocationRef.addValueEventListener(providerLocationListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both pairs are checked because the location callback exists only if permission was
        // granted when the map became ready.
        if (providerLocationRef != null && providerLocationListener != null)
            providerLocationRef.removeEventListener(providerLocationListener);
        if (fusedLocationClient != null && locationCallback != null)
            fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // Draws any provider position that arrived while the map was still loading.
        if (location != null) showMarker(location);

        // Without fine or coarse permission, the method returns before initLocation, so device
        // tracking and the distance label never start.
        if (ActivityCompat.checkSelfPermission(FacebookSdk.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(FacebookSdk.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        map.setMyLocationEnabled(true);
        initLocation();

    }

    /**
     * Scales the marker drawable to 70 by 100 pixels without filtering; the drawable must be a
     * BitmapDrawable.
     */
    private Bitmap smallIcon() {
        BitmapDrawable bitmapdraw = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_marker);
        Bitmap b = bitmapdraw.getBitmap();
        return Bitmap.createScaledBitmap(b, 70, 100, false);
    }

    private void showMarker(Location currentLocation) {
        if (map == null) return;
        LatLng latLng = new LatLng(currentLocation.getLatitude(),
                currentLocation.getLongitude());
        // The first call adds the marker through markerOptions; later calls move it with
        // MarkerAnimation using spherical interpolation between the old and new positions.
        if (currentLocationMarker == null) {
            currentLocationMarker = map.addMarker(markerOptions
                    .position(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude())));
        } else {
            MarkerAnimation.animateMarkerToGB(currentLocationMarker, latLng,
                    new LatLngInterpolator.Spherical());
        }
    }

    private void animateCamera(Location location) {
        if (map == null) return;
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

        CameraPosition cameraPosition = getCameraPositionWithBearing(latLng);
        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * Sets only the target and zoom 16; bearing and tilt stay at their builder defaults.
     */
    private CameraPosition getCameraPositionWithBearing(LatLng latLng) {
        return new CameraPosition.Builder()
                .target(latLng)
                .zoom(16)
                .build();
    }

    private void initLocation(){
        fusedLocationClient = LocationServices.getFusedLocationProviderClient
                (FacebookSdk.getApplicationContext());
        GpsUtils gpsUtils = new GpsUtils(FacebookSdk.getApplicationContext());
        // Stores the result reported by GpsUtils; isGPS is not read by the other methods of this
        // class.
        gpsUtils.turnGPSOn(isGPSEnable -> {
            isGPS = isGPSEnable;
        });

        // High-accuracy fixes every 5000 ms, with the fastest rate also capped at 5000 ms.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(5000);

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                // Each fix in a batch overwrites the fields, so the last one in the batch wins;
                // the distance itself is recomputed only on the next provider update.
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        wayLatitude = location.getLatitude();
                        wayLongitude = location.getLongitude();
                        userLocation = location;
                        Log.i(TAG, "onLocationResult: " + wayLatitude);
                    }
                }
            }
        };
        fusedLocationClient.requestLocationUpdates(locationRequest,locationCallback,null);
    }

}
