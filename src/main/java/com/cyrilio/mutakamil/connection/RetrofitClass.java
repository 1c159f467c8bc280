/*
 * Builds one shared Retrofit client and hands out cached ApiInterface and ClientApiInterface
 * proxies made from it. getRetrofit picks the base URL from the mutakamil.baseUrl property, else
 * Urls.BASE_URL, and rebuilds the client when that URL differs from the last one used. A rebuild
 * clears both cached proxies, so the getters recreate them against the new client. All three
 * methods lock on the class, so the client and its proxies change together.
 */
package com.cyrilio.mutakamil.connection;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClass {
    /**
     * When set, the JVM system property mutakamil.baseUrl replaces BASE_URL.
     */
    private static final String BASE_URL_PROPERTY = "mutakamil.baseUrl";

    private static Retrofit retrofit;
    private static String retrofitBaseUrl;
    private static ApiInterface apiInterface;
    private static ClientApiInterface clientApiInterface;

    private static synchronized Retrofit getRetrofit() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, Urls.BASE_URL);
        // Rebuilds on first use or when the URL changed; setting the property to another host
        // between two calls gives a new client on the second call.
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    // Call callbacks run on the main thread, as Retrofit's Android default does.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
            retrofitBaseUrl = baseUrl;
            // Proxies from the old client would keep the old base URL, so they are dropped and
            // made again on the next getter call.
            apiInterface = null;
            clientApiInterface = null;
        }
        return retrofit;
    }

    public static synchronized ApiInterface getRetrofitInstance() {
        // getRetrofit runs first so that a URL change clears the cached proxy before the null
        // check below.
        Retrofit current = getRetrofit();
        if (apiInterface == null) {
            apiInterface = current.create(ApiInterface.class);
        }
        return apiInterface;
    }

    public static synchronized ClientApiInterface getClientApiInterface() {
        Retrofit current = getRetrofit();
        if (clientApiInterface == null) {
            clientApiInterface = current.create(ClientApiInterface.class);
        }
        return clientApiInterface;
    }
}
