/*
 * Covers service provider sign-up: the account type, then the provider type row, then the
 * CreateServiceProviderAccount form. The first test checks that the establishment and person rows
 * open the form with the matching "type provider" argument and layout. The second fills a company
 * form with three images, a map-picked address and chip lists of work fields and districts, then
 * checks the stored "wait" record. The third walks a person form's checks to the terms step.
 * openProviderForm, pickAddressOnMap and removeChip hold the shared navigation and widget steps.
 */
package com.cyrilio.mutakamil.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.AuthActivity;
import com.cyrilio.mutakamil.ui.fragments.auth.ChooseAccountTypeFragment;
import com.cyrilio.mutakamil.ui.fragments.auth.ChooseTypeProviderFragment;
import com.cyrilio.mutakamil.ui.fragments.auth.ConfiermFragment;
import com.cyrilio.mutakamil.ui.fragments.auth.CreateAccountFragment;
import com.cyrilio.mutakamil.ui.fragments.auth.CreateServiceProviderAccount;
import com.cyrilio.mutakamil.ui.fragments.auth.LoginFragment;
import com.cyrilio.mutakamil.ui.fragments.auth.SelectLocationAuthFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import stubserver.Store;

/** A visitor picks the account type and creates a service provider account. */
public class ProviderRegisterTest extends AuthScreens {

    @Test
    public void accountTypeLeadsToEachForm() {
        AuthActivity auth = openLogin();
        tap(shown(auth, LoginFragment.class).getView(), R.id.btn_createAccount);
        tap(shown(auth, ChooseAccountTypeFragment.class).getView(), R.id.iv_client);
        shown(auth, CreateAccountFragment.class);
        // Back returns to the account-type chooser, where the service provider option is tried
        // next.
        auth.onBackPressed();

        tap(shown(auth, ChooseAccountTypeFragment.class).getView(), R.id.iv_serviceProvider);
        View types = shown(auth, ChooseTypeProviderFragment.class).getView();
        // The establishment row is sent as "firm" and gets the establishment-name hint and the
        // licence frame.
        tap(types, R.id.li_stablishment);
        tap(types, R.id.btn_choose);
        CreateServiceProviderAccount firm = shown(auth, CreateServiceProviderAccount.class);
        assertEquals("firm", firm.getArguments().getString("type provider"));
        assertEquals(auth.getString(R.string.stab_name_provider), ((EditText) firm.getView().findViewById(R.id.et_username)).getHint().toString());
        assertEquals(View.VISIBLE, firm.getView().findViewById(R.id.frameLayout_linc).getVisibility());
        auth.onBackPressed();

        // types is reused after going back, so these taps act on the chooser view held from
        // before.
        tap(types, R.id.li_person);
        tap(types, R.id.btn_choose);
        CreateServiceProviderAccount person = shown(auth, CreateServiceProviderAccount.class);
        assertEquals("person", person.getArguments().getString("type provider"));
        assertEquals(auth.getString(R.string.provider_name), ((EditText) person.getView().findViewById(R.id.et_username)).getHint().toString());
        // A person has no licence frame and uses the plain et_address field instead of the address
        // layout.
        assertEquals(View.GONE, person.getView().findViewById(R.id.frameLayout_linc).getVisibility());
        assertEquals(View.GONE, person.getView().findViewById(R.id.linearLayoutaddress).getVisibility());
        assertEquals(View.VISIBLE, person.getView().findViewById(R.id.et_address).getVisibility());
    }

    @Test
    public void companyCreatesProviderAccount() {
        AuthActivity auth = openLogin();
        CreateServiceProviderAccount screen = openProviderForm(auth, R.id.li_company);
        View form = screen.getView();
        // pickImage returns a string that each uploaded image path must end with, as the checks
        // below use.
        String identity = pickImage(screen.requireView().findViewById(R.id.iv_userIdentity));
        String logo = pickImage(screen.requireView().findViewById(R.id.iv_logo));
        String license = pickImage(screen.requireView().findViewById(R.id.iv_linc));
        String email = newEmail("company");
        String phone = newPhone();
        type(form, R.id.et_nationalId, "1012345678");
        type(form, R.id.etExperienceYears, "7");
        type(form, R.id.et_username, "Clean Co");
        type(form, R.id.et_phoneNumber, phone);
        type(form, R.id.et_email, email);
        // The stub's ids: Riyadh is city 1 and Al Malaz is district 2.
        choose(form, R.id.spinner_cities, "الرياض", "Riyadh");
        choose(form, R.id.spinner_districts, "الملز", "Al Malaz");
        // The address comes from the map picker, not from typing, and the form field is checked
        // before moving on.
        pickAddressOnMap(auth, "King Fahd Road 7, Riyadh");
        assertEquals("King Fahd Road 7, Riyadh", ((EditText) form.findViewById(R.id.et_address)).getText().toString());
        type(form, R.id.et_aboutServices, "Homes and offices");

        choose(form, R.id.spinner_workFields, "تنظيف", "Cleaning");
        choose(form, R.id.spinner_workFields, "سباكة", "Plumbing");
        // Two work fields are picked and Plumbing is removed, so only Cleaning, item 1, is sent.
        removeChip(form, R.id.rv_workFields, "سباكة");
        choose(form, R.id.spinner_workCities, "جدة", "Jeddah");
        choose(form, R.id.spinner_workDistricts, "الروضة", "Al Rawdah");
        choose(form, R.id.spinner_workDistricts, "الحمراء", "Al Hamra");
        // Likewise Al Rawdah is removed and only Al Hamra, district 4, remains.
        removeChip(form, R.id.rvDistricts, "الروضة");
        type(form, R.id.etPw, "secret1");
        type(form, R.id.etPw2, "secret1");
        tap(form, R.id.checkBox_createAccount_termsAndConditions);
        tap(form, R.id.btn_create);
        waitUntil("the confirm screen", () -> shown(auth) instanceof ConfiermFragment);

        Store.User user = user(email);
        assertEquals(Store.PROVIDER, user.type);
        assertEquals("company", user.provider_type);
        assertEquals("wait", user.block);
        assertEquals("Clean Co", user.name);
        assertEquals(phone, user.phone);
        assertEquals(1, user.city_id);
        assertEquals(2, user.district_id);
        assertEquals("King Fahd Road 7, Riyadh", user.address);
        assertEquals("Homes and offices", user.bio);
        assertEquals("1012345678", user.identity_id);
        assertEquals(Collections.singletonList(1), user.items);
        assertEquals(Collections.singletonList(4), user.districts);
        assertTrue(user.identity_image, user.identity_image.endsWith(identity));
        assertTrue(user.image, user.image.endsWith(logo));
        assertTrue(user.license_image, user.license_image.endsWith(license));
        // A stored code shows that registration generated one for the activation step.
        assertTrue(server.store().activationCode(email) != null);
    }

    @Test
    public void providerFormChecksAsTheCodeValidates() {
        AuthActivity auth = openLogin();
        View form = openProviderForm(auth, R.id.li_person).getView();
        int before = server.store().users.size();

        // One field is fixed per tap, so the errors follow the form's check order; the national id
        // is never typed and is not asked for at any step up to terms.
        tap(form, R.id.btn_create);
        assertEquals(auth.getString(R.string.insertExperience), String.valueOf(error(form, R.id.etExperienceYears)));
        type(form, R.id.etExperienceYears, "5");
        tap(form, R.id.btn_create);
        assertEquals(auth.getString(R.string.insertUserName), String.valueOf(error(form, R.id.et_username)));
        type(form, R.id.et_username, "Khalid");
        // The short 123 fails the phone rule.
        type(form, R.id.et_phoneNumber, "123");
        tap(form, R.id.btn_create);
        assertEquals(auth.getString(R.string.validPhone), String.valueOf(error(form, R.id.et_phoneNumber)));
        type(form, R.id.et_phoneNumber, newPhone());
        type(form, R.id.et_email, "khalid.example.com");
        tap(form, R.id.btn_create);
        assertEquals(auth.getString(R.string.insertValidEmail), String.valueOf(error(form, R.id.et_email)));
        type(form, R.id.et_email, newEmail("khalid"));
        tap(form, R.id.btn_create);
        assertEquals(auth.getString(R.string.insertAddress), String.valueOf(error(form, R.id.et_address)));
        type(form, R.id.et_address, "Olaya 3");
        tap(form, R.id.btn_create);
        assertEquals(auth.getString(R.string.insertSomeData), String.valueOf(error(form, R.id.et_aboutServices)));
        type(form, R.id.et_aboutServices, "Plumbing");
        type(form, R.id.etPw, "secret1");
        type(form, R.id.etPw2, "secret2");
        tap(form, R.id.btn_create);
        assertEquals(auth.getString(R.string.passwordNotMatch), String.valueOf(error(form, R.id.etPw2)));
        type(form, R.id.etPw2, "secret1");
        tap(form, R.id.btn_create);
        // From here problems come first as a toast, then as dialogs, each one dismissed so the
        // next dialogMessage() reads the new text.
        assertEquals(auth.getString(R.string.chooseCity), ShadowToast.getTextOfLatestToast());
        choose(form, R.id.spinner_cities, "الرياض", "Riyadh");
        tap(form, R.id.btn_create);
        assertEquals(auth.getString(R.string.choose_your_work_area), dialogMessage());
        dismissDialog();
        choose(form, R.id.spinner_workCities, "الرياض", "Riyadh");
        choose(form, R.id.spinner_workDistricts, "العليا", "Al Olaya");
        tap(form, R.id.btn_create);
        // The dialog texts are compared exactly, including the trailing space in this one.
        assertEquals("اختر الخدمات التي تقدمها ", dialogMessage());
        dismissDialog();
        choose(form, R.id.spinner_workFields, "سباكة", "Plumbing");
        tap(form, R.id.btn_create);
        assertEquals("لابد من الموافقة على الشروط الاحكام", dialogMessage());
        dismissDialog();
        assertNull(dialogMessage());
        assertEquals(View.VISIBLE, form.findViewById(R.id.btn_create).getVisibility());
        // No local step sent a request, so the store has no new user.
        assertEquals(before, server.store().users.size());
    }

    /** Login → create account → service provider → the type's row → next. */
    private static CreateServiceProviderAccount openProviderForm(AuthActivity auth, int typeRow) {
        // Each step asks shown() for the fragment class it expects before tapping inside its view.
        tap(shown(auth, LoginFragment.class).getView(), R.id.btn_createAccount);
        tap(shown(auth, ChooseAccountTypeFragment.class).getView(), R.id.iv_serviceProvider);
        View types = shown(auth, ChooseTypeProviderFragment.class).getView();
        tap(types, typeRow);
        tap(types, R.id.btn_choose);
        return shown(auth, CreateServiceProviderAccount.class);
    }

    /**
     * Taps the map button: the location permission is asked and granted, the map opens, a tap on
     * it finds the address and the set button hands it back.
     */
    private static void pickAddressOnMap(AuthActivity auth, String addressLine) {
        CreateServiceProviderAccount form = shown(auth, CreateServiceProviderAccount.class);
        tap(form.getView(), R.id.img_openMap);
        // The map button first requests permissions, and fine location must be among them.
        ShadowActivity.PermissionsRequest request = shadowOf(auth).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // Robolectric records the request but does not answer it, so the test grants the
        // permissions in the shadow application and calls the result callback itself with two
        // grant codes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        auth.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        SelectLocationAuthFragment picker = shown(auth, SelectLocationAuthFragment.class);
        Address found = new Address(Locale.ENGLISH);
        found.setAddressLine(0, addressLine);
        // The picker's private geocoder field is reached by reflection and its shadow is set to
        // return this one address, so the tapped point below does not change the line handed back.
        shadowOf((Geocoder) ReflectionHelpers.getField(picker, "geocoder")).setFromLocation(Collections.singletonList(found));
        // A one-slot array lets the async callback store the map from inside the lambda.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) picker.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // Lets the map callback run before map[0] is used.
        pass(100);
        map[0].performClick(new LatLng(24.69, 46.68));
        // The set button hands the address back and returns to the provider form.
        tap(picker.getView(), R.id.btnSetLocation);
        assertTrue(shown(auth) instanceof CreateServiceProviderAccount);
    }

    /** Taps the remove icon of the chip showing the text in the list. */
    private static void removeChip(View form, int listId, String text) {
        RecyclerView list = form.findViewById(listId);
        // Lets the list lay out its items before searching it for the text.
        pass(100);
        View chip = viewShowing(list, text);
        assertTrue("no chip " + text, chip != null);
        ((View) chip.getParent()).findViewById(R.id.iv_delete).performClick();
        pass(100);
        // After the removal, no item in the list shows this text.
        assertNull(viewShowing(list, text));
    }
}
