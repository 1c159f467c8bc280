/*
 * Checks the home tab against the stub server. The first test adds notifications and a reservation
 * to the shared store, starts the app and waits for the feed to arrive. It then compares the
 * slider, department, article and counter views with what it added. The second test switches the
 * app to English and checks the measured layout of each tab label.
 */
package com.cyrilio.mutakamil.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.fragments.home.HomeFragment;
import com.glide.slider.library.indicators.PagerIndicator;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import stubserver.Store;

/** The home tab: slider, departments, articles, and the notification and order counters. */
public class HomeFeedTest extends BrowseTestBase {

    @Test
    public void homeShowsSliderDepartmentsArticlesAndCounters() {
        Store.User client = newClient();
        Store store = server.store();
        // Of the three notifications, only this one is marked read, so the unread counters below
        // are expected to read 2, not 3.
        addNotification(client, "reservation added", "0", "orders-provider");
        addNotification(client, "reservation added", "0", "orders-provider");
        addNotification(client, "reservation added", "0", "orders-provider").read = true;
        Store.User provider = newUser(Store.PROVIDER);
        provider.block = "wait";
        // The server reads the same store from its own thread, so the reservation is added under
        // the store's lock.
        synchronized (store) {
            Store.Reservation open = new Store.Reservation();
            open.id = store.newId();
            open.client_id = client.id;
            open.provider_id = provider.id;
            open.date = "2026-03-10";
            open.time = "14:30:00";
            store.reservations.add(open);
        }
        HomeActivity home = startApp();
        View feed = fragment(home.getSupportFragmentManager(), HomeFragment.class).getView();

        // The feed loads asynchronously, so one article title is waited for before any other view
        // is compared.
        await("the home feed", () -> shows(feed, "كيف تكتشف تسربات المياه"));
        assertTrue(shows(feed.findViewById(R.id.rvHomeArticles), "نصائح لتنظيف المنزل"));
        RecyclerView departments = feed.findViewById(R.id.rvHomeServices);
        row(departments, "تنظيف");
        row(departments, "سباكة");
        // Both departments were found above, and the count shows the list holds nothing else.
        assertEquals(2, count(departments));
        // The indicator's page count is compared with the store's slider list, so the number of
        // sliders is not fixed in the test.
        assertEquals(store.sliders.size(), ((PagerIndicator) feed.findViewById(R.id.custom_indicator)).getCount());
        assertEquals("2", home.getNotificationsBadge().getText().toString());
        assertEquals(View.VISIBLE, home.getNotificationsBadge().getVisibility());
        assertEquals("2", home.getTvNavNotificationsCount().getText().toString());
        // The order counter reads 1 for the single open reservation added above.
        assertEquals("1", home.getTvNavOrderProviderCount().getText().toString());
    }

    /** In English, with text measured as on a device, each tab shows its whole label. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void englishTabsShowTheirWholeLabels() {
        // The language is stored before startApp so the app starts in English.
        preferences().put("appLanguage", "en");
        HomeActivity home = startApp();
        // The tab bar is taken as the third child of mainView, so a change in that layout's child
        // order breaks this cast.
        TabLayout tabs = (TabLayout) ((ViewGroup) home.findViewById(R.id.mainView)).getChildAt(2);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView label = tabs.getTabAt(i).getCustomView().findViewById(R.id.tvTabText);
            // A label has no Layout until it is measured, so each label is waited on before it is
            // read.
            await("the tabs laid out", () -> label.getLayout() != null);
            // When the first line ends at the text's length, the whole label fits on one line
            // without wrapping.
            assertEquals(label.getText().length(), label.getLayout().getLineEnd(0));
            assertEquals(label.getText() + " cut", 0, label.getLayout().getEllipsisCount(0));
        }
    }
}
