package com.cyrilio.mutakamil.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.cyrilio.mutakamil.AppTestBase;
import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.HomeActivity;

import stubserver.Store;

/**
 * Shared steps of the profile tests: a fresh account of their own, the profile tab reached from
 * the drawer header, and the views of its pages.
 */
abstract class ProfileScreens extends AppTestBase {

    /** A new active account (see {@link #newUser(String)}) with the password and an address. */
    static Store.User newUser(String type, String password) {
        Store.User u = newUser(type);
        u.password = password;
        u.address = "Street " + u.id;
        return u;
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
}
