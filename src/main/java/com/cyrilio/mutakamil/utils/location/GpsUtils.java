package com.cyrilio.mutakamil.utils.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.cyrilio.mutakamil.utils.Constants;

/**
 * Checks that GPS is on and, when it is off, asks the user to turn it on.
 */
public class GpsUtils {

    public interface OnGpsListener {
        void gpsStatus(boolean isGPSEnable);
    }

    private final Context context;
    private final LocationManager locationManager;

    public GpsUtils(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Tells the listener whether GPS is on now. When it is off and the context is an activity,
     * the location settings screen is opened for result with Constants.GPS_REQUEST.
     */
    public void turnGPSOn(OnGpsListener onGpsListener) {
        boolean enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!enabled && context instanceof Activity) {
            ((Activity) context).startActivityForResult(
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), Constants.GPS_REQUEST);
        }
        if (onGpsListener != null) {
            onGpsListener.gpsStatus(enabled);
        }
    }
}
