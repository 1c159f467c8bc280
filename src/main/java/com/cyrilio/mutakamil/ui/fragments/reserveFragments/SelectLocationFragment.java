/*
 * Lets the user choose a map location, either to fill in a reservation's address and coordinates
 * (argument "location" equal to "pick") or to save a new place through the saved-locations view
 * model. onCreateView wires the layout, the saved-place radio buttons, the confirm button and a
 * fused location request, then asks for the map asynchronously; onMapReady adds tap and
 * my-location handlers once the map exists. Saved-place selection, map taps, the last known
 * location and location updates all write the same fields wayLatitude, wayLongitude and
 * currentLocation, so whichever ran last decides what the confirm button sends. The confirm button
 * uses viewModel in pick mode and locationsViewModel otherwise, so the matching one must be set
 * before it is pressed.
 */
package com.cyrilio.mutakamil.ui.fragments.reserveFragments;

import static com.cyrilio.mutakamil.utils.Constants.LOCATION_REQUEST;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.places.SinglePlace;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.utils.location.GpsUtils;
import com.cyrilio.mutakamil.viewModels.SavedLocationsViewModel;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectLocationFragment extends Fragment implements OnMapReadyCallback {

    private static final String TAG = "SelectLocationFragment";

    /**
     * Copy of the "location" argument; "pick" selects reservation mode, and any other value,
     * including the default string "null" when the key is absent, selects save mode.
     */
    private String fragmentType;
    private GoogleMap map;
    private Geocoder geocoder;
    private MarkerOptions markerOptions;
    private TextView tvCurrentLocation;
    private MainActivity parentActivity;
    @BindView(R.id.rgPlaces)
    RadioGroup rgPlaces;
    @BindView(R.id.titleSavedLocations)
    TextView titleSavedLocations;
    private List<SinglePlace> savedPlaces;
    /**
     * Address text sent to the reservation in pick mode; set by saved-place selection, map-tap
     * geocoding or last-location geocoding, and null until one of those succeeds.
     */
    private String currentLocation;
    /**
     * Coordinates the confirm button uses; in save mode a latitude of exactly 0.0 counts as
     * nothing chosen yet.
     */
    private double wayLatitude = 0.0, wayLongitude = 0.0;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    private FusedLocationProviderClient mFusedLocationClient;

    private TimeLocationViewModel viewModel;
    private SavedLocationsViewModel locationsViewModel;

    /**
     * Never set to true in this class, so the location callback unregisters itself after its first
     * non-null fix.
     */
    private boolean isContinue = false;

    public SelectLocationFragment() {
        // Required empty public constructor
    }

    /**
     * Must be called before onCreateView, or the pick-mode saved-places list is never observed.
     */
    public void setViewModel(TimeLocationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setLocationsViewModel(SavedLocationsViewModel locationsViewModel) {
        this.locationsViewModel = locationsViewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_select_location, container, false);

        // Fills rgPlaces and titleSavedLocations through SelectLocationFragment_ViewBinding; both
        // are used further down, so binding has to come first.
        ButterKnife.bind(this, view);

        // Kept in the same order as the radio buttons in rgPlaces, because the checked-change
        // listener maps a button's child index back into this list.
        savedPlaces = new ArrayList<>();

        SupportMapFragment mapFragment = (SupportMapFragment) this.getChildFragmentManager().findFragmentById(R.id.map);
        // getArguments() must not be null here, or this line throws a NullPointerException.
        fragmentType = getArguments().getString("location", "null");

        // One MarkerOptions is reused for every marker; each use only replaces its position.
        markerOptions = new MarkerOptions();

        LinearLayout layoutTitle = view.findViewById(R.id.savedLocationsBackground);
        tvCurrentLocation = view.findViewById(R.id.tvCurrentLocation);
        Button btnBookTime = view.findViewById(R.id.btnSetLocation);
        parentActivity = (MainActivity) getActivity();

        if (fragmentType.equals("pick")) {
            Log.i(TAG, "onCreateView: Pick Location");
            RadioGroup.LayoutParams rprms = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            rprms.setMargins(0, 5, 0, 5);
            if (viewModel != null) {
                viewModel.savedLocations().observe(this, new Observer<BaseResponse<List<SinglePlace>>>() {
                    @Override
                    public void onChanged(BaseResponse<List<SinglePlace>> listBaseResponse) {
                        // Only a non-null, error-free response with status true rebuilds the list;
                        // any other response leaves the list and buttons unchanged.
                        if (listBaseResponse != null && listBaseResponse.getThrowable() == null && listBaseResponse.getStatus()) {
                            Toast.makeText(parentActivity, listBaseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            savedPlaces.clear();
                            savedPlaces.addAll(listBaseResponse.getData());
                            for (int i = 0; i < listBaseResponse.getData().size(); i++) {
                                RadioButton radioButton = new RadioButton(parentActivity);
                                radioButton.setHighlightColor(getResources().getColor(R.color.colorPrimary));
                                radioButton.setText(listBaseResponse.getData().get(i).getPlaceTitle());
                                // The button id is the place id, so the listener below cannot use
                                // the checked id as a list index and instead recovers the position
                                // with indexOfChild.
                                radioButton.setId(listBaseResponse.getData().get(i).getPlaceId());
                                radioButton.setGravity(2);
                                radioButton.setLayoutParams(rprms);
                                rgPlaces.addView(radioButton);
                            }
                        }
                    }
                });
            }
        } else {
            // Save mode has no saved-places list, so its title is hidden and the address text
            // starts as the locate_address prompt.
            titleSavedLocations.setVisibility(View.GONE);
            tvCurrentLocation.setText(getResources().getString(R.string.locate_address));
        }
        rgPlaces.setOnCheckedChangeListener((radioGroup, i) -> {
            int radioId = rgPlaces.getCheckedRadioButtonId();
            RadioButton radioButton = rgPlaces.findViewById(radioId);
            // For example, with places A and B added in that order, checking B gives child index 1
            // and savedPlaces.get(1) returns B.
            int index = rgPlaces.indexOfChild(radioButton);
            SinglePlace place = savedPlaces.get(index);
            tvCurrentLocation.setText(place.getPlaceTitle());
            // Saved coordinates are stored as strings; Double.valueOf throws NumberFormatException
            // on a non-numeric value.
            wayLatitude = Double.valueOf(place.getPlaceLat());
            wayLongitude = Double.valueOf(place.getPlaceLon());
            currentLocation = place.getPlaceTitle();

            // Removes earlier markers so only the selected place is shown.
            map.clear();
            LatLng latLng = new LatLng(wayLatitude, wayLongitude);
            map.addMarker(markerOptions.position(latLng));
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(latLng)      // Sets the center of the map to location user
                    .zoom(17)                   // Sets the zoom
                    .bearing(90)                // Sets the orientation of the camera to east
                    .tilt(40)                   // Sets the tilt of the camera to 40 degrees
                    .build();                   // Creates a CameraPosition from the builder
            // Started right after the zoom-13 animation, this zoom-17 move with bearing and tilt
            // supersedes it.
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        });

        geocoder = new Geocoder(getContext());

        // Tapping the saved-locations header closes this screen.
        layoutTitle.setOnClickListener(click -> getActivity().onBackPressed());

        // onMapReady runs later; until then map is null, which the location callback and
        // getLocation check before drawing.
        mapFragment.getMapAsync(this);

        btnBookTime.setOnClickListener(click -> {
            // Pick mode copies the address and coordinates into the shared reservation view model,
            // then returns to the previous screen.
            if (fragmentType.equals("pick")) {
                viewModel.setAddress(currentLocation);
                viewModel.getReservationModel().setLat(wayLatitude);
                viewModel.getReservationModel().setLon(wayLongitude);
                parentActivity.onBackPressed();
            } else {
                // A new place gets id 0 and takes its title from the displayed text, which may
                // still be the locate_address prompt if no geocoding has succeeded.
                SinglePlace place = new SinglePlace();
                place.setPlaceId(0);
                place.setPlaceLat(String.valueOf(wayLatitude));
                place.setPlaceLon(String.valueOf(wayLongitude));
                place.setPlaceTitle(tvCurrentLocation.getText().toString());
                // A latitude of 0.0 means no location arrived from selection, tap or GPS, so a
                // dialog is shown instead of saving.
                if (wayLatitude != 0.0) {
                    // On success the place is also added locally through addLocation; success and
                    // failure both show the response message and close the screen.
                    locationsViewModel.saveLocation(place).observe(this, baseResponse -> {
                        if (baseResponse.getThrowable() == null && baseResponse.getStatus()) {
                            Toast.makeText(getContext(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            locationsViewModel.addLocation(place);
                            parentActivity.onBackPressed();
                        } else {
                            Toast.makeText(getContext(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            parentActivity.onBackPressed();
                        }
                    });
                } else {
                    CustomMethods.messageDialog(parentActivity, getResources().getString(R.string.choose_location));
                }
                Log.i(TAG, "onCreateView: Save Location");
            }
        });
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(parentActivity);
        GpsUtils gpsUtils = new GpsUtils(parentActivity);
        // The result of the GPS-enable request is ignored; the location request below runs either
        // way.
        gpsUtils.turnGPSOn(isGPSEnable -> {

        });

        // High-accuracy updates every 10 seconds, but accepted as often as every 5 seconds.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                // Each non-null fix overwrites the coordinates and adds a marker without clearing
                // earlier ones; since isContinue stays false, updates stop after the first such
                // fix.
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        wayLatitude = location.getLatitude();
                        wayLongitude = location.getLongitude();
                        if (map != null) {
                            map.addMarker(markerOptions.position(new LatLng(location.getLatitude(), location.getLongitude())));
                        }
                        Log.i(TAG, "onLocationResult: ");
                        if (!isContinue && mFusedLocationClient != null) {
                            mFusedLocationClient.removeLocationUpdates(locationCallback);
                        }
                    }
                }
            }
        };
        // The map may still be null at this point, in which case the last-location path stores
        // coordinates and the address but draws nothing.
        getLocation();

        return view;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // Either the fine or the coarse permission is enough to show the my-location layer.
        if (ActivityCompat.checkSelfPermission(parentActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(parentActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
        }

        map.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
            @Override
            public boolean onMyLocationButtonClick() {
                getLocation();
                // Returning false lets the map also run its default behaviour of centring on the
                // user after getLocation starts.
                return false;
            }
        });

        map.setOnMapClickListener(point -> {
            // Reverse-geocodes the tapped point to at most one address; on IOException or no
            // result, the coordinates and text keep their earlier values while the marker still
            // moves to the tap.
            List<Address> listAddresses = null;
            try {
                listAddresses = geocoder.getFromLocation(point.latitude, point.longitude, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (listAddresses != null && listAddresses.size() != 0) {
                String addressText = listAddresses.get(0).getAddressLine(0);
                currentLocation = addressText;
                wayLatitude = point.latitude;
                wayLongitude = point.longitude;
                tvCurrentLocation.setText(addressText);
                Log.i(TAG, "onMapClick: " + new Gson().toJson(addressText));
            }
            map.clear();
            map.addMarker(markerOptions.position(point));
        });
    }

    @Override
    public void onDestroyView() {
        // Stops pending updates so the callback no longer writes fields or draws on this
        // fragment's map after its view is gone.
        if (mFusedLocationClient != null && locationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroyView();
    }

    /**
     * Scales ic_marker to 70 by 100 pixels without filtering; the cast requires the drawable to be
     * a BitmapDrawable.
     */
    private Bitmap smallIcon() {
        int height = 100;
        int width = 70;
        BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_marker);
        Bitmap bitmap = bitmapDrawable.getBitmap();
        return Bitmap.createScaledBitmap(bitmap, width, height, false);
    }

    @SuppressLint("MissingPermission")
    private void getLocation() {
        // When neither permission is granted, both are requested under LOCATION_REQUEST and
        // nothing else happens here, so a later my-location tap is what tries again.
        if (ActivityCompat.checkSelfPermission(parentActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(parentActivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(parentActivity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_REQUEST);
        } else {
            // The listener is tied to the activity's lifecycle and runs only if the last-location
            // task succeeds.
            mFusedLocationClient.getLastLocation().addOnSuccessListener(parentActivity, location -> {
                if (location != null) {
                    wayLatitude = location.getLatitude();
                    wayLongitude = location.getLongitude();
                    if (map != null) {
                        map.addMarker(markerOptions.position(new LatLng(location.getLatitude(), location.getLongitude())));
                        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 13));
                        CameraPosition cameraPosition = new CameraPosition.Builder()
                                .target(new LatLng(location.getLatitude(), location.getLongitude()))      // Sets the center of the map to location user
                                .zoom(17)                   // Sets the zoom
                                .bearing(90)                // Sets the orientation of the camera to east
                                .tilt(40)                   // Sets the tilt of the camera to 40 degrees
                                .build();                   // Creates a CameraPosition from the builder
                        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                    }
                    List<Address> listAddresses = null;
                    try {
                        listAddresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Only the first address line of the first result is shown; unlike a map tap,
                    // this path has already set the coordinates before geocoding.
                    if (listAddresses != null && listAddresses.size() != 0 && listAddresses.get(0) != null) {
                        String addressText = listAddresses.get(0).getAddressLine(0);
                        currentLocation = addressText;
                        tvCurrentLocation.setText(addressText);
                        Log.i(TAG, "onMapClick: " + new Gson().toJson(addressText));
                    }
                    Log.i(TAG, "getLocation: " + String.format(Locale.US, "%s - %s", wayLatitude, wayLongitude));
                } else {
                    // No cached fix is available, so periodic updates start; locationCallback
                    // stores the first fix and then unregisters itself.
                    mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
                }
            });
        }
    }

}
