/*
 * Opens MainActivity directly on tag 4, the all-providers screen, and checks that both providers
 * are listed. It then searches "plumb" and opens the profile of the one match.
 */
package com.cyrilio.mutakamil.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.ui.fragments.BeautificationFragment;
import com.cyrilio.mutakamil.ui.fragments.serviceProviderProfile.ServiceProviderProfileFragment;

import org.junit.Test;


/** MainActivity's all-providers screen lists every provider and searches them by name. */
public class AllProvidersSearchTest extends BrowseTestBase {

    /** Nothing in the app opens this screen (tag 4), so the test opens it as the app would. */
    @Test
    public void searchNarrowsTheProvidersAndATapOpensTheProfile() {
        MainActivity main = mainActivity(4);
        View screen = awaitTop(main, BeautificationFragment.class).getView();
        assertEquals(main.getString(R.string.beautification), text(screen, R.id.tvTitle));
        RecyclerView list = screen.findViewById(R.id.rvServiceProviders);
        // Waits, scrolling if needed, until this provider's row is on screen.
        row(list, "Ahmed Cleaning");
        assertTrue(shows(list, "Khaled Plumbing"));
        settle();

        ((EditText) screen.findViewById(R.id.etSearchInput)).setText("plumb");
        screen.findViewById(R.id.btnSearch).performClick();
        // The search counts as done only when the non-matching provider has left the list and the
        // match remains; lower-case "plumb" finds "Khaled Plumbing".
        await("the search", () -> find(list, "Ahmed Cleaning") == null && find(list, "Khaled Plumbing") != null);

        find(list, "Khaled Plumbing").performClick();
        ServiceProviderProfileFragment profile = awaitTop(main, ServiceProviderProfileFragment.class);
        // The profile opened is provider 3, the one tapped.
        assertEquals(3, profile.getProvider_id());
    }
}
