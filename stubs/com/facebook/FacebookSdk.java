// Stand-in for the Facebook SDK's FacebookSdk (com.facebook): only holds the application context.
package com.facebook;

import android.content.Context;

/**
 * Set up at start-up by FacebookInitProvider, which the manifest declares.
 */
public class FacebookSdk {

    private static Context applicationContext;

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static synchronized Context getApplicationContext() {
        if (applicationContext == null) {
            throw new IllegalStateException("FacebookSdk has not been initialized");
        }
        return applicationContext;
    }
}
