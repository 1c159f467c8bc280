/*
 * Checks the change-password dialog on the details page for both user types, against the stub
 * store's stored password. The client case first has the server refuse a wrong current password,
 * then succeeds with the same dialog. The provider case has a mismatched confirmation caught in
 * the form before any save. openDialog, field and fill are shared: fill types all three fields and
 * presses save each time.
 */
package com.cyrilio.mutakamil.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.fragments.clientMyProfile.ClientMyDetailsFragment;
import com.cyrilio.mutakamil.ui.fragments.serviceProviderMyProfile.ServiceProviderMyDetailsFragment;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Both user types change their password from the details page's dialog. */
public class ChangePasswordTest extends ProfileScreens {

    /** Taps the details page's change-password button and returns the dialog it opens. */
    private static AlertDialog openDialog(View page) {
        page.findViewById(R.id.btnChangePassword).performClick();
        // The pause lets the click show the dialog before the latest one is fetched.
        pass(100);
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static EditText field(AlertDialog dialog, int layoutId) {
        // The layout ids name TextInputLayouts, so the text goes into the EditText they wrap.
        return ((TextInputLayout) dialog.findViewById(layoutId)).getEditText();
    }

    private static void fill(AlertDialog dialog, String current, String password, String confirmation) {
        field(dialog, R.id.tilCurrentPassword).setText(current);
        field(dialog, R.id.tilNewPassword).setText(password);
        field(dialog, R.id.tilConfirmNewPassword).setText(confirmation);
        dialog.findViewById(R.id.btnSave).performClick();
    }

    @Test
    public void clientChangesPasswordAfterTheServerRefusesAWrongCurrentOne() {
        Store.User user = newUser(Store.CLIENT, "secret1");
        HomeActivity home = openProfile(user, "secret1");
        View page = fragment(home, ClientMyDetailsFragment.class).getView();
        AlertDialog dialog = openDialog(page);

        fill(dialog, "wrong1", "newpass1", "newpass1");
        // The refusal comes as a second alert dialog, so the wait ends when the latest dialog is
        // no longer the change dialog.
        waitUntil("the refusal", () -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
        String refusal = ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString();
        assertEquals("كلمة المرور الحالية غير صحيحة", refusal.trim());
        // The refused attempt leaves the stored password as it was.
        assertEquals("secret1", user.password);
        // Only the refusal is dismissed; the change dialog stays open and is filled again below.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        fill(dialog, "secret1", "newpass1", "newpass1");
        waitUntil("the change", () -> !dialog.isShowing());
        assertTrue(ShadowToast.showedToast("تم تغيير كلمة المرور"));
        assertEquals("newpass1", user.password);
    }

    @Test
    public void providerChangesPasswordOnceTheNewOnesMatch() {
        Store.User user = newUser(Store.PROVIDER, "secret1");
        HomeActivity home = openProfile(user, "secret1");
        View page = fragment(home, ServiceProviderMyDetailsFragment.class).getView();
        AlertDialog dialog = openDialog(page);

        fill(dialog, "secret1", "newpass1", "newpass2");
        // A mismatch gets no server answer to wait for, so a fixed pause is used before checking
        // that nothing changed.
        pass(300);
        assertEquals(home.getString(R.string.passwords_not_matching),
                String.valueOf(field(dialog, R.id.tilConfirmNewPassword).getError()));
        // The dialog stays open on a mismatch, and the field's error is the only feedback.
        assertTrue(dialog.isShowing());
        assertEquals("secret1", user.password);

        fill(dialog, "secret1", "newpass1", "newpass1");
        waitUntil("the change", () -> !dialog.isShowing());
        assertEquals("newpass1", user.password);
    }
}
