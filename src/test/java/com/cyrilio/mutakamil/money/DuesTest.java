/*
 * Checks the dues pages on the provider's first home tab against the stub server's store. A
 * pay-on-delivery reservation leaves the provider owing a tenth of its price, which it pays
 * through the method dialog and a bank transfer dialog. A bank reservation leaves the provider
 * owed the rest of the price, which it confirms as received. The last test binds one row to both
 * dues in turn, to check that binding resets what a received due hid or showed.
 */
package com.cyrilio.mutakamil.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.models.BankNumberModel;
import com.cyrilio.mutakamil.ui.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The provider's dues pages on its first home tab: what it pays and what it is paid. */
public class DuesTest extends MoneyTestBase {

    @Test
    public void providerPaysADueByBankTransfer() throws Exception {
        Store.User provider = newUser(Store.PROVIDER);
        Store.Reservation res = endedReservation(newUser(Store.CLIENT), provider, "on_deliver", 200);
        signIn(provider);
        HomeActivity home = startApp();
        View row = firstRow(home.findViewById(R.id.rvPayDue));
        // The total sits on the page that holds the list, two levels above it.
        View page = (View) home.findViewById(R.id.rvPayDue).getParent().getParent();
        // A price of 200 paid on delivery gives a due of 20.00, a tenth of the price.
        assertEquals("20.00", text(page, R.id.tvTotalDues));
        assertTrue(text(row, R.id.tvOrderNo).endsWith(String.valueOf(res.id)));
        assertTrue(text(row, R.id.tvCashToPay).startsWith("20.00"));

        row.findViewById(R.id.btnPay).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnBankTransaction).performClick();
        AlertDialog bank = ShadowAlertDialog.getLatestAlertDialog();
        Spinner accounts = bank.findViewById(R.id.bankAccountSpinner);
        waitUntil("bank accounts", () -> accounts.getAdapter() != null && accounts.getAdapter().getCount() == 3);
        bank.findViewById(R.id.btn_send).performClick();
        assertEquals(home.getString(R.string.add_the_bank_transfer_image), ShadowToast.getTextOfLatestToast());
        pickImage(bank.findViewById(R.id.iv_transferImage));
        bank.findViewById(R.id.btn_send).performClick();
        // An image alone is not enough: with the spinner on its first entry, the send is refused.
        assertEquals(home.getString(R.string.chooseBankAccount), ShadowToast.getTextOfLatestToast());

        accounts.setSelection(1);
        pass(100);
        bank.findViewById(R.id.btn_send).performClick();
        waitUntil("due paid", () -> res.commission_paid);
        waitUntil("the answer", () -> !bank.isShowing());
        pass(100);
        assertEquals("bank", res.commission_payment_way);
        Store.CommissionPayment payment = null;
        for (Store.CommissionPayment p : store().commission_payments)
            if (p.reservation_id == res.id) payment = p;
        assertEquals(20.0, payment.amount, 0.001);
        // The stored account id is the id of the model at the chosen position, not the position
        // itself.
        assertEquals(String.valueOf(((BankNumberModel) accounts.getItemAtPosition(1)).getId()), payment.bank_number_id);
        assertEquals(View.GONE, row.findViewById(R.id.btnPay).getVisibility());
        // Once paid, the row hides its pay button and shows that it is waiting on the admin.
        assertEquals(home.getString(R.string.pendingAdminAgree), text(row, R.id.tvPaid));
    }

    @Test
    public void providerConfirmsAPaymentRequestWasReceived() {
        Store.User provider = newUser(Store.PROVIDER);
        // endedReservation marks a bank reservation's commission as already paid, so it appears as
        // a due that the provider receives.
        Store.Reservation res = endedReservation(newUser(Store.CLIENT), provider, "bank", 100);
        signIn(provider);
        HomeActivity home = startApp();
        View row = firstRow(home.findViewById(R.id.rvRequestDue));
        View page = (View) home.findViewById(R.id.rvRequestDue).getParent().getParent();
        // The provider's share of a price of 100 is shown as 90.00.
        assertEquals("90.00", text(page, R.id.tvTotalDues));
        assertTrue(text(row, R.id.tvCashToPay).startsWith("90.00"));

        // On this page, the row's pay button opens a confirmation instead of the payment methods.
        row.findViewById(R.id.btnPay).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.findViewById(R.id.btnConfirm).performClick();
        waitUntil("due received", () -> res.provider_received);
        waitUntil("the answer", () -> !confirm.isShowing());
        pass(100);
        assertEquals(View.GONE, row.findViewById(R.id.btnPay).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tvPaid).getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aReusedRequestRowShowsItsOwnDue() {
        Store.User provider = newUser(Store.PROVIDER);
        Store.User client = newUser(Store.CLIENT);
        endedReservation(client, provider, "bank", 100).provider_received = true;
        endedReservation(client, provider, "bank", 50);
        signIn(provider);
        RecyclerView list = startApp().findViewById(R.id.rvRequestDue);
        firstRow(list);
        waitUntil("both dues", () -> list.getAdapter().getItemCount() == 2);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        View paid = holder.itemView.findViewById(R.id.tvPaid);
        // received is the position of the due that is already received: if row 0 shows its paid
        // label, it is 0, otherwise 1.
        int received = paid.getVisibility() == View.VISIBLE ? 0 : 1;
        // The row is reused for the other due, as a scrolled list does.
        adapter.bindViewHolder(holder, received);
        // Binding the received due first leaves tvPaid shown and btnPay hidden, and the second
        // bind must undo both; for example, positions 0 then 1 when row 0 is the received one.
        adapter.bindViewHolder(holder, 1 - received);
        assertEquals(View.GONE, paid.getVisibility());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.btnPay).getVisibility());
    }
}
