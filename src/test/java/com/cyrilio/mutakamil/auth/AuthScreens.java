package com.cyrilio.mutakamil.auth;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import androidx.fragment.app.Fragment;

import com.cyrilio.mutakamil.AppTestBase;
import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.AuthActivity;
import com.cyrilio.mutakamil.ui.HomeActivity;

import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Locale;

import stubserver.Store;

/**
 * Shared steps of the sign-in tests: the login screen reached from a visitor's drawer header, the
 * screen AuthActivity shows, its dialogs, and fresh emails and phone numbers.
 */
abstract class AuthScreens extends AppTestBase {

    /** Starts the app as a visitor and taps the drawer header, which opens the login screen. */
    static AuthActivity openLogin() {
        HomeActivity home = startApp();
        home.findViewById(R.id.navProfileLinear).performClick();
        return next(home, AuthActivity.class);
    }

    /** The screen on top of AuthActivity's container. */
    static Fragment shown(AuthActivity auth) {
        pass(100);
        return auth.getSupportFragmentManager().findFragmentById(R.id.authContainer);
    }

    /** The screen on top, checked to be of the type. */
    static <T extends Fragment> T shown(AuthActivity auth, Class<T> type) {
        Fragment fragment = shown(auth);
        assertTrue("expected " + type.getSimpleName() + " but got " + fragment,
                type.isInstance(fragment));
        return type.cast(fragment);
    }

    /** The message of the latest dialog, or null when none is showing. */
    static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        CharSequence message = shadowOf(dialog).getMessage();
        return message == null ? null : message.toString();
    }

    /** Closes the latest dialog, as its OK button does. */
    static void dismissDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null) dialog.dismiss();
        pass(100);
    }

    /** A fresh email no account uses yet. */
    static String newEmail(String name) {
        return name + server.store().newId() + "@example.com";
    }

    /** A fresh phone number no account uses yet. */
    static String newPhone() {
        return "05" + String.format(Locale.ROOT, "%08d", server.store().newId());
    }

    static Store.User user(String email) {
        return server.store().userByEmail(email);
    }
}
