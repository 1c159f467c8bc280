package com.cyrilio.mutakamil.browse;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrilio.mutakamil.AppTestBase;
import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.Store;

/**
 * Helpers shared by the browsing tests: waiting for screens to fill, and finding the screen or
 * list row the user taps.
 */
abstract class BrowseTestBase extends AppTestBase {

    /** An unread notification for the user, with the fields the server writes on an event. */
    static Store.Notification addNotification(Store.User user, String type, String name, String apiLink) {
        Store store = server.store();
        Store.Notification n = new Store.Notification();
        synchronized (store) {
            n.id = store.newId();
            n.user_id = user.id;
            n.type = type;
            n.message = "إشعار " + n.id;
            n.name = name;
            n.api_link = apiLink;
            n.date = "2026-03-01";
            n.time = "10:00:00";
            store.notifications.add(0, n);
        }
        return n;
    }

    /** Lets time pass (frames, posted work, requests) until the condition holds. */
    static void await(String what, BooleanSupplier condition) {
        waitUntil(what, () -> {
            pass(50);
            return condition.getAsBoolean();
        });
    }

    static boolean shows(View view, String text) {
        return screenText(view).contains(text);
    }

    /** The screen MainActivity shows on top. */
    static Fragment top(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainActivityContainer);
    }

    /** Waits until the screen on top of MainActivity is of the given type. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T awaitTop(FragmentActivity activity, Class<T> type) {
        await(type.getSimpleName(), () -> type.isInstance(top(activity)) && top(activity).getView() != null);
        return (T) top(activity);
    }

    /** The fragment of the given type among those the manager holds, once its view is made. */
    static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        await(type.getSimpleName(), () -> held(manager, type) != null && held(manager, type).getView() != null);
        return held(manager, type);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T held(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        return null;
    }

    /** The row of the list that shows the text, once the list shows it (scrolling to it). */
    static View row(RecyclerView list, String text) {
        int[] next = {0};
        await("a row showing " + text, () -> {
            if (find(list, text) != null) return true;
            if (count(list) > 0) list.scrollToPosition(next[0]++ % count(list));
            return false;
        });
        return find(list, text);
    }

    /** The row of the list that shows the text now, or null. */
    static View find(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    static boolean isFavourite(Store.User client, int providerId) {
        Store store = server.store();
        synchronized (store) {
            for (Store.Favourite f : store.favourites) {
                if (f.client_id == client.id && f.provider_id == providerId) return true;
            }
        }
        return false;
    }

    /** The home tab shown (the pager's page; the tabs follow it). */
    static int homeTab(HomeActivity home) {
        return ((ViewPager) home.findViewById(R.id.mainViewPager)).getCurrentItem();
    }

    /** MainActivity opened on the screen of the tag, as the app's own intents open it. */
    static MainActivity mainActivity(int tag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("mainActivityTag", tag);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
