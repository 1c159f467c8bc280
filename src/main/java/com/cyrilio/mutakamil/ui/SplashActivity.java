/*
 * Shows the splash layout, applies the saved language, then opens HomeActivity after a 3-second
 * delay and finishes. When a network is connected, the delay starts only after the app settings
 * LiveData from AddsViewModel emits. If that result carries no throwable, commission, value added,
 * tax number and per-service cash values are stored in preferences. Every delayed launch is posted
 * on one Handler, so each new emission replaces the pending launch and onDestroy cancels it.
 * saveColors requests theme colors through Retrofit and stores them under keys that MainActivity
 * reads.
 */
package com.cyrilio.mutakamil.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.ColorsResponse;
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.cyrilio.mutakamil.viewModels.AddsViewModel;
import com.yariksoffice.lingver.Lingver;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {
    private static final String TAG = "SplashActivity";
    AddsViewModel addsViewModel;
    private PreferencesManager preferencesManager;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread building
     * the activity, here the main thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        addsViewModel = ViewModelProviders.of(this).get(AddsViewModel.class);

        preferencesManager = PreferencesManager.getInstance(SplashActivity.this);
        // Login state and "active" flag are read once here. Missing values default to false and
        // "no".
        boolean isLogged = preferencesManager.get("isLoggedIn", false);
        String active = preferencesManager.get("active", "no");

        Lingver.getInstance().setLocale(this, preferencesManager.get("appLanguage", "ar"));

        // With no network the settings request is not made, and the same delayed launch is
        // scheduled without it.
        if (isNetworkAvailable()) {
            // Each emission clears any launch still pending and posts a new one. For example, a
            // second emission 1 second after the first moves the launch to 4 seconds after the
            // first emission.
            addsViewModel.getAppAdds().observe(this, AddsModel -> {
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(() -> {
                    Intent welcomeIntent;
                    if (!isLogged || !active.equals("yes")) {
                        welcomeIntent = new Intent(SplashActivity.this, HomeActivity.class);
                    } else {
                        welcomeIntent = new Intent(SplashActivity.this, HomeActivity.class);
                    }
                    startActivity(welcomeIntent);
                    finish();
                }, 3000);

                // Settings are saved only when the result holds no throwable. The navigation above
                // is scheduled either way.
                if (AddsModel.getThrowable() == null) {
                    // Commission and value added are stored as ints through intValue.
                    preferencesManager.put("commission", AddsModel.getData().getCommission().intValue());
                    preferencesManager.put("added_value", AddsModel.getData().getValueAdded().intValue());
                    preferencesManager.put("tax_number", AddsModel.getData().getTax_number());
                    preferencesManager.put("cash_adds", AddsModel.getData().getEvery_service_money());
                }
            });
        } else {
            handler.postDelayed(() -> {
                startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                finish();
            }, 3000);
        }

    }

    /**
     * Returns true only when an active network exists and reports itself connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: " +PreferencesManager.getInstance(this).get("appLanguage", "ar"));
        Lingver.getInstance().setLocale(this, PreferencesManager.getInstance(this).get("appLanguage", "ar"));
    }

    @Override
    protected void onDestroy() {
        // Cancels any launch still pending, so a destroyed splash never starts HomeActivity
        // afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Stores six color strings from the colors endpoint. MainActivity later reads "top_div",
     * "top_div_line" and "price_line" from these.
     */
    private void saveColors(){
        retrofit2.Call<BaseResponse<ColorsResponse>> callback =
                RetrofitClass.getRetrofitInstance().getColors();

        callback.enqueue(new Callback<BaseResponse<ColorsResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ColorsResponse>> call,
                                   Response<BaseResponse<ColorsResponse>> response) {
                // Writes the colors only when the HTTP call succeeded and the body's status is
                // true.
                if(response.isSuccessful() && response.body().getStatus()) {
                  preferencesManager.put("clock_div",response.body().getData().getClock_div());
                  preferencesManager.put("top_div",response.body().getData().getTop_div());
                  preferencesManager.put("top_div_line",response.body().getData().getTop_div_line());
                  preferencesManager.put("bottom_div",response.body().getData().getBottom_div());
                  preferencesManager.put("side_menu",response.body().getData().getSide_menu());
                  preferencesManager.put("price_line",response.body().getData().getPrice_line());
                }
            }

            // On network failure nothing is written, so previously stored colors stay in effect.
            @Override
            public void onFailure(Call<BaseResponse<ColorsResponse>> call, Throwable t) {

            }
        });
    }
}
