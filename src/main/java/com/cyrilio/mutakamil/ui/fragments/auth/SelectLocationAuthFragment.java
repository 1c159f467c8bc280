/*
 * Shows a Google map and, when permission allows, centres it on the last known location. Each tap
 * becomes a geocoded address plus coordinates, held in fields. The set button copies those fields
 * into the view model and pops back; the view model comes either from setViewModel or from a
 * CreateServiceProviderAccount fragment in the same manager. The map is usable only after
 * onMapReady, which getMapAsync triggers, and both getLocation and the tap listener depend on the
 * map field set there.
 */
package com.cyrilio.mutakamil.ui.fragments.auth;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.AuthActivity;
import com.cyrilio.mutakamil.ui.fragments.reserveFragments.TimeLocationViewModel;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.List;

/**
 * Map screen where a registering provider picks the address. A tap on the map looks up the
 * address of that point; the set button hands the address and coordinates back through the
 * registration screen's TimeLocationViewModel and goes back.
 */
public class SelectLocationAuthFragment extends Fragment implements OnMapReadyCallback {

    private static final String TAG = "SelectLocationAuthFrag";

    /**
     * Null until onMapReady runs; getLocation and the click listener run only after it has been
     * set.
     */
    private GoogleMap map;
    private Geocoder geocoder;
    /**
     * One MarkerOptions is reused for every marker; position() changes it in place before each
     * addMarker.
     */
    private MarkerOptions markerOptions;
    private TextView tvCurrentLocation;
    private AuthActivity parentActivity;
    /**
     * The last geocoded address line; null until a lookup succeeds.
     */
    private String currentLocation;
    /**
     * Written only together with currentLocation, so the set button sends an address and a point
     * that came from the same lookup.
     */
    private double wayLatitude = 0.0, wayLongitude = 0.0;
    private FusedLocationProviderClient mFusedLocationClient;

    /**
     * Stays null if neither setViewModel nor the lookup in onCreateView provides one; the set
     * button then only goes back.
     */
    private TimeLocationViewModel viewModel;

    public SelectLocationAuthFragment() {
        // Required empty public constructor
    }

    public void setViewModel(TimeLocationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_location_auth, container, false);
        parentActivity = (AuthActivity) getActivity();

        // Opened without setViewModel, the registration screen's own view model is looked up, so
        // the address still reaches it.
        if (viewModel == null) {
            // If several CreateServiceProviderAccount fragments are present, the last one in the
            // list wins. ViewModelProviders.of(fragment) returns the instance scoped to that
            // fragment, which is the same one it sees itself.
            for (Fragment fragment : getParentFragmentManager().getFragments()) {
                if (fragment instanceof CreateServiceProviderAccount)
                    viewModel = ViewModelProviders.of(fragment).get(TimeLocationViewModel.class);
            }
        }

        // The map fragment belongs to this fragment's layout, so it is found in the child manager.
        SupportMapFragment mapFragment = (SupportMapFragment) this.getChildFragmentManager().findFragmentById(R.id.map);
        markerOptions = new MarkerOptions();
        tvCurrentLocation = view.findViewById(R.id.tvCurrentLocation);
        Button btnSetLocation = view.findViewById(R.id.btnSetLocation);
        tvCurrentLocation.setText(getResources().getString(R.string.locate_address));
        geocoder = new Geocoder(requireContext());

        view.findViewById(R.id.backBtn).setOnClickListener(click -> parentActivity.onBackPressed());

        // onMapReady runs later and asynchronously, so nothing further down may use map.
        mapFragment.getMapAsync(this);

        // A latitude of exactly 0.0 counts as "nothing chosen".
        btnSetLocation.setOnClickListener(click -> {
            if (wayLatitude == 0.0) {
                CustomMethods.messageDialog(parentActivity, getResources().getString(R.string.choose_location));
            } else {
                if (viewModel != null) {
                    viewModel.setAddress(currentLocation);
                    viewModel.getReservationModel().setLat(wayLatitude);
                    viewModel.getReservationModel().setLon(wayLongitude);
                }
                parentActivity.onBackPressed();
            }
        });
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(parentActivity);
        return view;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // The registration screen opens this only once a location permission is granted.
        if (hasLocationPermission()) {
            // Allowed only after the permission check above. It shows the current position and the
            // my-location button.
            googleMap.setMyLocationEnabled(true);
            getLocation();
        }

        // Coordinates and text change only when geocoding returns an address. The marker moves
        // anyway.
        map.setOnMapClickListener(point -> {
            setAddress(point);
            // Clearing first leaves a single marker on the map, and also removes the one that
            // getLocation placed.
            map.clear();
            map.addMarker(markerOptions.position(point));
        });
    }

    private boolean hasLocationPermission() {
        return ActivityCompat.checkSelfPermission(parentActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(parentActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Starts from the last known location when there is one.
     */
    @SuppressLint("MissingPermission")
    private void getLocation() {
        // Tied to the activity, so the listener is dropped when the activity stops. The location
        // is null when the device has no last fix, and then the map stays where it was.
        mFusedLocationClient.getLastLocation().addOnSuccessListener(parentActivity, location -> {
            if (location != null) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                setAddress(latLng);
                map.addMarker(markerOptions.position(latLng));
                // Zoom 17 is roughly street level.
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
            }
        });
    }

    private void setAddress(LatLng point) {
        List<Address> listAddresses = null;
        try {
            // Asks for at most one result. getFromLocation runs on the calling thread, here the
            // main thread, and waits for the lookup to finish.
            listAddresses = geocoder.getFromLocation(point.latitude, point.longitude, 1);
        } catch (IOException e) {
            // On IOException the list stays null, so nothing below changes and the earlier
            // coordinates and text remain.
            Log.e(TAG, "setAddress: " + e.getMessage());
        }
        // An empty list, returned when no address is known for the point, is treated the same as a
        // failure.
        if (listAddresses != null && listAddresses.size() != 0) {
            String addressText = listAddresses.get(0).getAddressLine(0);
            currentLocation = addressText;
            wayLatitude = point.latitude;
            wayLongitude = point.longitude;
            tvCurrentLocation.setText(addressText);
        }
    }
}
