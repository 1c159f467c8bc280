package com.cyrilio.mutakamil.profile;

import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cyrilio.mutakamil.AppTestBase;
import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.HomeActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubserver.Store;

/**
 * Shared steps of the profile tests: a fresh account of their own, the profile tab reached from
 * the drawer header, and the views of its pages.
 */
abstract class ProfileScreens extends AppTestBase {

    /** A new active account in the stub server's store, so a test may change it freely. */
    static Store.User newUser(String type, String password) {
        Store store = server.store();
        synchronized (store) {
            Store.User u = new Store.User();
            u.id = store.newId();
            u.type = type;
            u.name = "User " + u.id;
            u.email = "user" + u.id + "@example.com";
            u.phone = "05" + String.format("%08d", u.id);
            u.password = password;
            u.city_id = 1;
            u.district_id = 1;
            u.address = "Street " + u.id;
            store.users.add(u);
            return u;
        }
    }

    /**
     * Starts the app signed in, opens the profile tab through the drawer header and lets it load
     * (the profile, then the cities and the districts of the user's city), so a city picked next
     * is not overtaken by the districts of the one shown first.
     */
    static HomeActivity openProfile(Store.User user, String password) {
        signIn(user.email, password);
        HomeActivity home = startApp();
        home.findViewById(R.id.navProfileLinear).performClick();
        pass(100);
        settle();
        return home;
    }

    /** The first fragment of the type in the activity, looking into child fragments too. */
    static <T extends Fragment> T fragment(HomeActivity home, Class<T> type) {
        T found = find(home.getSupportFragmentManager(), type);
        assertTrue("no " + type.getSimpleName(), found != null);
        return found;
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void type(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
    }

    static CharSequence error(View root, int id) {
        return ((TextView) root.findViewById(id)).getError();
    }

    /** Picks the spinner item showing the name (Arabic or English), as a tap in its drop-down does. */
    static void choose(View root, int id, String arabic, String english) {
        Spinner spinner = root.findViewById(id);
        waitUntil(english + " in the list", () -> indexOf(spinner, arabic, english) > 0);
        spinner.setSelection(indexOf(spinner, arabic, english));
        pass(100);
    }

    private static int indexOf(Spinner spinner, String arabic, String english) {
        if (spinner.getAdapter() == null) return -1;
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            String item = String.valueOf(spinner.getAdapter().getItem(i));
            if (item.equals(arabic) || item.equals(english)) return i;
        }
        return -1;
    }

    static String selected(View root, int id) {
        return String.valueOf(((Spinner) root.findViewById(id)).getSelectedItem());
    }

    /** The chip texts a horizontal list of work areas or fields shows. */
    static String chips(View root, int listId) {
        ViewGroup list = root.findViewById(listId);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++)
            texts.append(text(list.getChildAt(i), R.id.tv_workField)).append(';');
        return texts.toString();
    }

    /** Taps the delete icon of the chip showing the name (Arabic or English). */
    static void removeChip(View root, int listId, String arabic, String english) {
        ViewGroup list = root.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            String chip = text(list.getChildAt(i), R.id.tv_workField);
            if (chip.equals(arabic) || chip.equals(english)) {
                list.getChildAt(i).findViewById(R.id.iv_delete).performClick();
                pass(100);
                return;
            }
        }
        throw new AssertionError("no chip " + english + " in " + chips(root, listId));
    }

    /** Taps the image view, which opens the image picker, and picks a new picture there. */
    static String pickImage(Fragment screen, int imageViewId) {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = new File(dir, "photo" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        screen.getView().findViewById(imageViewId).performClick();
        pass(100);
        Fragment picker = screen.getChildFragmentManager().findFragmentByTag("picker");
        assertTrue("no image picker", picker != null);
        View row = rowShowing(picker.getView(), image.getName());
        assertTrue("picture not listed", row != null);
        ((View) row.getParent()).performClick();
        pass(100);
        return image.getName();
    }

    private static View rowShowing(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowShowing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
