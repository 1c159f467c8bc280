// Stand-in for the payment SDK's constants (the SDK itself is not served here).
package com.cybefen.sdk.utils;

public final class Const {
    public static final String KEY_CARD = "card";
    public static final String KEY_TOKEN = "token";

    private Const() {
    }
}
