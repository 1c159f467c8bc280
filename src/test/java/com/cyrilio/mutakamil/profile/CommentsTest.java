/*
 * Tests objecting to a rating from the profile's comments page, for a client and for a provider.
 * rating() adds a rating on the user straight into the stub store, under the store's lock.
 * objectToComment then opens the comments tab, waits for that single row, and checks its text,
 * date and the object button's contrast. It sends a blank objection, which is refused, and then a
 * real one, which is stored on the rating. Each test only picks the profile fragment, the comments
 * page class and the list id for its user type.
 */
package com.cyrilio.mutakamil.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.fragments.clientMyProfile.ClientMyProfileFragment;
import com.cyrilio.mutakamil.ui.fragments.clientMyProfile.ClientMyServicesProvidersCommentsFragment;
import com.cyrilio.mutakamil.ui.fragments.serviceProviderMyProfile.ServiceProviderMyClientsCommentsFragment;
import com.cyrilio.mutakamil.ui.fragments.serviceProviderMyProfile.ServiceProviderMyProfileFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The profile's second page lists the ratings left on the user, and each can be objected to. */
public class CommentsTest extends ProfileScreens {

    /** A rating another user left on the given one, as a finished reservation leaves it. */
    private static Store.Rating rating(int raterId, int ratedId, String comment) {
        // The store is also used by the server as it answers the app, so it is changed only while
        // holding its lock.
        Store store = server.store();
        synchronized (store) {
            Store.Rating rating = new Store.Rating();
            rating.id = store.newId();
            rating.rater_id = raterId;
            rating.rated_id = ratedId;
            rating.rate = 4;
            rating.comment = comment;
            // The fixed date is what the row must show, as checked in objectToComment.
            rating.date = "2026-03-01";
            store.ratings.add(rating);
            return rating;
        }
    }

    /** Taps the profile's comments tab and objects to the only comment listed. */
    private static void objectToComment(HomeActivity home, Fragment profile, Class<? extends Fragment> page,
                                        int listId, Store.Rating rating) {
        TabLayout tabs = profile.getView().findViewById(R.id.tabLayout);
        // Tab 1 is the comments page; tab 0 is the details page.
        tabs.getTabAt(1).view.performClick();
        pass(100);
        View comments = fragment(home, page).getView();
        RecyclerView list = comments.findViewById(listId);
        // The wait covers both the adapter holding the one rating and the row being laid out,
        // since getChildAt reads a laid-out view.
        waitUntil("the comments", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals(rating.comment, text(row, R.id.tvServiceProviderComment));
        assertEquals("2026-03-01", text(row, R.id.tvCommentDate));

        // The button's text can be read on the colour it shows: its background's, or a tint laid over it.
        Button button = row.findViewById(R.id.btnObjectionToComment);
        ColorStateList tint = button.getBackgroundTintList();
        // A background tint, when set, decides the shown colour for the button's current state;
        // without one, the background must be a ColorDrawable, or the cast fails.
        int shown = tint != null ? tint.getColorForState(button.getDrawableState(), tint.getDefaultColor())
                : ((ColorDrawable) button.getBackground()).getColor();
        // 4.5 to 1 is the WCAG contrast minimum for normal text.
        assertTrue(ColorUtils.calculateContrast(button.getCurrentTextColor(), shown) >= 4.5);
        button.performClick();
        pass(100);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText objection = dialog.findViewById(R.id.et_objection);
        // Spaces alone count as empty, so the objection is refused with the required error and
        // nothing reaches the rating.
        objection.setText("  ");
        dialog.findViewById(R.id.btn_send).performClick();
        pass(300);
        assertEquals(home.getString(R.string.required), String.valueOf(objection.getError()));
        assertNull(rating.objection);

        objection.setText("I never booked this");
        dialog.findViewById(R.id.btn_send).performClick();
        // The dialog closes only after the server answers, so the stored objection can be checked
        // next.
        waitUntil("the objection", () -> !dialog.isShowing());
        assertEquals(home.getString(R.string.objectionSent), ShadowToast.getTextOfLatestToast());
        assertEquals("I never booked this", rating.objection);
    }

    @Test
    public void clientObjectsToAProvidersComment() {
        Store.User client = newUser(Store.CLIENT, "secret1");
        // The rater id is fixed; only the rated id has to be the signed-in client.
        Store.Rating rating = rating(2, client.id, "Kept us waiting");
        HomeActivity home = openProfile(client, "secret1");
        objectToComment(home, fragment(home, ClientMyProfileFragment.class),
                ClientMyServicesProvidersCommentsFragment.class, R.id.rvComments, rating);
    }

    @Test
    public void providerObjectsToAClientsComment() {
        Store.User provider = newUser(Store.PROVIDER, "secret1");
        Store.Rating rating = rating(1, provider.id, "Left a mess");
        HomeActivity home = openProfile(provider, "secret1");
        objectToComment(home, fragment(home, ServiceProviderMyProfileFragment.class),
                ServiceProviderMyClientsCommentsFragment.class, R.id.rvMyClientsComments, rating);
    }
}
