package com.cyrilio.mutakamil.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.utils.Constants;

import org.junit.Test;

/** A signed-in client logs out from the drawer and is a visitor again. */
public class LogoutTest extends AuthScreens {

    @Test
    public void clientLogsOutFromTheDrawer() {
        signIn("client@example.com", "client123");
        HomeActivity home = startApp();
        home.findViewById(R.id.navLogout).performClick();
        pass(100);

        assertTrue(home.isFinishing());
        assertFalse(preferences().get(Constants.IS_LOGGED_IN, false));
        assertEquals("", preferences().get(Constants.USER_TOKEN, ""));
        assertEquals(0, preferences().get(Constants.USER_ID, 0));
        assertEquals(10, preferences().get("commission", -1));
        HomeActivity visitor = next(home, HomeActivity.class);
        assertEquals(View.GONE, visitor.findViewById(R.id.navLogout).getVisibility());
        assertEquals(View.GONE, visitor.findViewById(R.id.navMyOrders).getVisibility());
        assertEquals(visitor.getString(R.string.login), ((TextView) visitor.findViewById(R.id.tvProfileClick)).getText().toString());
    }
}
