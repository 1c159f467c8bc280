/*
 * Sets up process-wide state once at startup: the saved UI language, the database, the time-zone
 * library, and an RxJava fallback error handler.
 */
package com.cyrilio.mutakamil.utils;

import static com.cyrilio.mutakamil.utils.Constants.APP_LANGUAGE;
import static com.cyrilio.mutakamil.utils.Constants.LANGUAGE_ARABIC;

import android.app.Application;
import android.util.Log;

import com.cyrilio.mutakamil.data.DataBaseRepo;
import com.yariksoffice.lingver.Lingver;

import io.reactivex.plugins.RxJavaPlugins;

import net.danlew.android.joda.JodaTimeAndroid;

public class ApplicationClass extends Application {
  private static final String TAG = "ApplicationClass";

  @Override
  public void onCreate() {
    super.onCreate();
    // Reads the saved language and falls back to Arabic when none is stored, then applies it to
    // the app locale.
    String language = PreferencesManager.getInstance(this).get(APP_LANGUAGE,
        LANGUAGE_ARABIC);
    Lingver.init(this, language);
    DataBaseRepo.initDataBase(this);
    JodaTimeAndroid.init(this);
    // Routes errors that RxJava cannot deliver to a debug log instead of letting them crash the
    // process.
    RxJavaPlugins.setErrorHandler(throwable -> Log.d(TAG, "onCreate: " + throwable.getMessage()));
  }
}
