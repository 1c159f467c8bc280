/*
 * Edits a provider's details page, including work areas and work fields, and checks the stub store
 * after saving. providerWithDetails seeds the identity number, experience, bio, one work field and
 * one work area, so the page opens with chips to remove. The first test changes every field, swaps
 * the one work area and work field for others, picks three images and checks each stored value.
 * The second test has a short national id refused, then saves a rename and checks that the
 * district shown and stored is kept.
 */
package com.cyrilio.mutakamil.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.fragments.serviceProviderMyProfile.ServiceProviderMyDetailsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.Store;

/** The provider edits their details, work areas and work fields on the profile tab. */
public class ProviderDetailsTest extends ProfileScreens {

    private static Store.User providerWithDetails() {
        Store.User user = newUser(Store.PROVIDER, "secret1");
        user.identity_id = "1098765432";
        user.experience = "3";
        user.bio = "Cleaner";
        // One seeded work field and one work area; removing their chips later empties the lists
        // before the new picks are counted.
        user.items.add(1);
        user.districts.add(1);
        return user;
    }

    private static View openDetails(Store.User user, HomeActivity home) {
        View page = fragment(home, ServiceProviderMyDetailsFragment.class).getView();
        // The name field is filled only once the profile has loaded, so typing waits for it.
        waitUntil("the profile", () -> text(page, R.id.et_username).equals(user.name));
        return page;
    }

    @Test
    public void providerEditsDetailsWorkAreasFieldsAndImages() {
        Store.User user = providerWithDetails();
        HomeActivity home = openProfile(user, "secret1");
        ServiceProviderMyDetailsFragment details = fragment(home, ServiceProviderMyDetailsFragment.class);
        View page = openDetails(user, home);
        assertEquals("1098765432", text(page, R.id.et_nationalId));
        assertEquals("Cleaner", text(page, R.id.et_aboutProvider));
        // The chip lists fill after the profile, so both must show before one is removed.
        waitUntil("the chips", () -> !chips(page, R.id.rvWorkAreas).isEmpty() && !chips(page, R.id.rv_workFields).isEmpty());

        type(page, R.id.et_nationalId, "2012345678");
        type(page, R.id.et_username, "Omar Updated");
        type(page, R.id.et_phoneNumber, "0557778899");
        type(page, R.id.et_email, "omar" + user.id + "@example.com");
        type(page, R.id.et_address, "Hamra Street 1");
        type(page, R.id.et_experienceYears, "8");
        type(page, R.id.et_aboutProvider, "Plumbing and cleaning");
        type(page, R.id.et_aboutServices, "Leaks and sofas");
        choose(page, R.id.spinner_cities, "جدة", "Jeddah");
        choose(page, R.id.spinner_districts, "الروضة", "Al Rawdah");
        // Picking a work city and then a work district adds that district as a new work-area chip.
        choose(page, R.id.spinner_workCities, "جدة", "Jeddah");
        choose(page, R.id.spinner_workDistricts, "الحمراء", "Al Hamra");
        // The seeded work area shows as Al Olaya, and removing it leaves only the district just
        // added.
        removeChip(page, R.id.rvWorkAreas, "العليا", "Al Olaya");
        // Choosing a work field adds its chip; the seeded Cleaning chip is then removed.
        choose(page, R.id.spinner_workFields, "سباكة", "Plumbing");
        removeChip(page, R.id.rv_workFields, "تنظيف", "Cleaning");
        String photo = pickImage(details.requireView().findViewById(R.id.iv_userImage));
        String identity = pickImage(details.requireView().findViewById(R.id.iv_userIdentity));
        String cover = pickImage(details.requireView().findViewById(R.id.ivCoverImage));
        page.findViewById(R.id.btnEditProfile).performClick();

        waitUntil("the saved message", () -> home.getString(R.string.savedSuccessfully).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2012345678", user.identity_id);
        assertEquals("0557778899", user.phone);
        assertEquals("omar" + user.id + "@example.com", user.email);
        assertEquals("Hamra Street 1", user.address);
        assertEquals("8", user.experience);
        assertEquals("Plumbing and cleaning", user.bio);
        assertEquals("Leaks and sofas", user.services_info);
        assertEquals(2, user.city_id);
        assertEquals(3, user.district_id);
        // Only the newly picked work area is left, stored by its id.
        assertEquals(Arrays.asList(4), user.districts);
        // Only the newly picked work field is left.
        assertEquals(Arrays.asList(2), user.items);
        assertTrue(user.image, user.image.endsWith(photo));
        assertTrue(user.identity_image, user.identity_image.endsWith(identity));
        assertTrue(user.cover, user.cover.endsWith(cover));
        assertEquals("Omar Updated", text(home.findViewById(R.id.navProfileLinear), R.id.tvUserName));
    }

    @Test
    public void badNationalIdIsRefusedThenRenameKeepsDistrict() {
        Store.User user = providerWithDetails();
        HomeActivity home = openProfile(user, "secret1");
        View page = openDetails(user, home);

        type(page, R.id.et_nationalId, "3012");
        page.findViewById(R.id.btnEditProfile).performClick();
        // The refusal happens on the form with no request, so a fixed pause is used.
        pass(300);

        assertEquals(home.getString(R.string.national_id_or_residence_number_error), String.valueOf(error(page, R.id.et_nationalId)));
        // The stored identity number is still the seeded one.
        assertEquals("1098765432", user.identity_id);

        // After the refused save, the district spinner still shows the seeded district.
        assertTrue(selected(page, R.id.spinner_districts), selected(page, R.id.spinner_districts).startsWith("Al Olaya")
                || selected(page, R.id.spinner_districts).startsWith("العليا"));
        // The valid number is put back so that the next save passes the form check.
        type(page, R.id.et_nationalId, "1098765432");
        type(page, R.id.et_username, "Omar Renamed");
        page.findViewById(R.id.btnEditProfile).performClick();
        waitUntil("the saved message", () -> home.getString(R.string.savedSuccessfully).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Omar Renamed", user.name);
        // Saving a rename without touching the spinners keeps the stored district.
        assertEquals(1, user.district_id);
    }
}
