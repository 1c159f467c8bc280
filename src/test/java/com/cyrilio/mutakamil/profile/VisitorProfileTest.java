package com.cyrilio.mutakamil.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.fragments.clientMyProfile.ClientMyProfileFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

/** A visitor's profile tab asks them to log in instead of showing profile pages. */
public class VisitorProfileTest extends ProfileScreens {

    /** The home screen's own tabs, beside the pager (the pages hold tab layouts of the same id). */
    private static TabLayout mainTabs(HomeActivity home) {
        ViewGroup bar = (ViewGroup) home.findViewById(R.id.mainViewPager).getParent();
        for (int i = 0; i < bar.getChildCount(); i++)
            if (bar.getChildAt(i) instanceof TabLayout) return (TabLayout) bar.getChildAt(i);
        throw new AssertionError("no main tabs");
    }

    @Test
    public void visitorSeesTheNotLoggedInView() {
        HomeActivity home = startApp();
        mainTabs(home).getTabAt(4).view.performClick();
        pass(100);

        View profile = fragment(home, ClientMyProfileFragment.class).getView();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.notLoggedView).getVisibility());
        assertTrue(screenText(profile).contains(home.getString(R.string.auth_login_required)));
        assertNull(((ViewPager) profile.findViewById(R.id.viewPager)).getAdapter());
    }
}
