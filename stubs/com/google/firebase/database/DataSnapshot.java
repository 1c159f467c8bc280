// Stand-in for the Firebase Realtime Database's DataSnapshot (com.google.firebase.database).
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * The value at one path when the snapshot was taken, as JSON.
 */
public class DataSnapshot {

    private static final Gson GSON = new Gson();

    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    /**
     * Reads the value into the class, or returns null when nothing is stored at the path.
     */
    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : GSON.fromJson(value, valueType);
    }
}
