/*
 * Edits a client's details page and checks what the stub store saves. The first test waits for the
 * loaded profile, rewrites each text field, picks a city, a district and two images, and saves. It
 * then compares the stored user and the drawer header with what was entered. The second test shows
 * that an empty name is refused with a field error and nothing is stored.
 */
package com.cyrilio.mutakamil.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.fragments.clientMyProfile.ClientMyDetailsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The client edits their details on the profile tab's first page. */
public class ClientDetailsTest extends ProfileScreens {

    @Test
    public void clientEditsDetailsAndImages() {
        Store.User user = newUser(Store.CLIENT, "secret1");
        HomeActivity home = openProfile(user, "secret1");
        ClientMyDetailsFragment details = fragment(home, ClientMyDetailsFragment.class);
        View page = details.getView();
        // Typing before the profile has loaded would be overwritten when it arrives, so the name
        // field must show the stored name first.
        waitUntil("the profile", () -> text(page, R.id.etUsername).equals(user.name));
        assertEquals(String.valueOf(user.id), text(page, R.id.tvUserSerialNumber));
        assertEquals(user.email, text(page, R.id.etEmail));

        type(page, R.id.etUsername, "Mona Updated");
        type(page, R.id.etPhoneNumber, "0551112233");
        type(page, R.id.etEmail, "mona" + user.id + "@example.com");
        type(page, R.id.etAddress, "Rawdah Street 7");
        // Each choice is given in Arabic and English so that it is found whichever language the
        // list shows.
        choose(page, R.id.spinnerCities, "جدة", "Jeddah");
        choose(page, R.id.spinnerDistricts, "الحمراء", "Al Hamra");
        // pickImage returns a name that the saved image path must end with, as checked below.
        String photo = pickImage(details.requireView().findViewById(R.id.ivUserImage));
        String identity = pickImage(details.requireView().findViewById(R.id.ivIdentityImage));
        page.findViewById(R.id.btnUpdateProfile).performClick();

        waitUntil("the saved message", () -> home.getString(R.string.savedSuccessfully).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Mona Updated", user.name);
        assertEquals("0551112233", user.phone);
        assertEquals("mona" + user.id + "@example.com", user.email);
        assertEquals("Rawdah Street 7", user.address);
        // The city and district are stored by id, so the picked names come back as 2 and 4.
        assertEquals(2, user.city_id);
        assertEquals(4, user.district_id);
        assertTrue(user.image, user.image.endsWith(photo));
        assertTrue(user.identity_image, user.identity_image.endsWith(identity));
        // The drawer header shows the new name too, not only the stored record.
        assertEquals("Mona Updated", text(home.findViewById(R.id.navProfileLinear), R.id.tvUserName));
    }

    @Test
    public void emptyNameIsRequired() {
        Store.User user = newUser(Store.CLIENT, "secret1");
        HomeActivity home = openProfile(user, "secret1");
        View page = fragment(home, ClientMyDetailsFragment.class).getView();
        waitUntil("the profile", () -> text(page, R.id.etUsername).equals(user.name));
        String before = user.name;

        type(page, R.id.etUsername, "");
        page.findViewById(R.id.btnUpdateProfile).performClick();
        // Nothing is sent, so there is no answer to wait for, and a fixed pause is used instead.
        pass(300);

        assertEquals(home.getString(R.string.this_field_is_required), String.valueOf(error(page, R.id.etUsername)));
        assertEquals(before, user.name);
    }
}
