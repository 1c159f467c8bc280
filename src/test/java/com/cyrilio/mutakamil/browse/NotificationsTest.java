/*
 * Covers the notifications tab. An empty store shows the empty view first. The test then adds
 * three notifications, restarts the app so they load, and taps each row. Each tap should mark the
 * notification read in the store, grey its bell and lower the badge. It should also open the
 * target named by the notification's last argument: orders, chat or the profile tab.
 */
package com.cyrilio.mutakamil.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.fragments.home.NotificationsFragment;

import org.junit.Test;

import stubserver.Store;

/**
 * The notifications tab: tapping an unread one marks it read and lowers the badge, and opens what
 * its type names: the orders tab, the chat, or the profile tab.
 */
public class NotificationsTest extends BrowseTestBase {

    @Test
    public void tapsReadTheNotificationLowerTheBadgeAndOpenItsScreen() {
        Store.User client = newClient();
        // This first start has no notifications and shows only the empty view. The notifications
        // are added afterwards, and the app is started again to load them.
        HomeActivity empty = startApp();
        empty.findViewById(R.id.navNotifications).performClick();
        View none = fragment(empty.getSupportFragmentManager(), NotificationsFragment.class).getView().findViewById(R.id.noDataView);
        await("the empty view", () -> none.getVisibility() == View.VISIBLE);
        Store.Notification rated = addNotification(client, "provider rate client", "77", "comments");
        Store.Notification message = addNotification(client, "new message", "Ahmed Cleaning", "chat/2");
        Store.Notification approved = addNotification(client, "reservation approved", "77", "orders-client");
        HomeActivity home = startApp();
        // All three new notifications are unread, so the badge reads 3.
        await("the badge", () -> home.getNotificationsBadge().getText().toString().equals("3"));
        home.findViewById(R.id.navNotifications).performClick();
        // The notifications tab is index 2. The checks below expect index 1 for orders and index 4
        // for the profile.
        assertEquals(2, homeTab(home));
        RecyclerView list = fragment(home.getSupportFragmentManager(), NotificationsFragment.class)
                .getView().findViewById(R.id.rvNotifications);

        row(list, approved.message).performClick();
        // The store's read flag and the grey bell must both change before the badge is checked.
        await("the row read", () -> approved.read && grey(row(list, approved.message)));
        assertEquals("2", home.getNotificationsBadge().getText().toString());
        assertEquals(1, homeTab(home));
        // Tapping an already read row again must leave the badge at 2.
        row(list, approved.message).performClick();
        pass(500);
        assertEquals("2", home.getNotificationsBadge().getText().toString());

        assertFalse(grey(row(list, message.message)));
        row(list, message.message).performClick();
        await("the row read", () -> message.read && grey(row(list, message.message)));
        assertEquals("1", home.getNotificationsBadge().getText().toString());
        // The chat notification starts an activity. Its extras carry tag 19, the id 2 taken from
        // the target chat/2, and the name from the notification's second argument.
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(19, chat.getIntExtra("mainActivityTag", 0));
        assertEquals(2, chat.getIntExtra("clientId", 0));
        assertEquals("Ahmed Cleaning", chat.getStringExtra("clientName"));

        row(list, rated.message).performClick();
        await("the row read", () -> rated.read && grey(row(list, rated.message)));
        // When the last unread notification is read, the badge is hidden instead of showing 0.
        assertEquals(View.INVISIBLE, home.getNotificationsBadge().getVisibility());
        assertEquals(4, homeTab(home));
    }

    /** A read row's bell is grey, an unread one's orange. */
    private static boolean grey(View row) {
        // The bell's tint is compared with colorGrayDark, and any other tint counts as unread.
        ImageView bell = row.findViewById(R.id.bellImage);
        return ImageViewCompat.getImageTintList(bell).getDefaultColor()
                == bell.getContext().getResources().getColor(R.color.colorGrayDark);
    }
}
