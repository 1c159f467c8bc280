package com.cyrilio.mutakamil.auth;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.asksira.bsimagepicker.BSImagePicker;
import com.cyrilio.mutakamil.AppTestBase;
import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.AuthActivity;
import com.cyrilio.mutakamil.ui.HomeActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import stubserver.Store;

/**
 * Shared steps of the sign-in tests: the login screen reached from a visitor's drawer header, the
 * screen AuthActivity shows, its fields, spinners, dialogs and image picker.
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

    static void type(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
    }

    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        pass(100);
    }

    static CharSequence error(View root, int id) {
        return ((TextView) root.findViewById(id)).getError();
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

    /** Picks the spinner item starting with the name (Arabic or English), as a tap in its drop-down does. */
    static void choose(View root, int id, String arabic, String english) {
        Spinner spinner = root.findViewById(id);
        waitUntil(english + " in the list", () -> indexOf(spinner, arabic, english) > 0);
        spinner.setSelection(indexOf(spinner, arabic, english));
        pass(100);
    }

    private static int indexOf(Spinner spinner, String arabic, String english) {
        if (spinner.getAdapter() == null) return -1;
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            String item = String.valueOf(spinner.getAdapter().getItem(i));
            if (item.startsWith(arabic) || item.startsWith(english)) return i;
        }
        return -1;
    }

    /** Taps the image view, which opens the image picker, and picks a new picture there. */
    static String pickImage(Fragment screen, int imageViewId) {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = new File(dir, "photo" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        screen.getView().findViewById(imageViewId).performClick();
        pass(100);
        Fragment picker = null;
        for (Fragment f : screen.getChildFragmentManager().getFragments())
            if (f instanceof BSImagePicker) picker = f;
        assertTrue("no image picker", picker != null);
        View row = rowShowing(picker.getView(), image.getName());
        assertTrue("picture not listed", row != null);
        ((View) row.getParent()).performClick();
        pass(100);
        return image.getName();
    }

    /** The first view under root showing the text, or null. */
    static View rowShowing(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowShowing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
