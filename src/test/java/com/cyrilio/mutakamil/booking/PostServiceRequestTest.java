/*
 * Drives the add-service form through every validation stop before it submits. Each tap of the
 * submit button is checked against the one error the form reports for the first choice still
 * missing: a toast for the spinners, and a field error for the address, date, time and name. The
 * last tap, made after an image is attached, must store a public order on the stub server and open
 * the payment screen, and the stored order is checked field by field.
 */
package com.cyrilio.mutakamil.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.ui.fragments.add_order.AddOrderFragment;
import com.cyrilio.mutakamil.ui.fragments.payment_fragment.PaymentMethodsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubserver.Store;

/** A client posts a service request from the home screen's add-service row. */
public class PostServiceRequestTest extends BookingTestBase {

    @Test
    public void postRequestWithImageAfterEachMissingChoice() throws IOException {
        Store.User client = newClient();
        // The saved place is what the address picker lists later, so its title and latitude are
        // what the order must carry.
        savePlace(client, "Office", "24.69", "46.72");
        HomeActivity home = startApp();
        grantLocation();
        // A picture written into the app's pictures folder under this name; the final check
        // requires the attached image path to end with it.
        File photo = new File(home.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "sink.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        home.findViewById(R.id.li_add_service).performClick();
        MainActivity main = nextMain(home);
        AddOrderFragment form = top(main);
        // Departments and cities load asynchronously, and more than one entry in each spinner
        // means the list has arrived.
        waitUntil("departments and cities", () -> spinner(form, R.id.sp_type_service).getCount() > 1
                && spinner(form, R.id.sp_type_choose_city).getCount() > 1);

        send(form);
        assertEquals(main.getString(R.string.choose_service_type), ShadowToast.getTextOfLatestToast());
        spinner(form, R.id.sp_type_service).setSelection(2);
        // The sub-department spinner fills only after a department is picked, so it is waited for
        // before the next tap.
        waitUntil("sub-departments", () -> spinner(form, R.id.sp_type_service_inside).getCount() > 1);
        send(form);
        assertEquals(main.getString(R.string.chooseSubSection), ShadowToast.getTextOfLatestToast());
        spinner(form, R.id.sp_type_service_inside).setSelection(1);
        // Lets the selection listener run before the next submit reads the spinners.
        pass(100);
        send(form);
        assertEquals(main.getString(R.string.chooseCity), ShadowToast.getTextOfLatestToast());
        spinner(form, R.id.sp_type_choose_city).setSelection(1);
        waitUntil("districts", () -> spinner(form, R.id.sp_choose_dis).getCount() > 1);
        send(form);
        assertEquals(main.getString(R.string.choose_district), ShadowToast.getTextOfLatestToast());
        spinner(form, R.id.sp_choose_dis).setSelection(2);
        pass(100);

        TextView address = form.requireView().findViewById(R.id.tv_address);
        send(form);
        // A blank address and a typed address give two different errors, so only a place chosen
        // through the map passes.
        assertEquals(main.getString(R.string.locate_address), String.valueOf(address.getError()));
        address.setText("Typed street");
        send(form);
        assertEquals(main.getString(R.string.locate_address_via_map), String.valueOf(address.getError()));
        tap(form.requireView(), R.id.li_address);
        Fragment picker = top(main);
        android.widget.RadioGroup places = picker.requireView().findViewById(R.id.rgPlaces);
        waitUntil("saved places", () -> places.getChildCount() > 0);
        // Picks the first listed place, the "Office" one saved above, and confirms it, which sets
        // the form's address text to its title.
        places.getChildAt(0).performClick();
        tap(picker.requireView(), R.id.btnSetLocation);
        assertEquals("Office", address.getText().toString());

        TextView date = form.requireView().findViewById(R.id.tv_date);
        send(form);
        assertEquals(main.getString(R.string.choose_date), String.valueOf(date.getError()));
        tap(form.requireView(), R.id.li_date);
        // The stored date is "2030-07-03", so the month argument 6 counts from zero.
        pickDate(2030, 6, 3);
        TextView time = form.requireView().findViewById(R.id.tv_time);
        send(form);
        assertEquals(main.getString(R.string.choose_time), String.valueOf(time.getError()));
        tap(form.requireView(), R.id.li_time);
        // Stored as "16:15:00", with the seconds added.
        pickTime(16, 15);
        EditText name = form.requireView().findViewById(R.id.ed_name_service);
        send(form);
        assertEquals(main.getString(R.string.insertServiceName), String.valueOf(name.getError()));
        name.setText("Kitchen mixer");
        ((EditText) form.requireView().findViewById(R.id.ed_desc)).setText("Leaking under the sink");

        tap(form.requireView(), R.id.li_imageContainer);
        // The image chooser is a dialog found by tag among the form's child fragments, and its
        // second row is tapped.
        DialogFragment imagePicker = (DialogFragment) form.getChildFragmentManager().findFragmentByTag("picker");
        ViewGroup rows = (ViewGroup) ((ViewGroup) imagePicker.requireView()).getChildAt(0);
        rows.getChildAt(1).performClick();
        pass(100);

        // Orders are appended, so the count before submitting is the index of the new one.
        int before = server.store().public_orders.size();
        send(form);
        waitUntil("payment screen", () -> top(main) instanceof PaymentMethodsFragment);
        Store.PublicOrder order = server.store().public_orders.get(before);
        assertEquals(client.id, order.client_id);
        assertEquals(21, order.department_id);
        assertEquals(1, order.city_id);
        assertEquals(2, order.district_id);
        assertEquals("Office", order.address);
        // Only the first five characters are compared, since the stored latitude can carry more
        // digits.
        assertEquals("24.69", order.lat.substring(0, 5));
        assertEquals("2030-07-03", order.date);
        assertEquals("16:15:00", order.time);
        assertEquals("Kitchen mixer", order.service);
        assertEquals("Leaking under the sink", order.description);
        assertTrue(order.image, order.image != null && order.image.endsWith("sink.png"));
    }

    private static Spinner spinner(Fragment form, int id) {
        return form.requireView().findViewById(id);
    }

    private static void send(Fragment form) {
        tap(form.requireView(), R.id.btn_add_service);
    }
}
