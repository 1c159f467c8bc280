/*
 * Exercises the client's current orders tab, using reservations placed straight into the stub
 * server's store. It covers how rows show each status, cancelling with and without confirmation,
 * and accepting a suggested time. It also covers refusing an order that awaits payment, answering
 * a provider's refusal by accepting or reporting it, calling, chatting, and ending and rating an
 * order. Tests act through the app's buttons and then poll the shared Store objects, which change
 * once the app's requests have been answered. Every row lookup goes through row(), which waits for
 * real rows and lays the list out again each time.
 */
package com.cyrilio.mutakamil.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The client's current orders, shown by status, and the actions on them. */
public class CurrentOrdersTest extends BookingTestBase {

    /** A screen tall enough for every row, so the rows below a cancelled one stay bound. */
    @Test
    @Config(qualifiers = "w360dp-h4000dp")
    public void rowsByStatusAndCancelAfterConfirmation() {
        // Reservations are created oldest first, and the list shows them newest first. Row 0 is
        // initial, row 1 older, row 2 the waiting-time order, row 3 the done one and row 4 the
        // cancelled one.
        Store.User client = newClient();
        reservation(client, Store.CANCEL, "on_deliver").cancel_reason = "Busy";
        reservation(client, Store.DONE, "e_payment");
        reservation(client, Store.WAITING_TIME, "on_deliver");
        Store.Reservation older = reservation(client, Store.INITIAL, "on_deliver");
        Store.Reservation initial = reservation(client, Store.INITIAL, "on_deliver");
        HomeActivity home = ordersTab();
        RecyclerView list = home.findViewById(R.id.rvCurrentOrders);

        assertEquals(String.valueOf(initial.id), text(row(list, 0), R.id.tvOrderNo));
        assertEquals("Olaya Street 12", text(row(list, 0), R.id.tvAddress));
        assertEquals(home.getString(R.string.pay_on_delivery), text(row(list, 0), R.id.tvPaymentType));
        assertTrue(row(list, 2).findViewById(R.id.btnAnotherTimeSuggestion) != null);
        assertEquals(home.getString(R.string.confirmed), text(row(list, 3), R.id.tvConfirmed));
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.linearTraceProvider).getVisibility());
        assertTrue(row(list, 4).findViewById(R.id.btnCancelRequest) != null);
        assertEquals(String.valueOf(older.id), text(row(list, 1), R.id.tvOrderNo));

        // Answering the confirmation with the negative button must leave the order's status
        // unchanged.
        row(list, 0).findViewById(R.id.btnCancel).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        pass(200);
        assertEquals(Store.INITIAL, initial.status);
        row(list, 0).findViewById(R.id.btnCancel).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.cancel_order_confirmation), shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A confirmed cancel takes the row out of the list, going from 5 rows to 4, and the store
        // marks the order cancelled. The cancelled order created at the start still keeps its row.
        waitUntil("cancelled", () -> list.getAdapter().getItemCount() == 4);
        assertEquals(Store.CANCEL, initial.status);
        // With the newest row gone, the older initial order moves up to row 0.
        assertEquals(String.valueOf(older.id), text(row(list, 0), R.id.tvOrderNo));
        row(list, 0).findViewById(R.id.btnCancel).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("second cancelled", () -> list.getAdapter().getItemCount() == 3);
        assertEquals(Store.CANCEL, older.status);
        // After both removals, row 0 is the waiting-time order.
        assertTrue(row(list, 0).findViewById(R.id.btnAnotherTimeSuggestion) != null);
    }

    @Test
    public void acceptSuggestedTimeAfterNothingPicked() {
        Store.User client = newClient();
        // Two suggested times, and the dialog shows one radio button for each.
        Store.Reservation res = reservation(client, Store.WAITING_TIME, "on_deliver");
        res.suggested_times.add(time("2030-05-02", "09:00:00"));
        res.suggested_times.add(time("2030-05-03", "17:30:00"));
        HomeActivity home = ordersTab();
        RecyclerView list = home.findViewById(R.id.rvCurrentOrders);

        row(list, 0).findViewById(R.id.btnAnotherTimeSuggestion).performClick();
        Dialog dates = latestDialog();
        RadioGroup times = dates.findViewById(R.id.radioGroup);
        assertEquals(2, times.getChildCount());
        // Confirming with nothing picked shows the choose_date toast.
        dates.findViewById(R.id.btnConfirm).performClick();
        assertEquals(home.getString(R.string.choose_date), ShadowToast.getTextOfLatestToast());
        // Picking the second option sets the reservation to 2030-05-03 at 17:30:00 and its status
        // to DONE in the store.
        times.getChildAt(1).performClick();
        dates.findViewById(R.id.btnConfirm).performClick();
        // Waits for the store change, then for the dialog to close, then lets the toast and the
        // row rebind land.
        waitUntil("new time", () -> Store.DONE.equals(res.status));
        waitUntil("the answer", () -> !dates.isShowing());
        pass(200);
        assertEquals("2030-05-03", res.date);
        assertEquals("17:30:00", res.time);
        assertEquals(home.getString(R.string.newTimeSet), ShadowToast.getTextOfLatestToast());
        assertEquals(home.getString(R.string.confirmed), text(row(list, 0), R.id.tvConfirmed));
    }

    @Test
    public void refuseOrderAwaitingPaymentNeedsReason() {
        Store.User client = newClient();
        // An order awaiting payment with provider_end set. The INITIAL order made next sits above
        // it as row 0 and is cancelled first, so only this one remains.
        Store.Reservation res = reservation(client, Store.WAITING_FOR_PAYMENT, "e_payment");
        res.provider_end = true;
        reservation(client, Store.INITIAL, "on_deliver");
        HomeActivity home = ordersTab();
        RecyclerView list = home.findViewById(R.id.rvCurrentOrders);
        row(list, 0).findViewById(R.id.btnCancel).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("cancelled", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(home.getString(R.string.waiting_for_paying), text(row(list, 0), R.id.tvConfirmed));

        row(list, 0).findViewById(R.id.btnRefuse).performClick();
        Dialog dialog = latestDialog();
        EditText reason = dialog.findViewById(R.id.etRefuseReason);
        // Sending with an empty reason sets the insert_refuse_reason error on the field.
        dialog.findViewById(R.id.btnSend).performClick();
        assertEquals(home.getString(R.string.insert_refuse_reason), String.valueOf(reason.getError()));
        // The stored reason ends up trimmed: the store gets Work not finished without the
        // surrounding spaces.
        reason.setText("  Work not finished  ");
        dialog.findViewById(R.id.btnSend).performClick();
        waitUntil("refused", () -> Store.CANCEL.equals(res.status));
        waitUntil("the answer", () -> !dialog.isShowing());
        pass(200);
        assertEquals("Work not finished", res.cancel_reason);
        // Once refused, the row shows the cancel-request button, as the cancelled rows do.
        assertTrue(row(list, 0).findViewById(R.id.btnCancelRequest) != null);
    }

    @Test
    public void answerProviderRefusalSatisfiedOrReported() {
        Store.User client = newClient();
        // Both orders are cancelled with a reason. The accepted one, made last, is row 0.
        Store.Reservation reported = reservation(client, Store.CANCEL, "on_deliver");
        reported.cancel_reason = "No parts";
        Store.Reservation accepted = reservation(client, Store.CANCEL, "on_deliver");
        accepted.cancel_reason = "Out of town";
        HomeActivity home = ordersTab();
        RecyclerView list = home.findViewById(R.id.rvCurrentOrders);

        row(list, 0).findViewById(R.id.btnCancelRequest).performClick();
        Dialog refusal = latestDialog();
        assertEquals("Out of town", ((TextView) refusal.findViewById(R.id.tvRefuseReason)).getText().toString());
        // btnBack accepts the refusal: the store copies the cancel reason into satisfied_reason
        // and the row leaves the list.
        refusal.findViewById(R.id.btnBack).performClick();
        waitUntil("satisfied", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("Out of town", accepted.satisfied_reason);
        assertEquals("تم ارسال الاقتناع", ShadowToast.getTextOfLatestToast());

        row(list, 0).findViewById(R.id.btnCancelRequest).performClick();
        // Report opens a second dialog, where an empty body gets the cant_send_empty_report error.
        latestDialog().findViewById(R.id.btnReport).performClick();
        Dialog report = latestDialog();
        EditText body = report.findViewById(R.id.etReportBody);
        report.findViewById(R.id.btnSend).performClick();
        assertEquals(home.getString(R.string.cant_send_empty_report), String.valueOf(body.getError()));
        body.setText("The provider never came");
        report.findViewById(R.id.btnSend).performClick();
        waitUntil("reported", () -> reported.report_reason != null);
        waitUntil("the answer", () -> !report.isShowing());
        pass(200);
        assertEquals("The provider never came", reported.report_reason);
        // The expected toast text ends in a space, and the comparison is exact.
        assertEquals("تم ارسال الاعتراض ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callChatThenFinishAndRate() {
        Store.User client = newClient();
        Store.Reservation res = reservation(client, Store.DONE, "e_payment");
        HomeActivity home = ordersTab();
        RecyclerView list = home.findViewById(R.id.rvCurrentOrders);

        row(list, 0).findViewById(R.id.linearcall).performClick();
        // getNextStartedActivity consumes the dial intent, so the peek below sees the chat intent.
        // A peek leaves that intent in place for nextMain to start.
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0500000002", dial.getDataString());
        row(list, 0).findViewById(R.id.linearChat).performClick();
        Intent chat = shadowOf(home).peekNextStartedActivity();
        // Tag 19 opens the chat screen. clientId and clientName here carry the other party,
        // provider 2 and its name.
        assertEquals(19, chat.getIntExtra("mainActivityTag", 0));
        assertEquals(2, chat.getIntExtra("clientId", 0));
        assertEquals("Ahmed Cleaning", chat.getStringExtra("clientName"));
        MainActivity chatScreen = nextMain(home);
        assertTrue(chatScreen.getSupportFragmentManager().findFragmentById(R.id.mainActivityContainer)
                instanceof com.cyrilio.mutakamil.ui.fragments.ChatFragment);

        // Tapping done-and-rate ends the order at once: client_end is set and the row leaves the
        // list while the rating dialog is still open, before any rating is sent.
        row(list, 0).findViewById(R.id.linearDoneAndRate).performClick();
        Dialog rate = latestDialog();
        assertEquals("Ahmed Cleaning", ((TextView) rate.findViewById(R.id.tvRateDialogName)).getText().toString());
        waitUntil("ended", () -> res.client_end && list.getAdapter().getItemCount() == 0);
        EditText comment = rate.findViewById(R.id.etComment);
        // Rating without a comment sets the required error on the comment field.
        rate.findViewById(R.id.btnRate).performClick();
        assertEquals(home.getString(R.string.required), String.valueOf(comment.getError()));
        ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(4);
        comment.setText("Very clean work");
        rate.findViewById(R.id.btnRate).performClick();
        waitUntil("rated", () -> !rate.isShowing());
        assertEquals(home.getString(R.string.rateDone), ShadowToast.getTextOfLatestToast());
        // The newest rating in the store is the one just sent.
        Store.Rating rating = server.store().ratings.get(server.store().ratings.size() - 1);
        assertEquals(res.id, rating.reservation_id);
        assertEquals(2, rating.rated_id);
        assertEquals(4.0, rating.rate, 0.001);
        assertEquals("Very clean work", rating.comment);
        assertFalse(rate.isShowing());
    }

    @Test
    public void finishTwoOrdersOneAfterTheOther() {
        Store.User client = newClient();
        Store.Reservation lower = reservation(client, Store.DONE, "e_payment");
        Store.Reservation upper = reservation(client, Store.DONE, "e_payment");
        HomeActivity home = ordersTab();
        RecyclerView list = home.findViewById(R.id.rvCurrentOrders);
        // Keeps the lower order's row view from before any removal. The second click goes through
        // this saved view after the list shrinks, so that click must still reach the lower
        // reservation.
        View lowerRow = row(list, 1);

        row(list, 0).findViewById(R.id.linearDoneAndRate).performClick();
        // Dismissing the rating dialog without rating still leaves the order ended.
        latestDialog().dismiss();
        waitUntil("first ended", () -> upper.client_end && list.getAdapter().getItemCount() == 1);
        lowerRow.findViewById(R.id.linearDoneAndRate).performClick();
        latestDialog().dismiss();
        waitUntil("second ended", () -> lower.client_end && list.getAdapter().getItemCount() == 0);
    }

    /**
     * A suggested slot whose end equals its start. The tests only check its date and from.
     */
    private static Store.SuggestedTime time(String date, String from) {
        Store.SuggestedTime t = new Store.SuggestedTime();
        t.id = server.store().newId();
        t.date = date;
        t.from = from;
        t.to = from;
        return t;
    }
}
