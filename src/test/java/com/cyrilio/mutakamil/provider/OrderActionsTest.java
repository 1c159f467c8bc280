/*
 * Drives each action button on a provider's order row against the stub server's Store. Each test
 * seeds one order with onlyOrder in a given status and opens the app on it with open. It clicks a
 * button and fills in the dialog that opens, which it finds as the latest dialog. It usually
 * submits once empty to check the validation message, then submits real input and checks both the
 * Store record and the row. open sets home and list, so every test calls it before any row(list,
 * 0) lookup.
 */
package com.cyrilio.mutakamil.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.ui.fragments.ChatFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/**
 * The actions on a row of the provider's orders: accept, refuse with a reason, suggest other
 * times, send the cost, add extra services, receive the cash and rate the client.
 */
public class OrderActionsTest extends ProviderTestBase {
    /**
     * Set by open and read again after each action, because the row at position 0 is fetched anew
     * rather than kept.
     */
    private HomeActivity home;
    private RecyclerView list;

    /** A new provider's only order, paid on delivery. */
    private static Store.Reservation onlyOrder(String status) {
        // newOrder's defaults drive the numbers below: the seed client id 1, one 150 detail and
        // the location 24.7, 46.6.
        return newOrder(newProvider(), status, "on_deliver");
    }

    /** Starts the app on the provider's orders and returns the order's row. */
    private View open() {
        home = startApp();
        list = home.findViewById(R.id.rvProviderOrders);
        // The provider is new, so this one order must be the only row; any other count keeps the
        // wait going.
        waitUntil("orders", () -> list.getAdapter().getItemCount() == 1);
        return row(list, 0);
    }

    @Test
    public void acceptMakesTheOrderConfirmed() {
        Store.Reservation order = onlyOrder(Store.INITIAL);
        open().findViewById(R.id.btnConfirmOrder).performClick();
        // The row is fetched again because the adapter rebinds it after the call; the app's
        // confirmed label goes with Store.DONE.
        waitUntil("confirmed row", () -> home.getString(R.string.confirmed).equals(text(row(list, 0), R.id.tvConfirmed)));
        assertEquals(Store.DONE, order.status);
    }

    @Test
    public void refuseAsksForAReason() {
        Store.Reservation order = onlyOrder(Store.INITIAL);
        open().findViewById(R.id.btnRefuse).performClick();
        // The refusal dialog is the newest AlertDialog, so the latest one is read right after the
        // click.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText reason = dialog.findViewById(R.id.etRefuseReason);
        dialog.findViewById(R.id.btnSend).performClick();
        // An empty reason sets an error on the field and sends nothing; the order keeps its status
        // until the second Send.
        assertEquals(home.getString(R.string.insert_refuse_reason), reason.getError().toString());

        reason.setText("Busy that day");
        dialog.findViewById(R.id.btnSend).performClick();
        // The dialog closing marks the end of the request, so the Store fields are checked only
        // after it closes.
        waitUntil("refused", () -> !dialog.isShowing());
        assertEquals(Store.CANCEL, order.status);
        assertEquals("Busy that day", order.cancel_reason);
        assertEquals(home.getString(R.string.refused), text(row(list, 0), R.id.tvConfirmed));
    }

    @Test
    public void suggestOtherTimesNeedsHourAndMinute() {
        Store.Reservation order = onlyOrder(Store.INITIAL);
        open().findViewById(R.id.btnNewDate).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.btnAdd).performClick();
        assertEquals(home.getString(R.string.choose_houre_and_minuet), ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.btnSend).performClick();
        // Add with no hour or minute picked gives one toast; Send with no date added gives
        // another. The checks read only the latest toast, so they must stay in this order.
        assertEquals(home.getString(R.string.selectDates), ShadowToast.getTextOfLatestToast());

        dialog.findViewById(R.id.ivPickDay).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so (2030, 0, 20) is 20 January 2030, which is sent as
        // "2030-01-20".
        picker.updateDate(2030, 0, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pass(100);
        ((Spinner) dialog.findViewById(R.id.spinnerFromHours)).setSelection(4);
        ((Spinner) dialog.findViewById(R.id.spinnerFromMinutes)).setSelection(1);
        dialog.findViewById(R.id.btnAdd).performClick();
        // Only after a day, an hour index (4) and a minute index (1) are set does Add put a row in
        // rvDates.
        assertEquals(1, ((RecyclerView) dialog.findViewById(R.id.rvDates)).getAdapter().getItemCount());
        dialog.findViewById(R.id.btnSend).performClick();
        waitUntil("suggested", () -> !dialog.isShowing());
        // A suggestion moves the order to WAITING_TIME, and the row shows the
        // another_appointment_requested label.
        assertEquals(Store.WAITING_TIME, order.status);
        assertEquals("2030-01-20", order.suggested_times.get(0).date);
        assertEquals(home.getString(R.string.another_appointment_requested), text(row(list, 0), R.id.tvConfirmed));
    }

    @Test
    public void suggestedNoonIsSentAsTwelve() {
        Store.Reservation order = onlyOrder(Store.INITIAL);
        open().findViewById(R.id.btnNewDate).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.ivPickDay).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2030, 0, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pass(100);
        // 12 PM, with minute 00.
        ((Spinner) dialog.findViewById(R.id.spinnerFromHours)).setSelection(12);
        ((Spinner) dialog.findViewById(R.id.spinnerFromMinutes)).setSelection(1);
        ((Spinner) dialog.findViewById(R.id.spinnerFromAmPm)).setSelection(1);
        dialog.findViewById(R.id.btnAdd).performClick();
        dialog.findViewById(R.id.btnSend).performClick();
        waitUntil("suggested", () -> !dialog.isShowing());
        // Hour index 12 with AmPm index 1 must reach the server as "12:00:00". Adding 12 to every
        // PM hour would give 24 here.
        assertEquals("12:00:00", order.suggested_times.get(0).from);
    }

    @Test
    public void sendCostNeedsTheCost() {
        // The cost actions are on a DONE order's row, so the order starts in DONE.
        Store.Reservation order = onlyOrder(Store.DONE);
        open().findViewById(R.id.btn_done_and_send_cost).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText cost = dialog.findViewById(R.id.etServiceCost);
        dialog.findViewById(R.id.btnApplyToOrder).performClick();
        // With no cost typed, the apply button sets an error on the cost field and the dialog
        // stays open.
        assertEquals(home.getString(R.string.insertServiceCost), cost.getError().toString());

        cost.setText("40");
        dialog.findViewById(R.id.btnApplyToOrder).performClick();
        waitUntil("cost sent", () -> !dialog.isShowing());
        assertEquals("40", order.cost);
        // The list reloads after the cost is sent, so the test waits for the row again before
        // reading it.
        waitUntil("orders again", () -> list.getAdapter().getItemCount() == 1);
        // The total is the 150 detail from newOrder plus the cost of 40: 190.00, followed by the
        // currency label.
        assertEquals("190.00 " + home.getString(R.string.sr), text(row(list, 0), R.id.tvTotalServicesPrice));
    }

    @Test
    public void extraServicesNeedAName() {
        Store.Reservation order = onlyOrder(Store.DONE);
        open().findViewById(R.id.btn_add_new_service).performClick();
        // This screen is read as a plain Dialog through ShadowDialog rather than through
        // ShadowAlertDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.et_service_name);
        EditText price = dialog.findViewById(R.id.et_service_price);
        price.setText("25");
        dialog.findViewById(R.id.btn_add).performClick();
        // A price with no name gives the insertServiceName toast and adds nothing.
        assertEquals(home.getString(R.string.insertServiceName), ShadowToast.getTextOfLatestToast());

        name.setText("Window cleaning");
        dialog.findViewById(R.id.btn_add).performClick();
        dialog.findViewById(R.id.btn_send).performClick();
        waitUntil("extras sent", () -> !dialog.isShowing());
        // Index 0 is newOrder's 150 detail, so the added service is index 1. It is flagged extra,
        // and the typed name is stored in name_ar.
        Store.ReservationDetail extra = order.details.get(1);
        assertTrue(extra.extra);
        assertEquals("Window cleaning", extra.name_ar);
        assertEquals(25, extra.price, 0.001);
        waitUntil("orders again", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("25.00 " + home.getString(R.string.sr), text(row(list, 0), R.id.tv_total_extra_service));
    }

    @Test
    public void receiveCashNeedsTheDueThenRatesTheClient() {
        Store.Reservation order = onlyOrder(Store.DONE);
        // client_end is set in the Store before open, so the row is built with it already true.
        order.client_end = true;
        open().findViewById(R.id.btnReceiveAndFinish).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText cash = dialog.findViewById(R.id.etReceivedCash);
        // The due amount is read from the prefilled field rather than hard-coded, and it must
        // match the required amount shown.
        String due = cash.getText().toString();
        assertEquals(due, text(dialog, R.id.tvRequiredAmount));
        // The field comes filled with the due amount and locked; a lower amount is refused.
        cash.setText("10");
        dialog.findViewById(R.id.btnConfirmAndRate).performClick();
        // Any amount below the due, 10 here, shows tvLess and does not close the dialog.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tvLess).getVisibility());

        cash.setText(due);
        dialog.findViewById(R.id.btnConfirmAndRate).performClick();
        // The rating dialog becomes the latest AlertDialog once the cash is accepted; it is
        // recognised by having btnRate.
        waitUntil("rate dialog", () -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnRate) != null);
        assertEquals(home.getString(R.string.reservation_ended_waiting_client), ShadowToast.getTextOfLatestToast());
        assertEquals(Store.END, order.status);
        assertEquals(Double.parseDouble(due), order.money_paid, 0.001);

        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sara Client", text(rate, R.id.tvRateDialogName));
        ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(4);
        rate.findViewById(R.id.btnRate).performClick();
        EditText comment = rate.findViewById(R.id.etComment);
        assertEquals(home.getString(R.string.required), comment.getError().toString());
        comment.setText("Kind client");
        rate.findViewById(R.id.btnRate).performClick();
        waitUntil("rated", () -> !rate.isShowing());
        assertEquals(home.getString(R.string.rateDone), ShadowToast.getTextOfLatestToast());
        Store.Rating rating = lastRating(order.id);
        assertEquals(4, rating.rate, 0.001);
        // rated_id 1 is the seed client that newOrder puts on every order.
        assertEquals(1, rating.rated_id);
        assertEquals("Kind client", rating.comment);
    }

    @Test
    public void confirmedOrderOpensChatAndClientLocation() {
        onlyOrder(Store.DONE);
        View row = open();
        row.findViewById(R.id.linearChat).performClick();
        MainActivity chat = next(home, MainActivity.class);
        pass(500);
        ChatFragment chatFragment = fragment(chat, ChatFragment.class);
        // The chat opens in MainActivity with the order's client id (1) as the clientId argument.
        assertEquals(1, chatFragment.getArguments().getInt("clientId"));
        assertTrue(screenText(chat.getWindow().getDecorView()).contains("Sara Client"));

        // The permission is granted before the location tap, so the screen can follow the device.
        grantLocation();
        row.findViewById(R.id.linearClientLocation).performClick();
        MainActivity locate = next(home, MainActivity.class);
        pass(500);
        // The device is put 0.01 degree of latitude north of the order at 24.7, 46.6. That is
        // about 1.11 km, which tvDistance must show.
        moveDevice(24.71, 46.6);
        assertTrue(text(locate.getWindow().getDecorView(), R.id.tvDistance).contains("1.11"));
        GoogleMap[] map = new GoogleMap[1];
        // The map arrives in a callback, so a one-element array carries it out of the lambda, and
        // pass(100) lets the callback run.
        fragment(locate, SupportMapFragment.class).getMapAsync(m -> map[0] = m);
        pass(100);
        // The marker and the camera both sit on the order's location, not on the device's.
        assertEquals(new LatLng(24.7, 46.6), map[0].getMarkers().get(0).getPosition());
        assertEquals(new LatLng(24.7, 46.6), map[0].getCameraPosition().target);
    }

    /**
     * Returns the first rating in the store's list with this reservation id, or null if there is
     * none. It reads under the store's lock, as the other Store reads in these tests do.
     */
    private static Store.Rating lastRating(int reservationId) {
        synchronized (server.store()) {
            for (Store.Rating r : server.store().ratings)
                if (r.reservation_id == reservationId) return r;
        }
        return null;
    }
}
