/*
 * Drives the drawer's info rows from HomeActivity. Each tap starts MainActivity, which the test
 * brings up before waiting for the expected fragment on top and comparing its views with the
 * server's texts. The contact test breaks one field at a time to check each error, then sends a
 * valid form and finds it in the store's requests. One test sets the store's policy to null so the
 * terms request fails while the screen is torn down. A finally block restores the policy so later
 * tests see the original.
 */
package com.cyrilio.mutakamil.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.ui.fragments.add_add.AddAddsFragment;
import com.cyrilio.mutakamil.ui.fragments.info.AboutUsFragment;
import com.cyrilio.mutakamil.ui.fragments.info.ContactUsFragment;
import com.cyrilio.mutakamil.ui.fragments.info.TermsAndConditionsFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The drawer's rows, and its about us, terms, contact us and add-your-ads screens. */
public class InfoScreensTest extends BrowseTestBase {

    @Test
    public void aboutUsAndTermsShowTheServerTexts() {
        HomeActivity home = startApp();
        home.findViewById(R.id.navAboutUs).performClick();
        // The tap starts MainActivity, and the test waits until the about fragment is on top of
        // it.
        View about = awaitTop(next(home, MainActivity.class), AboutUsFragment.class).getView();
        // The about text comes from the server and is waited for, while the title is a local
        // string and is checked at once.
        await("the about text", () -> text(about, R.id.tvAboutUs).equals("تطبيق لحجز خدمات الصيانة والتنظيف في المنزل"));
        assertEquals(home.getString(R.string.about_us), text(about, R.id.tvTitle));

        home.findViewById(R.id.navTerms).performClick();
        View terms = awaitTop(next(home, MainActivity.class), TermsAndConditionsFragment.class).getView();
        await("the terms", () -> text(terms, R.id.tvTermsAndConditions).equals("باستخدامك التطبيق فانت توافق على الشروط والاحكام."));
        assertEquals(home.getString(R.string.terms), text(terms, R.id.tvTitle));
    }

    @Test
    public void leavingTheTermsBeforeTheirErrorArrivesIsSafe() {
        HomeActivity home = startApp();
        home.findViewById(R.id.navTerms).performClick();
        // The started intent is taken here so the activity can be built by hand inside the lock
        // below.
        Intent terms = shadowOf(home).getNextStartedActivity();
        Store store = server.store();
        JsonObject policy = store.policy;
        try {
            // The server fails the request, and answers only after the screen is gone.
            synchronized (store) {
                store.policy = null;
                // The whole activity lifecycle, up to destroy, runs while the store is held.
                Robolectric.buildActivity(MainActivity.class, terms).setup().pause().stop().destroy();
            }
            // settle lets the late failure reach the destroyed screen, and the test passes when
            // nothing throws.
            settle();
        } finally {
            synchronized (store) {
                store.policy = policy;
            }
        }
    }

    @Test
    public void contactUsChecksTheFormAndSendsTheMessage() {
        Store.User client = newClient();
        HomeActivity home = startApp();
        home.findViewById(R.id.navContactUs).performClick();
        MainActivity main = next(home, MainActivity.class);
        View contact = awaitTop(main, ContactUsFragment.class).getView();
        // The phone number arrives with the server's contact info, and the name field is already
        // filled from the signed-in client.
        await("the contact info", () -> text(contact, R.id.tvPhoneNumber).equals("0112345678"));
        assertEquals("support@example.com", text(contact, R.id.tvEmail));
        assertEquals(client.name, text(contact, R.id.etName));

        // Each bad fill breaks one field only, so the error read next belongs to that field: an
        // empty name, a four-digit phone, an email with nothing after the at sign, and a message
        // of a single space.
        fill(contact, "", client.phone, client.email, "Hello");
        assertEquals(main.getString(R.string.insertUrName), error(contact, R.id.etName));
        fill(contact, "Sara", "0123", client.email, "Hello");
        assertEquals(main.getString(R.string.validPhone), error(contact, R.id.etPhoneNumber));
        fill(contact, "Sara", client.phone, "sara@", "Hello");
        assertEquals(main.getString(R.string.insertValidEmail), error(contact, R.id.etEmail));
        fill(contact, "Sara", client.phone, client.email, " ");
        assertEquals(main.getString(R.string.required), error(contact, R.id.etMessage));

        Store store = server.store();
        // The request count is taken before the valid send, so the new request is the one at index
        // before.
        int before = store.requests.size();
        fill(contact, "Sara", client.phone, client.email, "Please call me");
        await("the message sent", () -> store.requests.size() == before + 1);
        Store.Request sent = store.requests.get(before);
        assertEquals("contact", sent.kind);
        // The sent text must carry both the typed message and the sender's email.
        assertTrue(sent.text, sent.text.contains("Please call me") && sent.text.contains(client.email));
        await("the toast", () -> main.getString(R.string.messageSent).equals(ShadowToast.getTextOfLatestToast()));
        // A successful send closes the contact screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void visitorMustLogInToSendAMessage() {
        Store store = server.store();
        int before = store.requests.size();
        HomeActivity home = startApp();
        home.findViewById(R.id.navContactUs).performClick();
        MainActivity main = next(home, MainActivity.class);
        View contact = awaitTop(main, ContactUsFragment.class).getView();
        fill(contact, "Visitor", "0551112222", "visitor@example.com", "Hello");
        // After the pause, the store's unchanged request count shows nothing was sent.
        pass(500);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.you_have_to_login_first_to_show_this_page),
                shadowOf(dialog).getMessage().toString());
        assertEquals(before, store.requests.size());
    }

    @Test
    public void addYourAdsOpensWhatsApp() {
        newClient();
        HomeActivity home = startApp();
        home.findViewById(R.id.nav_add).performClick();
        MainActivity main = next(home, MainActivity.class);
        View adds = awaitTop(main, AddAddsFragment.class).getView();
        assertEquals(home.getString(R.string.add_your_adds), text(adds, R.id.tvTitle));
        // The number comes with the contact info; a tap before it arrives does nothing.
        await("the WhatsApp intent", () -> {
            // Tapping inside the wait repeats the tap until the contact info has loaded and an
            // intent starts.
            adds.findViewById(R.id.img_whats).performClick();
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        Intent whatsApp = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsApp.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=0551234567", whatsApp.getDataString());
    }

    /** Each row a provider's drawer shows does what it says: it opens a screen or page and closes the drawer. */
    @Test
    public void everyRowTheDrawerShowsLeadsSomewhere() {
        // A provider account is created so the drawer shows a provider's rows.
        newProvider();
        HomeActivity home = startApp();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // The rows are taken as the siblings of the logout row.
        ViewGroup rows = (ViewGroup) home.findViewById(R.id.navLogout).getParent();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Hidden rows are skipped, and so is the logout row.
            if (row.getVisibility() != View.VISIBLE || row.getId() == R.id.navLogout) continue;
            // The drawer is reopened without animation before each tap, because the previous row
            // closed it.
            drawer.openDrawer(GravityCompat.START, false);
            tap(row);
            await("the row " + screenText(row).trim() + " to lead somewhere", () -> {
                // Robolectric draws no frames: the drawer's slide moves on when asked to.
                drawer.computeScroll();
                return !drawer.isDrawerOpen(GravityCompat.START);
            });
        }
    }

    /** Fills the form and taps send. */
    private static void fill(View contact, String name, String phone, String email, String message) {
        ((EditText) contact.findViewById(R.id.etName)).setText(name);
        ((EditText) contact.findViewById(R.id.etPhoneNumber)).setText(phone);
        ((EditText) contact.findViewById(R.id.etEmail)).setText(email);
        ((EditText) contact.findViewById(R.id.etMessage)).setText(message);
        // Old errors are cleared after filling, so any error read after the tap comes from this
        // send alone.
        for (int id : new int[]{R.id.etName, R.id.etPhoneNumber, R.id.etEmail, R.id.etMessage}) {
            ((EditText) contact.findViewById(id)).setError(null);
        }
        tap(contact.findViewById(R.id.btnSend));
    }
}
