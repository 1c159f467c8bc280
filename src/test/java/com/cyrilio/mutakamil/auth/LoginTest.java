/*
 * Exercises the login screen against the stub server's seeded accounts and accounts made by the
 * test. Each test types an email or phone and a password, taps login, and then waits for the
 * logged-in flag in preferences, a message dialog, or the activation dialog. A successful login
 * writes user type, id and token into preferences, finishes AuthActivity and starts HomeActivity.
 * waitingClient puts an unactivated client straight into the store, so the activation dialog can
 * be reached without going through the sign-up screens.
 */
package com.cyrilio.mutakamil.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.AuthActivity;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.fragments.auth.LoginFragment;
import com.cyrilio.mutakamil.utils.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** A visitor opens the login screen from the drawer and logs in. */
public class LoginTest extends AuthScreens {

    @Test
    public void visitorOpensLoginAndLogsInAsProvider() {
        AuthActivity auth = openLogin();
        View login = shown(auth, LoginFragment.class).getView();
        assertEquals(auth.getString(R.string.login), ((TextView) login.findViewById(R.id.tvTitle)).getText().toString());

        // Logs in by phone: the seeded provider has phone 0500000002, id 2 and token
        // provider-token, which the preference checks below expect.
        type(login, R.id.et_emailOrPhone, "0500000002");
        type(login, R.id.til_passwordInput, "provider123");
        tap(login, R.id.btn_login);
        waitUntil("home", () -> preferences().get(Constants.IS_LOGGED_IN, false));

        assertEquals("provider", preferences().get(Constants.USER_TYPE, ""));
        assertEquals(2, preferences().get(Constants.USER_ID, 0));
        assertEquals("provider-token", preferences().get(Constants.USER_TOKEN, ""));
        assertTrue(auth.isFinishing());
        HomeActivity home = next(auth, HomeActivity.class);
        // A provider session shows both the services item and logout in the home drawer.
        assertEquals(View.VISIBLE, home.findViewById(R.id.navServices).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.navLogout).getVisibility());
    }

    @Test
    public void loginChecksItsFields() {
        View login = shown(openLogin(), LoginFragment.class).getView();
        String empty = login.getContext().getString(R.string.insertEmailorphone);

        // Each tap leaves one field wrong, so the errors come in the screen's check order: empty
        // input, empty password, bad email, bad phone.
        tap(login, R.id.btn_login);
        assertEquals(empty, String.valueOf(error(login, R.id.et_emailOrPhone)));

        type(login, R.id.et_emailOrPhone, "client@example.com");
        tap(login, R.id.btn_login);
        assertEquals(login.getContext().getString(R.string.inserPassword), String.valueOf(error(login, R.id.til_passwordInput)));

        type(login, R.id.til_passwordInput, "client123");
        type(login, R.id.et_emailOrPhone, "client@example");
        tap(login, R.id.btn_login);
        assertEquals(login.getContext().getString(R.string.insertValidEmail), String.valueOf(error(login, R.id.et_emailOrPhone)));

        // A number starting 04 is refused as a phone, while the seeded 0500000002 is accepted.
        type(login, R.id.et_emailOrPhone, "0400000001");
        tap(login, R.id.btn_login);
        assertEquals(login.getContext().getString(R.string.validPhone), String.valueOf(error(login, R.id.et_emailOrPhone)));
        // None of these attempts reached the server: there is no dialog, the login button is still
        // shown, and the session is not logged in.
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_login).getVisibility());
        assertNull(dialogMessage());
        assertTrue(!preferences().get(Constants.IS_LOGGED_IN, false));
    }

    @Test
    public void wrongPasswordAndBlockedAccountShowTheirDialogs() {
        AuthActivity auth = openLogin();
        View login = shown(auth, LoginFragment.class).getView();

        type(login, R.id.et_emailOrPhone, "client@example.com");
        type(login, R.id.til_passwordInput, "wrong-password");
        tap(login, R.id.btn_login);
        waitUntil("the message", () -> dialogMessage() != null);
        assertEquals(auth.getString(R.string.invalidPassword), dialogMessage());
        // Dismissed so the next wait looks for a new dialog; with the old one still up,
        // dialogMessage() would be non-null at once.
        dismissDialog();

        // The wrong password is kept, yet the unknown email yields accountNotExists rather than
        // invalidPassword.
        type(login, R.id.et_emailOrPhone, "nobody@example.com");
        tap(login, R.id.btn_login);
        waitUntil("the message", () -> dialogMessage() != null);
        assertEquals(auth.getString(R.string.accountNotExists), dialogMessage());
        dismissDialog();

        type(login, R.id.et_emailOrPhone, "blocked@example.com");
        type(login, R.id.til_passwordInput, "blocked123");
        tap(login, R.id.btn_login);
        waitUntil("the message", () -> dialogMessage() != null);
        assertEquals(auth.getString(R.string.blockAccount), dialogMessage());
        assertTrue(!preferences().get(Constants.IS_LOGGED_IN, false));
        // A blocked account gets its dialog, and AuthActivity stays open.
        assertTrue(!auth.isFinishing());
    }

    @Test
    public void waitingAccountActivatesThroughTheCodeDialog() {
        String email = newEmail("waiting");
        Store.User waiting = waitingClient(email, "secret1");
        AuthActivity auth = openLogin();
        View login = shown(auth, LoginFragment.class).getView();

        type(login, R.id.et_emailOrPhone, email);
        type(login, R.id.til_passwordInput, "secret1");
        tap(login, R.id.btn_login);
        waitUntil("the code dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A "wait" account gets the code dialog instead of a session.
        assertTrue(!preferences().get(Constants.IS_LOGGED_IN, false));

        // An empty code is caught inside the dialog as a required-field error, before any request.
        dialog.findViewById(R.id.btnActivate).performClick();
        assertEquals(auth.getString(R.string.this_field_is_required), String.valueOf(((TextView) dialog.findViewById(R.id.etActivationCode)).getError()));

        ((TextView) dialog.findViewById(R.id.etActivationCode)).setText("0000");
        dialog.findViewById(R.id.btnActivate).performClick();
        TextView message = dialog.findViewById(R.id.tvMessag);
        // The server's answer to a wrong code is written into the dialog's message view, so the
        // wait ends once that view has text.
        waitUntil("the server's message", () -> message.getText().length() > 0);
        assertEquals(auth.getString(R.string.invalidCode), message.getText().toString());
        assertEquals("wait", waiting.block);

        ((TextView) dialog.findViewById(R.id.etActivationCode)).setText(server.store().activationCode(email));
        dialog.findViewById(R.id.btnActivate).performClick();
        // The right code closes the dialog, toasts success and moves the record to "unblock".
        waitUntil("activation", () -> !dialog.isShowing());
        assertEquals(auth.getString(R.string.accountActivatedSuccessfully), ShadowToast.getTextOfLatestToast());
        assertEquals("unblock", waiting.block);

        // The email and password are still filled in, so one more tap logs in as the now active
        // account.
        tap(login, R.id.btn_login);
        waitUntil("home", () -> preferences().get(Constants.IS_LOGGED_IN, false));
        assertEquals(waiting.id, preferences().get(Constants.USER_ID, 0));
        next(auth, HomeActivity.class);
    }

    @Test
    public void clientWithSubdomainEmailLogsIn() {
        // newId() keeps the address unique; the subdomain and the hyphen are the parts the email
        // check must accept.
        String email = "sara" + server.store().newId() + "@mail.example-1.com";
        Store.User client = waitingClient(email, "secret1");
        // Set straight to unblock, so the login goes home without the code dialog.
        client.block = "unblock";
        View login = shown(openLogin(), LoginFragment.class).getView();

        type(login, R.id.et_emailOrPhone, email);
        type(login, R.id.til_passwordInput, "secret1");
        tap(login, R.id.btn_login);
        waitUntil("home", () -> preferences().get(Constants.IS_LOGGED_IN, false));
        assertEquals(client.id, preferences().get(Constants.USER_ID, 0));
    }

    /** A client registered but not yet activated, as client-register leaves it. */
    private static Store.User waitingClient(String email, String password) {
        Store store = server.store();
        // Holds the store's monitor while taking an id and code, building the record and adding
        // it, so other code that synchronizes on the store sees the record whole.
        synchronized (store) {
            Store.User u = new Store.User();
            u.id = store.newId();
            u.type = Store.CLIENT;
            u.name = "Waiting " + u.id;
            u.email = email;
            u.phone = newPhone();
            u.password = password;
            u.block = "wait";
            u.activation_code = store.newCode();
            store.users.add(u);
            return u;
        }
    }
}
