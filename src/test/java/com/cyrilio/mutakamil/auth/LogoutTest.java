/*
 * Signs a seeded client in, opens HomeActivity, logs out from the drawer, and checks that the
 * session preferences are cleared and that the next HomeActivity is in visitor mode.
 */
package com.cyrilio.mutakamil.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.utils.Constants;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

/** A signed-in client logs out from the drawer and is a visitor again. */
public class LogoutTest extends AuthScreens {

    @Test
    public void clientLogsOutFromTheDrawer() {
        // The session is set up before the app starts, so HomeActivity opens as a logged-in
        // client.
        signIn("client@example.com", "client123");
        HomeActivity home = startApp();
        home.findViewById(R.id.navLogout).performClick();
        // Lets the logout's work complete before the checks.
        pass(100);

        assertTrue(home.isFinishing());
        assertFalse(preferences().get(Constants.IS_LOGGED_IN, false));
        assertEquals("", preferences().get(Constants.USER_TOKEN, ""));
        assertEquals(0, preferences().get(Constants.USER_ID, 0));
        // The -1 default tells a missing key from a stored one: logout clears the session keys but
        // leaves commission at 10.
        assertEquals(10, preferences().get("commission", -1));
        HomeActivity visitor = next(home, HomeActivity.class);
        assertEquals(View.GONE, visitor.findViewById(R.id.navLogout).getVisibility());
        assertEquals(View.GONE, visitor.findViewById(R.id.navMyOrders).getVisibility());
        TextView login = visitor.findViewById(R.id.tvProfileClick);
        assertEquals(visitor.getString(R.string.login), login.getText().toString());
        // The login link can be read on the drawer's header.
        View header = ((NavigationView) visitor.findViewById(R.id.nav_view)).getHeaderView(0);
        int headerColour = ((ColorDrawable) header.getBackground()).getColor();
        // 4.5:1 is the WCAG AA minimum contrast for normal text; it is checked between the link's
        // current text colour and the header's solid background colour.
        assertTrue(ColorUtils.calculateContrast(login.getCurrentTextColor(), headerColour) >= 4.5);
    }
}
