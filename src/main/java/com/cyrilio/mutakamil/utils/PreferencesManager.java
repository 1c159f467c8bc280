package com.cyrilio.mutakamil.utils;

import static com.cyrilio.mutakamil.utils.Constants.APP_PREFERENCES;
import static com.cyrilio.mutakamil.utils.Constants.IS_LOGGED_IN;
import static com.cyrilio.mutakamil.utils.Constants.USER_ACTIVE;
import static com.cyrilio.mutakamil.utils.Constants.USER_CITY;
import static com.cyrilio.mutakamil.utils.Constants.USER_DISTRICT;
import static com.cyrilio.mutakamil.utils.Constants.USER_EMAIL;
import static com.cyrilio.mutakamil.utils.Constants.USER_ID;
import static com.cyrilio.mutakamil.utils.Constants.USER_IMAGE_URL;
import static com.cyrilio.mutakamil.utils.Constants.USER_NAME;
import static com.cyrilio.mutakamil.utils.Constants.USER_PHONE;
import static com.cyrilio.mutakamil.utils.Constants.USER_TOKEN;
import static com.cyrilio.mutakamil.utils.Constants.USER_TYPE;
import static com.cyrilio.mutakamil.utils.Constants.USER_VERIFIED;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrilio.mutakamil.models.auth.ClientRegister;
import com.cyrilio.mutakamil.models.auth.User;

/**
 * Key-value storage for the logged-in user and the app settings, kept in one
 * SharedPreferences file shared by the whole process.
 */
public class PreferencesManager {

    /**
     * The keys saveUser writes. clearUser removes only these, so the language and the cached
     * app settings survive a logout.
     */
    private static final String[] USER_KEYS = {USER_TOKEN, USER_TYPE, USER_ID, USER_NAME,
            USER_IMAGE_URL, USER_PHONE, USER_EMAIL, USER_CITY, USER_DISTRICT, USER_ACTIVE,
            USER_VERIFIED, IS_LOGGED_IN};

    private static PreferencesManager instance;
    private final Context appContext;
    private final SharedPreferences preferences;

    private PreferencesManager(Context appContext) {
        this.appContext = appContext;
        preferences = appContext.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * One instance per application; a new application gets a new one.
     */
    public static synchronized PreferencesManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new PreferencesManager(appContext);
        }
        return instance;
    }

    public String get(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public int get(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public boolean get(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Stores the user returned by login and marks the session as logged in. Login saves only an
     * unblocked account, which is stored as active. The reply carries no verification state, so
     * any earlier one is removed and the account reads as not verified.
     */
    public void saveUser(User user) {
        preferences.edit()
                .putString(USER_TOKEN, user.getApiToken())
                .putString(USER_TYPE, user.getType())
                .putInt(USER_ID, toInt(user.getId()))
                .putString(USER_NAME, user.getName())
                .putString(USER_IMAGE_URL, user.getImage())
                .putString(USER_PHONE, user.getPhone())
                .putString(USER_EMAIL, user.getEmail())
                .putInt(USER_CITY, toInt(user.getCityId()))
                .putInt(USER_DISTRICT, toInt(user.getDistrictId()))
                .putString(USER_ACTIVE, "unblock".equals(user.getBlock())
                        ? Constants.IS_ACTIVE : Constants.NOT_ACTIVE)
                .remove(USER_VERIFIED)
                .putBoolean(IS_LOGGED_IN, true)
                .apply();
    }

    /**
     * Stores the account just registered. It still has to be activated with the emailed code,
     * so it is stored as not active and not logged in; login saves it again once activated.
     */
    public void saveUser(ClientRegister user) {
        preferences.edit()
                .putString(USER_TOKEN, user.getApiToken())
                .putString(USER_TYPE, user.getType())
                .putInt(USER_ID, toInt(user.getId()))
                .putString(USER_NAME, user.getName())
                .remove(USER_IMAGE_URL)
                .putString(USER_PHONE, user.getPhone())
                .putString(USER_EMAIL, user.getEmail())
                .putInt(USER_CITY, toInt(user.getCityId()))
                .putInt(USER_DISTRICT, toInt(user.getDistrictId()))
                .putString(USER_ACTIVE, Constants.NOT_ACTIVE)
                .remove(USER_VERIFIED)
                .putBoolean(IS_LOGGED_IN, false)
                .apply();
    }

    /**
     * Removes the user's keys; the language and app settings stay.
     */
    public void clearUser() {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : USER_KEYS) {
            editor.remove(key);
        }
        editor.apply();
    }

    /**
     * Missing numbers in the server's reply are stored as 0, the default every reader uses.
     */
    private static int toInt(Integer value) {
        return value == null ? 0 : value;
    }
}
