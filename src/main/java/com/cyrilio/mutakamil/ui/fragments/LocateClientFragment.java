/*
 * Shows a client's fixed position on a map and keeps a live distance label from the device to that
 * position. The client's coordinates come from the fragment arguments. They feed both the map
 * marker and a Location used for distance math. Once the map is ready, onMapReady drops the marker
 * and moves the camera there. Separately, initLocation subscribes to fused location updates, and
 * each fix rewrites the distance text. onDestroyView removes that subscription so no callback
 * touches the view after it is gone.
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
import com.cyrilio.mutakamil.ui.MainActivity;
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
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Locale;

public class LocateClientFragment extends Fragment implements OnMapReadyCallback {

    private static final String TAG = "LocateClientFragment";

    /**
     * Cast of the hosting activity; the back button and the permission checks in onMapReady both
     * rely on it being a MainActivity.
     */
    private MainActivity parentActivity;
    private MarkerOptions markerOptions;
    /**
     * Client position as map coordinates, read by onMapReady when placing the marker and targeting
     * the camera.
     */
    private LatLng clientLatlng;

    private TextView tvDistance;
    /**
     * Most recent device fix from the location callback; each new fix overwrites it.
     */
    private Location userLocation;
    /**
     * Same client coordinates as clientLatlng, held as a Location so distanceTo can be called
     * against the device fix.
     */
    private Location clientLocation;

    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_locate_client, container, false);

        TextView btn_back = root.findViewById(R.id.btnBack);
        tvDistance = root.findViewById(R.id.tvDistance);
        parentActivity = (MainActivity) getActivity();

        // getArguments() must be non-null here; a missing "lat" or "lon" key falls back to 0.0,
        // which places the client at 0,0.
        double lat = getArguments().getDouble("lat", 0.0);
        double lon = getArguments().getDouble("lon", 0.0);

        clientLatlng = new LatLng(lat ,lon);

        SupportMapFragment supportMapFragment = (SupportMapFragment)
                getChildFragmentManager().findFragmentById(R.id.map);


        // Built before getMapAsync so the icon is ready by the time onMapReady adds the marker.
        markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(smallIcon()));
        supportMapFragment.getMapAsync(this);

        btn_back.setOnClickListener(v -> parentActivity.onBackPressed());

        // The provider string is left empty because only latitude and longitude matter for
        // distanceTo.
        clientLocation = new Location("");
        clientLocation.setLatitude(lat);
        clientLocation.setLongitude(lon);
        // Starts location updates right away, independent of whether the map has finished loading.
        initLocation();

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both fields are set in initLocation; the null check covers the case where it never ran.
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The blue my-location layer is enabled only when at least one of fine or coarse location
        // is granted; the client marker is drawn either way.
        if (ActivityCompat.checkSelfPermission(parentActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(parentActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
        }

        googleMap.addMarker(markerOptions.position(clientLatlng));


        // A zoom-13 move toward the client is issued first, then a closer zoom-17 view rotated 90
        // degrees and tilted 40 degrees on the same target.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                clientLatlng,
                13));
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                .target(clientLatlng)
                .zoom(17)
                .bearing(90)
                .tilt(40)
                .build()));
    }


    /**
     * Scales the marker drawable to 70 by 100 pixels without filtering, and expects the drawable
     * to be a BitmapDrawable or the cast fails.
     */
    private Bitmap smallIcon() {
        BitmapDrawable bitmapdraw = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_marker);
        Bitmap b = bitmapdraw.getBitmap();
        return Bitmap.createScaledBitmap(b, 70, 100, false);
    }

    private void initLocation(){
        fusedLocationClient = LocationServices.getFusedLocationProviderClient
                (FacebookSdk.getApplicationContext());
        GpsUtils gpsUtils = new GpsUtils(FacebookSdk.getApplicationContext());
        gpsUtils.turnGPSOn(isGPSEnable -> {

        });

        // High-accuracy fixes requested every 5000 ms, with the fastest rate also set to 5000 ms
        // so updates arrive no more often than that.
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
                // A batch may hold several fixes, which are processed in order, so the label ends
                // up showing the distance from the last one.
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        userLocation = location;

                        // distanceTo returns metres, so dividing by 1000 gives kilometres; for
                        // example 1534 m becomes 1.534.
                        float d = userLocation.distanceTo(clientLocation) / 1000;
                        Log.i(TAG, "onDataChange: Distance " + d);
                        // Locale.ENGLISH forces a dot decimal separator and two places, so 1.534
                        // is shown as "1.53".
                        String distance = String.format(Locale.ENGLISH, "%.2f", d);
                        tvDistance.setText("على بعد " + distance + " ك.م ");

                        Log.i(TAG, "onDataChange: Speed " + clientLocation.getSpeed());
                        Log.i(TAG, "onDataChange: Time In Minutes " + (d / 99999.9));
                    }
                }
            }
        };
        fusedLocationClient.requestLocationUpdates(locationRequest,locationCallback,null);
    }
}
