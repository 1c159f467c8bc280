/*
 * Holds one provider's position and speed as a plain object that the Firebase Realtime Database
 * client can map to and from stored data through its public fields.
 */
package com.cyrilio.mutakamil.models;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * Keys in the stored data without a matching field are ignored silently.
 */
@IgnoreExtraProperties
public class UserLiveLocation {

    public int providerId;
    public double lat;
    public double lon;
    public float speed;

    public int getProviderId() {
        return providerId;
    }

    public UserLiveLocation() {
        // Default constructor required for calls to DataSnapshot.getValue(UserLiveLocation.class)
    }

    public UserLiveLocation(int providerId, double lat, double lon, float speed) {
        this.providerId = providerId;
        this.lat = lat;
        this.lon = lon;
        this.speed = speed;
    }

}
