/*
 * Runs SplashActivity through to HomeActivity and checks the settings cached in preferences. It
 * also checks the tab titles and drawer rows for a visitor, a client and a provider, signed in
 * before the start. The visitor runs include one with no active network. The last test switches
 * the language, which restarts through SplashActivity into an English home.
 */
package com.cyrilio.mutakamil.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cyrilio.mutakamil.AppTestBase;
import com.cyrilio.mutakamil.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: SplashActivity caches the server's settings and opens HomeActivity with the
 * tabs and drawer rows of the user type.
 */
public class StartTest extends AppTestBase {

    @Test
    public void splashCachesSettingsAndOpensHome() {
        HomeActivity home = startApp();
        // Each expected value must come from the server's settings; the defaults -1 and "" would
        // show a key that was never stored.
        assertEquals(10, preferences().get("commission", -1));
        assertEquals(15, preferences().get("added_value", -1));
        assertEquals("300123456700003", preferences().get("tax_number", ""));
        assertEquals("20", preferences().get("cash_adds", ""));
        TabLayout tabs = home.mainTabs;
        // With no sign-in, the home has 5 tabs and hides the logout and favourites rows.
        assertEquals(5, tabs.getTabCount());
        assertEquals(View.GONE, home.findViewById(R.id.navLogout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.navFav).getVisibility());
    }

    @Test
    public void splashOpensHomeWithoutANetwork() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network, the splash must still reach a home with the same 5 tabs.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(5, startApp().mainTabs.getTabCount());
    }

    @Test
    public void clientGetsHomeFirstAndOrdersRows() {
        signIn("client@example.com", "client123");
        HomeActivity home = startApp();
        TabLayout tabs = home.mainTabs;
        // A client sees home at tab 0 and orders at tab 1, with only the client's orders row
        // shown.
        assertEquals(home.getString(R.string.home), text(tabs, 0));
        assertEquals(home.getString(R.string.orders), text(tabs, 1));
        assertEquals(View.VISIBLE, home.findViewById(R.id.navMyOrders).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.navMyOrdersProvider).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.navServices).getVisibility());
    }

    @Test
    public void providerGetsOrdersFirstAndServicesRow() {
        signIn("provider@example.com", "provider123");
        HomeActivity home = startApp();
        TabLayout tabs = home.mainTabs;
        assertEquals(home.getString(R.string.orders), text(tabs, 0));
        assertEquals(View.VISIBLE, home.findViewById(R.id.navServices).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.navMyOrdersProvider).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.navMyOrders).getVisibility());
        ViewPager pager = home.findViewById(R.id.mainViewPager);
        // The pager's first page is checked by simple class name, and instantiateItem builds it if
        // it does not exist yet.
        assertTrue(pager.getAdapter().instantiateItem(pager, 0).getClass().getSimpleName().equals("ProviderHomeFragment"));
    }

    @Test
    public void languageSwitchRestartsThroughSplash() {
        HomeActivity home = startApp();
        // The app starts in Arabic; changeLang stores "en" and opens SplashActivity again, which
        // throughSplash runs to a new HomeActivity.
        assertEquals("ar", com.yariksoffice.lingver.Lingver.getInstance().getLanguage());
        home.findViewById(R.id.changeLang).performClick();
        pass(500);
        assertEquals("en", preferences().get("appLanguage", "ar"));
        HomeActivity english = throughSplash(next(home, SplashActivity.class));
        assertEquals("en", com.yariksoffice.lingver.Lingver.getInstance().getLanguage());
        // The tab title is compared with literal English text, so this checks the switched locale
        // rather than a resource lookup.
        assertEquals("Home", text(english.mainTabs, 0));
        View departments = english.findViewById(R.id.rvHomeServices);
        // The departments reload from the server in English, and "Cleaning" appears only after
        // that.
        waitUntil("the departments in English", () -> screenText(departments).contains("Cleaning"));
    }

    /**
     * Tab titles are read from each tab's custom view, so a tab without one would throw here.
     */
    private static String text(TabLayout tabs, int index) {
        return ((android.widget.TextView) tabs.getTabAt(index).getCustomView().findViewById(R.id.tvTabText)).getText().toString();
    }
}
