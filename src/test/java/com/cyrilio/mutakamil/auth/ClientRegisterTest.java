/*
 * Drives client sign-up through the AuthActivity screens against the stub server: login, then the
 * account-type chooser, then the client form, then the confirm screen. Each test fills the form,
 * taps create, and checks the screen now shown and the record the stub store holds for the email.
 * The first test follows a full registration and activation. The second walks the form's checks
 * one field at a time and ends on a refusal from the server.
 */
package com.cyrilio.mutakamil.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.AuthActivity;
import com.cyrilio.mutakamil.ui.fragments.auth.ChooseAccountTypeFragment;
import com.cyrilio.mutakamil.ui.fragments.auth.ConfiermFragment;
import com.cyrilio.mutakamil.ui.fragments.auth.CreateAccountFragment;
import com.cyrilio.mutakamil.ui.fragments.auth.LoginFragment;
import com.cyrilio.mutakamil.utils.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** A visitor creates a client account from the login screen and activates it with the emailed code. */
public class ClientRegisterTest extends AuthScreens {

    @Test
    public void clientCreatesAccountAndActivatesIt() {
        AuthActivity auth = openLogin();
        View form = openClientForm(auth);
        String email = newEmail("mona");
        String phone = newPhone();
        type(form, R.id.et_username, "Mona");
        type(form, R.id.et_phoneNumber, phone);
        type(form, R.id.et_email, email);
        // The stub's ids make these choices checkable: Jeddah is stored as city 2 and Al Hamra as
        // district 4, as the assertions below expect.
        choose(form, R.id.spinner_cities, "جدة", "Jeddah");
        choose(form, R.id.spinner_areas, "الحمراء", "Al Hamra");
        type(form, R.id.et_address, "Palestine Street 7");
        type(form, R.id.etPw, "secret1");
        type(form, R.id.etPw2, "secret1");
        tap(form, R.id.checkBox_createAccount_termsAndConditions);
        tap(form, R.id.btn_create);
        waitUntil("the confirm screen", () -> shown(auth) instanceof ConfiermFragment);

        // The test reads block on this same record after later activation attempts, so it relies
        // on user() returning the store's live record.
        Store.User user = user(email);
        assertEquals(Store.CLIENT, user.type);
        assertEquals("Mona", user.name);
        assertEquals(phone, user.phone);
        assertEquals(2, user.city_id);
        assertEquals(4, user.district_id);
        assertEquals("Palestine Street 7", user.address);
        assertEquals("secret1", user.password);
        // A new account starts as "wait": the app saves the email for the confirm step but does
        // not mark the session logged in.
        assertEquals("wait", user.block);
        assertEquals(email, preferences().get(Constants.USER_EMAIL, ""));
        assertFalse(preferences().get(Constants.IS_LOGGED_IN, true));

        View confirm = shown(auth).getView();
        // With the code field empty, the screen answers locally with the enter_code toast before
        // any request is sent.
        tap(confirm, R.id.btn_active);
        assertEquals(auth.getString(R.string.enter_code), ShadowToast.getTextOfLatestToast());

        type(confirm, R.id.ed_code, "0000");
        tap(confirm, R.id.btn_active);
        // The enter_code toast was the first one, so a count of 2 means the server's answer to the
        // wrong code has arrived; the record stays "wait".
        waitUntil("the server's message", () -> ShadowToast.shownToastCount() == 2);
        assertEquals("كود غير صحي", ShadowToast.getTextOfLatestToast());
        assertEquals("wait", user.block);

        // The right code is read from the stub store, which generated it when the registration was
        // handled.
        type(confirm, R.id.ed_code, server.store().activationCode(email));
        tap(confirm, R.id.btn_active);
        waitUntil("the login screen", () -> shown(auth) instanceof LoginFragment);
        assertEquals(auth.getString(R.string.accountActivatedSuccessfully), ShadowToast.getTextOfLatestToast());
        assertEquals("unblock", user.block);
    }

    @Test
    public void clientFormChecksEachField() {
        AuthActivity auth = openLogin();
        View form = openClientForm(auth);
        // Captured so the final size check proves the refused submission added no user.
        int before = server.store().users.size();

        // Each tap fixes one more field, so the errors below follow the form's check order: name,
        // phone, email, city, district, password, confirmation, terms.
        tap(form, R.id.btn_create);
        assertEquals(auth.getString(R.string.insertUserName), String.valueOf(error(form, R.id.et_username)));
        type(form, R.id.et_username, "Mona");
        tap(form, R.id.btn_create);
        assertEquals(auth.getString(R.string.insetPhoneNo), String.valueOf(error(form, R.id.et_phoneNumber)));
        // A ten-digit number starting 06 gets past the empty check but fails the phone rule, while
        // newPhone() passes it.
        type(form, R.id.et_phoneNumber, "0612345678");
        tap(form, R.id.btn_create);
        assertEquals(auth.getString(R.string.validPhone), String.valueOf(error(form, R.id.et_phoneNumber)));
        type(form, R.id.et_phoneNumber, newPhone());
        tap(form, R.id.btn_create);
        assertEquals(auth.getString(R.string.insertEmail), String.valueOf(error(form, R.id.et_email)));
        type(form, R.id.et_email, "mona@");
        tap(form, R.id.btn_create);
        assertEquals(auth.getString(R.string.insertValidEmail), String.valueOf(error(form, R.id.et_email)));
        type(form, R.id.et_email, "client@example.com");
        tap(form, R.id.btn_create);
        // City and district problems are reported by toast, not as field errors.
        assertEquals(auth.getString(R.string.chooseCity), ShadowToast.getTextOfLatestToast());
        choose(form, R.id.spinner_cities, "الرياض", "Riyadh");
        tap(form, R.id.btn_create);
        assertEquals(auth.getString(R.string.choose_district), ShadowToast.getTextOfLatestToast());
        choose(form, R.id.spinner_areas, "العليا", "Al Olaya");
        tap(form, R.id.btn_create);
        assertEquals(auth.getString(R.string.inserPassword), String.valueOf(error(form, R.id.etPw)));
        type(form, R.id.etPw, "secret1");
        tap(form, R.id.btn_create);
        assertEquals(auth.getString(R.string.inserPassword), String.valueOf(error(form, R.id.etPw2)));
        type(form, R.id.etPw2, "secret2");
        tap(form, R.id.btn_create);
        assertEquals(auth.getString(R.string.passwordNotMatch), String.valueOf(error(form, R.id.etPw2)));
        type(form, R.id.etPw2, "secret1");
        tap(form, R.id.btn_create);
        assertEquals(auth.getString(R.string.accetptTerms), ShadowToast.getTextOfLatestToast());
        // Every local check stops before the request, so no dialog is up yet.
        assertNull(dialogMessage());

        tap(form, R.id.checkBox_createAccount_termsAndConditions);
        tap(form, R.id.btn_create);
        waitUntil("the server's errors", () -> dialogMessage() != null);
        assertEquals("The email has already been taken.", dialogMessage());
        assertTrue(shown(auth) instanceof CreateAccountFragment);
        assertEquals(View.VISIBLE, form.findViewById(R.id.btn_create).getVisibility());
        assertEquals(before, server.store().users.size());
    }

    /** Login → create account → client: the client sign-up form. */
    private static View openClientForm(AuthActivity auth) {
        tap(shown(auth, LoginFragment.class).getView(), R.id.btn_createAccount);
        tap(shown(auth, ChooseAccountTypeFragment.class).getView(), R.id.iv_client);
        return shown(auth, CreateAccountFragment.class).getView();
    }
}
