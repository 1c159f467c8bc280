/*
 * Covers password recovery. From login the user opens the forget screen and sends an email, then
 * on the reset screen enters the code from the stub store and a new password twice. Success
 * returns to login, changes the store record's password and clears its reset code. The second test
 * walks the local and server-side errors on both screens. Each test makes its own client through
 * newClient, so no password change reaches a seeded account.
 */
package com.cyrilio.mutakamil.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.AuthActivity;
import com.cyrilio.mutakamil.ui.fragments.auth.ForgetPasswordFragment;
import com.cyrilio.mutakamil.ui.fragments.auth.LoginFragment;
import com.cyrilio.mutakamil.ui.fragments.auth.ResetPasswordFragment;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** A user who forgot the password asks for a code and sets a new password with it. */
public class PasswordTest extends AuthScreens {

    @Test
    public void forgottenPasswordIsResetWithTheCode() {
        Store.User user = newClient("old-pass");
        AuthActivity auth = openLogin();
        View forget = openForgetPassword(auth);
        type(forget, R.id.et_email, user.email);
        tap(forget, R.id.btn_send);
        waitUntil("the reset screen", () -> shown(auth) instanceof ResetPasswordFragment);
        // The sentSuccessfully toast comes with the move to the reset screen.
        assertEquals(auth.getString(R.string.sentSuccessfully), ShadowToast.getTextOfLatestToast());

        View reset = shown(auth).getView();
        // Read from the stub store, which made the code for this email while handling the send
        // request.
        type(reset, R.id.et_confirmationCode, server.store().resetCode(user.email));
        newPassword(reset, R.id.til_newPassword, "new-pass");
        newPassword(reset, R.id.til_confirmNewPassword, "new-pass");
        tap(reset, R.id.btn_confirm);
        waitUntil("the login screen", () -> shown(auth) instanceof LoginFragment);
        assertEquals(auth.getString(R.string.savedSuccessfully), ShadowToast.getTextOfLatestToast());
        assertEquals("new-pass", user.password);
        // A used code is cleared from the record.
        assertNull(user.reset_code);
    }

    @Test
    public void forgetAndResetCheckTheirFields() {
        Store.User user = newClient("old-pass");
        AuthActivity auth = openLogin();
        View forget = openForgetPassword(auth);
        // A malformed address is refused on the screen, before any request.
        type(forget, R.id.et_email, "not-an-email");
        tap(forget, R.id.btn_send);
        assertEquals(auth.getString(R.string.insertValidEmail), String.valueOf(error(forget, R.id.et_email)));

        type(forget, R.id.et_email, "nobody@example.com");
        tap(forget, R.id.btn_send);
        waitUntil("the server's message", () -> dialogMessage() != null);
        assertEquals(auth.getString(R.string.emailNotRegistered), dialogMessage());
        // Dismissed so any later wait looks for a fresh dialog; the screen stays on the forget
        // step.
        dismissDialog();
        assertTrue(shown(auth) instanceof ForgetPasswordFragment);

        type(forget, R.id.et_email, user.email);
        tap(forget, R.id.btn_send);
        waitUntil("the reset screen", () -> shown(auth) instanceof ResetPasswordFragment);
        View reset = shown(auth).getView();
        tap(reset, R.id.btn_confirm);
        assertEquals(auth.getString(R.string.this_field_is_required), String.valueOf(error(reset, R.id.et_confirmationCode)));

        type(reset, R.id.et_confirmationCode, server.store().resetCode(user.email));
        newPassword(reset, R.id.til_newPassword, "new-pass");
        newPassword(reset, R.id.til_confirmNewPassword, "other-pass");
        tap(reset, R.id.btn_confirm);
        // Mismatched passwords are reported by toast, not as a field error.
        assertEquals(auth.getString(R.string.passwordNotMatch), ShadowToast.getTextOfLatestToast());

        // A wrong code with matching passwords reaches the server, which refuses it; the screen
        // stays put and the password keeps its old value.
        type(reset, R.id.et_confirmationCode, "0000");
        newPassword(reset, R.id.til_confirmNewPassword, "new-pass");
        tap(reset, R.id.btn_confirm);
        String incorrect = auth.getString(R.string.code_incorrect);
        waitUntil("the server's message", () -> incorrect.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(auth) instanceof ResetPasswordFragment);
        assertEquals("old-pass", user.password);
    }

    /** Login → forgot password. */
    private static View openForgetPassword(AuthActivity auth) {
        tap(shown(auth, LoginFragment.class).getView(), R.id.tv_forgetPassword);
        return shown(auth, ForgetPasswordFragment.class).getView();
    }

    /**
     * The ids passed here are TextInputLayouts, so the text goes into the EditText each layout
     * wraps.
     */
    private static void newPassword(View reset, int layoutId, String password) {
        ((TextView) ((TextInputLayout) reset.findViewById(layoutId)).getEditText()).setText(password);
    }

    /** A new active client of this test's own (see {@link #newUser(String)}) with the password. */
    private static Store.User newClient(String password) {
        Store.User u = newUser(Store.CLIENT);
        u.password = password;
        return u;
    }
}
