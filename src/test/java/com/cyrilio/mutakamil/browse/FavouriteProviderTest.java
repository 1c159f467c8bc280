/*
 * Checks the favourite heart on Ahmed Cleaning, provider 2, both in the provider list and on the
 * profile's details tab. Each view has two icons: ivFavouriteServiceProvider adds the favourite,
 * and ivIsFavourite removes it and is visible while the provider is a favourite. Every change is
 * checked in the stub server's store as well as on screen. A visitor who has not signed up as a
 * client can tap the heart with no toast and no change to the store.
 */
package com.cyrilio.mutakamil.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.ui.fragments.serviceProviderProfile.ServiceProviderDetailsFragment;
import com.cyrilio.mutakamil.ui.fragments.serviceProviderProfile.ServiceProviderProfileFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The heart on a provider in the list and on the profile adds and removes the favourite. */
public class FavouriteProviderTest extends BrowseTestBase {

    @Test
    public void clientFavouritesFromTheListAndFromTheProfile() {
        Store.User client = newClient();
        MainActivity main = ProvidersTest.openProviders("تنظيف", "تنظيف شقة", R.id.li_company);
        RecyclerView list = top(main).getView().findViewById(R.id.rvProviders);
        row(list, "Ahmed Cleaning").findViewById(R.id.ivFavouriteServiceProvider).performClick();
        // Awaits both the favourite in the store and the filled heart on the row.
        await("the favourite in the list", () -> isFavourite(client, 2) && heart(find(list, "Ahmed Cleaning")));
        find(list, "Ahmed Cleaning").findViewById(R.id.ivIsFavourite).performClick();
        await("the favourite removed in the list", () -> !isFavourite(client, 2) && !heart(find(list, "Ahmed Cleaning")));

        View details = openDetails(main, list);
        details.findViewById(R.id.ivFavouriteServiceProvider).performClick();
        await("the favourite on the profile", () -> isFavourite(client, 2)
                && details.findViewById(R.id.ivIsFavourite).getVisibility() == View.VISIBLE);
        // On the profile, the change is also confirmed with a toast.
        assertEquals(main.getString(R.string.addedToFavourite), ShadowToast.getTextOfLatestToast());
        details.findViewById(R.id.ivIsFavourite).performClick();
        await("the favourite removed on the profile", () -> !isFavourite(client, 2)
                && details.findViewById(R.id.ivFavouriteServiceProvider).getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.removedFromFav), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void visitorHeartsDoNothing() {
        Store store = server.store();
        int before = store.favourites.size();
        MainActivity main = ProvidersTest.openProviders("تنظيف", "تنظيف شقة", R.id.li_company);
        RecyclerView list = top(main).getView().findViewById(R.id.rvProviders);
        View ahmed = row(list, "Ahmed Cleaning");
        ahmed.findViewById(R.id.ivFavouriteServiceProvider).performClick();
        // Half a second later the row's favourite progress bar is still hidden.
        pass(500);
        assertEquals(View.GONE, ahmed.findViewById(R.id.favProgressBar).getVisibility());

        View details = openDetails(main, list);
        details.findViewById(R.id.ivFavouriteServiceProvider).performClick();
        pass(500);
        assertEquals(View.INVISIBLE, details.findViewById(R.id.ivIsFavourite).getVisibility());
        // No toast at all has been shown.
        assertNull(ShadowToast.getTextOfLatestToast());
        // The store still holds the same number of favourites as before.
        assertEquals(before, store.favourites.size());
    }

    /**
     * A row counts as a favourite when its ivIsFavourite icon is visible.
     */
    private static boolean heart(View row) {
        return row.findViewById(R.id.ivIsFavourite).getVisibility() == View.VISIBLE;
    }

    /**
     * Opens Ahmed Cleaning's profile and waits until its details fragment shows mainView, which
     * marks the details as loaded.
     */
    private static View openDetails(FragmentActivity main, RecyclerView list) {
        find(list, "Ahmed Cleaning").performClick();
        ServiceProviderProfileFragment profile = awaitTop(main, ServiceProviderProfileFragment.class);
        View details = fragment(profile.getChildFragmentManager(), ServiceProviderDetailsFragment.class).getView();
        await("the details", () -> details.findViewById(R.id.mainView).getVisibility() == View.VISIBLE);
        return details;
    }
}
