/*
 * Shows the favourites tab first with no favourites, then with two added straight into the stub
 * server's store. The app is restarted so the tab loads them. The list must show each provider
 * with its sub-departments joined, remove one through its delete icon both on screen and on the
 * server, and open the profile of the one left, still marked as a favourite.
 */
package com.cyrilio.mutakamil.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.ui.fragments.FavouritesFragment;
import com.cyrilio.mutakamil.ui.fragments.serviceProviderProfile.ServiceProviderDetailsFragment;
import com.cyrilio.mutakamil.ui.fragments.serviceProviderProfile.ServiceProviderProfileFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.Store;

/** The favourites tab lists the client's favourite providers, removes one and opens a profile. */
public class FavouritesTabTest extends BrowseTestBase {

    @Test
    public void favouritesListRemoveAndOpenProfile() {
        Store.User client = newClient();
        // A first launch, before any favourite exists, shows the empty view.
        HomeActivity empty = startApp();
        empty.findViewById(R.id.navFav).performClick();
        View none = fragment(empty.getSupportFragmentManager(), FavouritesFragment.class).getView().findViewById(R.id.noFavourites);
        await("the empty view", () -> none.getVisibility() == View.VISIBLE);
        Store store = server.store();
        synchronized (store) {
            for (int providerId : new int[]{2, 3}) {
                Store.Favourite f = new Store.Favourite();
                f.id = store.newId();
                f.client_id = client.id;
                f.provider_id = providerId;
                store.favourites.add(f);
            }
        }
        // The app is started again so the tab fetches the favourites added above.
        HomeActivity home = startApp();
        home.findViewById(R.id.navFav).performClick();
        // The favourites tab is the pager's page 3.
        assertEquals(3, homeTab(home));
        RecyclerView list = fragment(home.getSupportFragmentManager(), FavouritesFragment.class)
                .getView().findViewById(R.id.rvFavourites);
        View plumber = row(list, "Khaled Plumbing");
        // The provider's sub-department names appear joined by " - ".
        assertTrue(shows(plumber, "كشف تسربات - تركيب خلاط"));
        assertTrue(shows(row(list, "Ahmed Cleaning"), "تنظيف شقة - تنظيف كنب"));

        plumber.findViewById(R.id.ivDeleteFromFavourite).performClick();
        // Removal is complete when one row remains and the store no longer holds provider 3 for
        // this client.
        await("the removal", () -> count(list) == 1 && !isFavourite(client, 3));
        // The other favourite must survive.
        assertTrue(isFavourite(client, 2));
        assertFalse(shows(list, "Khaled Plumbing"));
        // The removal is confirmed in an alert dialog.
        assertEquals("تم الحذف من المفضلة", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        row(list, "Ahmed Cleaning").performClick();
        MainActivity main = next(home, MainActivity.class);
        ServiceProviderProfileFragment profile = awaitTop(main, ServiceProviderProfileFragment.class);
        View details = fragment(profile.getChildFragmentManager(), ServiceProviderDetailsFragment.class).getView();
        await("the profile", () -> shows(details, "Ahmed Cleaning"));
        // The profile shows the heart filled, since the provider is still a favourite.
        assertEquals(View.VISIBLE, details.findViewById(R.id.ivIsFavourite).getVisibility());
    }
}
