/*
 * Drives the commission screen, reached from the drawer as a provider, and checks its unpaid and
 * paid rows and its bank transfer flow against the stub server's store. Each test seeds ended
 * pay-on-delivery reservations, signs in, opens the screen and waits for real rows before acting.
 * A bank payment goes from the row's button to the method dialog's bank button and then to the
 * bank dialog, whose account spinner must hold its three entries before anything is sent. Sending
 * is checked in order: first without a receipt image, then without an account, then with both,
 * after which the store records the payment.
 */
package com.cyrilio.mutakamil.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Drawer → commissions: the unpaid and paid lists, and paying one by bank transfer. */
public class CommissionTest extends MoneyTestBase {

    @Test
    public void providerPaysCommissionByBankTransfer() throws Exception {
        Store.User client = newUser(Store.CLIENT);
        Store.User provider = newUser(Store.PROVIDER);
        Store.Reservation unpaid = endedReservation(client, provider, "on_deliver", 100);
        Store.Reservation paid = endedReservation(client, provider, "on_deliver", 300);
        // Only the second reservation is marked paid, so one lands in each list.
        paid.commission_paid = true;
        signIn(provider);
        MainActivity main = openFromDrawer(startApp(), R.id.navCommission);

        View row = firstRow(main.findViewById(R.id.rvUnPaidCommission));
        String unpaidText = screenText(row);
        assertTrue(unpaidText, unpaidText.contains(String.valueOf(unpaid.id)));
        // The commission shown is a tenth of the price: 100 shows as 10.00 here, and the paid 300
        // below shows as 30.00.
        assertTrue(unpaidText, unpaidText.contains("10.00"));
        String paidText = screenText(firstRow(main.findViewById(R.id.rvPaidCommission)));
        assertTrue(paidText, paidText.contains(String.valueOf(paid.id)));
        assertTrue(paidText, paidText.contains("30.00"));

        row.findViewById(R.id.btnPayCommission).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnBankTransaction).performClick();
        AlertDialog bank = ShadowAlertDialog.getLatestAlertDialog();
        Spinner accounts = bank.findViewById(R.id.bankAccountSpinner);
        // The spinner's accounts arrive from the server after the dialog opens, so selecting
        // before all three entries are there could pick a missing or different account.
        waitUntil("bank accounts", () -> accounts.getAdapter() != null && accounts.getAdapter().getCount() == 3);

        bank.findViewById(R.id.btn_send).performClick();
        assertEquals(main.getString(R.string.add_the_bank_transfer_image), ShadowToast.getTextOfLatestToast());
        pickImage(bank.findViewById(R.id.iv_transferImage));
        bank.findViewById(R.id.btn_send).performClick();
        // With the image set but the spinner still on its first entry, sending is refused, so that
        // entry counts as no account chosen and the store stays unpaid.
        assertEquals(main.getString(R.string.chooseBankAccount), ShadowToast.getTextOfLatestToast());
        assertFalse(unpaid.commission_paid);

        accounts.setSelection(2);
        // Spinner selection callbacks are posted rather than run at once, so time passes before
        // the send click reads the choice.
        pass(100);
        bank.findViewById(R.id.btn_send).performClick();
        waitUntil("commission paid", () -> unpaid.commission_paid);
        waitUntil("the answer", () -> !bank.isShowing());
        pass(100);
        // The store records the way as bank, an amount of 10.0 taken from the price, and the
        // account id of spinner position 2.
        assertEquals("bank", unpaid.commission_payment_way);
        Store.CommissionPayment payment = null;
        for (Store.CommissionPayment p : store().commission_payments)
            if (p.reservation_id == unpaid.id) payment = p;
        assertEquals(10.0, payment.amount, 0.001);
        assertEquals("2", payment.bank_number_id);
        assertTrue(payment.image != null);
        // After the answer, the unpaid list is reloaded without the paid row, which leaves it
        // empty.
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.rvUnPaidCommission)).getAdapter().getItemCount());
    }

    @Test
    public void secondBankTransferNeedsItsOwnReceipt() throws Exception {
        Store.User client = newUser(Store.CLIENT);
        Store.User provider = newUser(Store.PROVIDER);
        Store.Reservation first = endedReservation(client, provider, "on_deliver", 100);
        Store.Reservation second = endedReservation(client, provider, "on_deliver", 200);
        signIn(provider);
        MainActivity main = openFromDrawer(startApp(), R.id.navCommission);
        RecyclerView list = main.findViewById(R.id.rvUnPaidCommission);
        // Only waits for the rows to load; bankDialog finds each row by its reservation id.
        firstRow(list);

        AlertDialog bank = bankDialog(list, first);
        pickImage(bank.findViewById(R.id.iv_transferImage));
        ((Spinner) bank.findViewById(R.id.bankAccountSpinner)).setSelection(2);
        pass(100);
        bank.findViewById(R.id.btn_send).performClick();
        waitUntil("first commission paid", () -> first.commission_paid);
        waitUntil("the answer", () -> !bank.isShowing());
        pass(100);

        AlertDialog next = bankDialog(list, second);
        ((Spinner) next.findViewById(R.id.bankAccountSpinner)).setSelection(2);
        pass(100);
        next.findViewById(R.id.btn_send).performClick();
        // A longer wait gives any send time to reach the store, so the unpaid check below shows
        // that nothing was sent.
        pass(500);
        // The second dialog was never given an image, so the receipt picked in the first dialog
        // must not carry over.
        assertEquals(main.getString(R.string.add_the_bank_transfer_image), ShadowToast.getTextOfLatestToast());
        assertFalse(second.commission_paid);
    }

    /** Opens the bank transfer dialog of the reservation's unpaid row and waits for its accounts. */
    private static AlertDialog bankDialog(RecyclerView list, Store.Reservation reservation) {
        // If no visible row shows the id, row stays null and the click below fails the test.
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++)
            if (screenText(list.getChildAt(i)).contains(String.valueOf(reservation.id))) row = list.getChildAt(i);
        row.findViewById(R.id.btnPayCommission).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnBankTransaction).performClick();
        AlertDialog bank = ShadowAlertDialog.getLatestAlertDialog();
        Spinner accounts = bank.findViewById(R.id.bankAccountSpinner);
        waitUntil("bank accounts", () -> accounts.getAdapter() != null && accounts.getAdapter().getCount() == 3);
        return bank;
    }
}
