/*
 * Walks from home to the providers list and checks how its city tabs and paging behave.
 * openProviders is shared with ProviderProfileTest and leads through the department, the
 * sub-service and the provider type chooser. The paging test adds eleven providers to the shared
 * store and removes them, with their services, in a finally block.
 */
package com.cyrilio.mutakamil.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.ui.fragments.ChooseTypeProviderHomeFragment;
import com.cyrilio.mutakamil.ui.fragments.SubServicesFragment;
import com.cyrilio.mutakamil.ui.fragments.home.HomeFragment;
import com.cyrilio.mutakamil.ui.fragments.providers_fragment.ProvidersFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/**
 * A department on home opens its sub-services; a sub-service asks for the provider type and then
 * lists the providers of that sub-service and type, all cities or the user's own, page by page.
 */
public class ProvidersTest extends BrowseTestBase {

    @Test
    public void subServiceThenTypeListsItsProvidersByCity() {
        newClient();
        View providers = top(openProviders("تنظيف", "تنظيف شقة", R.id.li_stablishment)).getView();
        RecyclerView list = providers.findViewById(R.id.rvProviders);
        // With the establishment type, apartment cleaning lists a single provider in the first
        // tab.
        row(list, "Jeddah Home Care");
        assertEquals(1, count(list));

        TabLayout tabs = providers.findViewById(R.id.tabLayout);
        // Tab 1 narrows the list to one city, where this sub-service has no providers, so the
        // empty text shows.
        tabs.getTabAt(1).select();
        await("the providers in Riyadh", () -> providers.findViewById(R.id.tvNoProviders).getVisibility() == View.VISIBLE);
        assertEquals(0, count(list));
        // Going back to tab 0 lists the provider again.
        tabs.getTabAt(0).select();
        row(list, "Jeddah Home Care");
    }

    @Test
    public void moreProvidersLoadAsTheListScrolls() {
        newClient();
        List<Store.User> added = new ArrayList<>();
        Store store = server.store();
        try {
            synchronized (store) {
                // Eleven person-type providers in city 2, each offering department 22 at 50, are
                // added to the one already there. That makes twelve rows, which take two pages to
                // load.
                for (int i = 0; i < 11; i++) {
                    Store.User p = new Store.User();
                    p.id = store.newId();
                    p.type = Store.PROVIDER;
                    p.name = "Paged Plumber " + i;
                    p.email = "paged" + p.id + "@example.com";
                    p.provider_type = "person";
                    p.city_id = 2;
                    Store.ProviderService mixer = new Store.ProviderService();
                    mixer.id = store.newId();
                    mixer.provider_id = p.id;
                    mixer.department_id = 22;
                    mixer.price = 50;
                    store.users.add(p);
                    store.services.add(mixer);
                    added.add(p);
                }
            }
            View providers = top(openProviders("سباكة", "تركيب خلاط", R.id.li_person)).getView();
            RecyclerView list = providers.findViewById(R.id.rvProviders);
            await("both pages", () -> count(list) == 12);
            // The last position is scrolled into view so its row is bound and can be found.
            list.scrollToPosition(11);
            row(list, "Paged Plumber 10");
            ((TabLayout) providers.findViewById(R.id.tabLayout)).getTabAt(1).select();
            row(list, "Khaled Plumbing");
            assertEquals(1, count(list));
        } finally {
            synchronized (store) {
                // Each added provider is removed together with every service it offers.
                for (Store.User p : added) {
                    store.users.remove(p);
                    store.services.removeIf(s -> s.provider_id == p.id);
                }
            }
        }
    }

    /** Home → department → sub-service → provider type → the providers screen. */
    static MainActivity openProviders(String department, String subService, int typeRow) {
        HomeActivity home = startApp();
        RecyclerView departments = fragment(home.getSupportFragmentManager(), HomeFragment.class)
                .getView().findViewById(R.id.rvHomeServices);
        // The department row opens MainActivity, which is brought up from the started intent.
        row(departments, department).performClick();
        MainActivity main = next(home, MainActivity.class);
        View sub = awaitTop(main, SubServicesFragment.class).getView();
        row(sub.findViewById(R.id.rvSubDepartments), subService).performClick();
        View type = awaitTop(main, ChooseTypeProviderHomeFragment.class).getView();
        assertTrue(shows(type, main.getString(R.string.provider_type)));
        // The chosen type row must be selected before the choose button is pressed.
        type.findViewById(typeRow).performClick();
        type.findViewById(R.id.btn_choose).performClick();
        awaitTop(main, ProvidersFragment.class);
        return main;
    }
}
