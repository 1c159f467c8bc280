/*
 * Opens a provider's profile through home, a department, a sub-service and a provider type, then
 * checks the details tab. A rating added by this test gives the comments tab one row, and the
 * finally block removes it from the shared store. Ticking service rows changes the shown total and
 * the local cart. The avatar opens the image viewer. A second provider with no ratings checks the
 * empty comments view.
 */
package com.cyrilio.mutakamil.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.data.DataBaseRepo;
import com.cyrilio.mutakamil.ui.ImageViewerActivity;
import com.cyrilio.mutakamil.ui.fragments.serviceProviderProfile.ClientsCommentsFragment;
import com.cyrilio.mutakamil.ui.fragments.serviceProviderProfile.ServiceProviderDetailsFragment;
import com.cyrilio.mutakamil.ui.fragments.serviceProviderProfile.ServiceProviderProfileFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/**
 * A provider's profile from the providers list: details, services with prices and offers, the
 * avatar, the clients' comments (or the empty view of a provider without any), and the services a
 * client ticks into the cart with their total.
 */
public class ProviderProfileTest extends BrowseTestBase {

    @Test
    public void profileShowsDetailsServicesAndCommentsAndTotalsTheTickedServices() {
        Store.User client = newClient();
        Store store = server.store();
        // The rating names provider id 2, the provider whose profile is opened below.
        Store.Rating rating = new Store.Rating();
        synchronized (store) {
            rating.id = store.newId();
            rating.rater_id = client.id;
            rating.rated_id = 2;
            rating.rate = 4;
            rating.comment = "عمل نظيف ومرتب";
            rating.date = "2026-03-02";
            store.ratings.add(rating);
        }
        try {
            FragmentActivity main = openProfile("Ahmed Cleaning");
            ServiceProviderProfileFragment profile = (ServiceProviderProfileFragment) top(main);
            View details = fragment(profile.getChildFragmentManager(), ServiceProviderDetailsFragment.class).getView();
            await("the details", () -> details.findViewById(R.id.mainView).getVisibility() == View.VISIBLE);
            assertEquals("Ahmed Cleaning", text(profile.getView(), R.id.tvTitle));
            // The provider's id is shown after a hash sign.
            assertEquals("#2", text(details, R.id.textView7));
            assertEquals("Home cleaning team with ten years of experience.", text(details, R.id.tvProviderBio));
            RecyclerView services = details.findViewById(R.id.rvServices);
            String sr = main.getString(R.string.sr);
            View apartment = row(services, "تنظيف شقة");
            // A service without an offer shows its price with two decimals and hides the old
            // price.
            assertEquals("150.00 " + sr, text(apartment, R.id.tvServicePrice));
            assertEquals(View.GONE, apartment.findViewById(R.id.tvServiceOldPrice).getVisibility());
            View sofa = row(services, "تنظيف كنب");
            // The offer price shows as entered, and the old price shows with two decimals.
            assertEquals("70 " + sr, text(sofa, R.id.tvServicePrice));
            assertEquals("80.00 " + sr, text(sofa, R.id.tvServiceOldPrice));

            String total = main.getString(R.string.total_services_price);
            ((CheckBox) apartment.findViewById(R.id.cbx_choose)).setChecked(true);
            // Ticking one service makes the total 150.0.
            await("the total of one", () -> text(details, R.id.tvTotalServicesPrice).equals(total + " 150.0 " + sr));
            ((CheckBox) sofa.findViewById(R.id.cbx_choose)).setChecked(true);
            // Ticking both gives 150 + 70 = 220.0, so the total uses the offer price, not the old
            // 80.
            await("the total of two", () -> text(details, R.id.tvTotalServicesPrice).equals(total + " 220.0 " + sr));
            // Ticking also stores the service in the local database, and id 12 must be among those
            // stored.
            assertTrue(DataBaseRepo.dataBaseRepoInstance().isServiceExist(12));
            ((CheckBox) apartment.findViewById(R.id.cbx_choose)).setChecked(false);
            ((CheckBox) sofa.findViewById(R.id.cbx_choose)).setChecked(false);
            // Unticking both services empties the cart, and the total reads 0.0.
            await("an empty cart", () -> text(details, R.id.tvTotalServicesPrice).equals(total + " 0.0 " + sr));
            tap(details.findViewById(R.id.btnBottomRequestService));
            // Asking for service with nothing ticked is refused with a toast.
            assertEquals(main.getString(R.string.chooseServicesFirst), ShadowToast.getTextOfLatestToast());

            details.findViewById(R.id.ivServiceProviderImage).performClick();
            Intent viewer = shadowOf(main).getNextStartedActivity();
            assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
            // The viewer receives the avatar's full URL, built from the provider's id.
            assertEquals("https://files.example/uploads/images/users/2.png", viewer.getStringExtra("image"));

            ViewPager pager = profile.getView().findViewById(R.id.viewPager);
            assertEquals(main.getString(R.string.clients_comments), pager.getAdapter().getPageTitle(1).toString());
            // The comments fragment is read only after its page is selected.
            pager.setCurrentItem(1);
            View comments = fragment(profile.getChildFragmentManager(), ClientsCommentsFragment.class).getView();
            View comment = row(comments.findViewById(R.id.rvClientsComments), "عمل نظيف ومرتب");
            assertEquals(client.name, text(comment, R.id.tvClientName));

            // The establishment type is used here to reach a provider with no ratings.
            FragmentActivity firms = ProvidersTest.openProviders("تنظيف", "تنظيف شقة", R.id.li_stablishment);
            row(top(firms).getView().findViewById(R.id.rvProviders), "Jeddah Home Care").performClick();
            ServiceProviderProfileFragment uncommented = awaitTop(firms, ServiceProviderProfileFragment.class);
            ((ViewPager) uncommented.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
            View none = fragment(uncommented.getChildFragmentManager(), ClientsCommentsFragment.class).getView().findViewById(R.id.noComments);
            await("the empty view", () -> none.getVisibility() == View.VISIBLE);
        } finally {
            // The rating is removed even if an assertion fails, so later tests do not see it.
            synchronized (store) {
                store.ratings.remove(rating);
            }
        }
    }

    /** Home → Cleaning → apartment cleaning → company → the provider's profile. */
    static FragmentActivity openProfile(String provider) {
        // The company type is used here, unlike the establishment type in the test above.
        FragmentActivity main = ProvidersTest.openProviders("تنظيف", "تنظيف شقة", R.id.li_company);
        row(top(main).getView().findViewById(R.id.rvProviders), provider).performClick();
        awaitTop(main, ServiceProviderProfileFragment.class);
        return main;
    }
}
