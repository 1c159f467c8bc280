/*
 * Checks the account statement screen, opened from the drawer for a client and for a provider, and
 * the wallet statement screen, which is opened directly. Each test seeds ended reservations in the
 * stub server's store before signing in, and the wallet test also seeds rest transactions. The
 * waits check the adapter type, because the client and provider get different adapters and the
 * list shows another adapter while loading. Searching by reservation id narrows the list to one
 * row; an empty search restores the client's list but is refused on the provider's. The provider's
 * list loads ten rows per page and fetches the next page on scroll.
 */
package com.cyrilio.mutakamil.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.adapters.PaymentStatementClientAdapter;
import com.cyrilio.mutakamil.adapters.PaymentStatementProviderAdapter;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Store;

/** Payment statements: the client's and the provider's balance sheets, and the wallet statement. */
public class StatementsTest extends MoneyTestBase {

    @Test
    public void clientSearchesItsStatement() {
        Store.User client = newUser(Store.CLIENT);
        Store.User provider = newUser(Store.PROVIDER);
        Store.Reservation cash = endedReservation(client, provider, "on_deliver", 100);
        Store.Reservation bank = endedReservation(client, provider, "bank", 200);
        signIn(client);
        MainActivity main = openFromDrawer(startApp(), R.id.navAccountStat);
        RecyclerView list = main.findViewById(R.id.rvProviderPayments);
        // The client gets its own adapter, and both reservations must be bound before their text
        // is read.
        waitUntil("statement", () -> list.getAdapter() instanceof PaymentStatementClientAdapter && list.getChildCount() == 2);
        String text = screenText(list);
        // Both the cash and the bank total appear, and each row names its payment way.
        assertTrue(text, text.contains(cash.id + "\n") && text.contains("135.00") && text.contains("230.00"));
        assertTrue(text, text.contains(main.getString(R.string.pay_on_delivery)) && text.contains(main.getString(R.string.bank_transfer)));

        EditText search = main.findViewById(R.id.etSearchInput);
        search.setText(String.valueOf(bank.id));
        main.findViewById(R.id.btnSearch).performClick();
        // The search result arrives later, so the test waits until the client adapter holds only
        // the bank row.
        waitUntil("found", () -> list.getAdapter() instanceof PaymentStatementClientAdapter && list.getAdapter().getItemCount() == 1);
        pass(100);
        assertEquals(String.valueOf(bank.id), ((TextView) list.getChildAt(0).findViewById(R.id.tvOrderNo)).getText().toString());

        // On the client side an empty search is accepted and brings back both rows.
        search.setText("");
        main.findViewById(R.id.btnSearch).performClick();
        waitUntil("all again", () -> list.getAdapter() instanceof PaymentStatementClientAdapter && list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void providerStatementShowsItsBalanceAndNeedsASearchText() {
        Store.User provider = newUser(Store.PROVIDER);
        Store.User client = newUser(Store.CLIENT);
        endedReservation(client, provider, "on_deliver", 100);
        Store.Reservation bank = endedReservation(client, provider, "bank", 200);
        signIn(provider);
        MainActivity main = openFromDrawer(startApp(), R.id.navAccountStat);
        RecyclerView list = main.findViewById(R.id.rvProviderPayments);
        waitUntil("statement", () -> list.getAdapter() instanceof PaymentStatementProviderAdapter && list.getChildCount() == 2);
        // The provider's current balance covers both seeded reservations.
        assertEquals("335.00", ((TextView) main.findViewById(R.id.tvCurrentBalance)).getText().toString());

        EditText search = main.findViewById(R.id.etSearchInput);
        main.findViewById(R.id.btnSearch).performClick();
        // Unlike the client side, an empty search sets a required error on the field and loads
        // nothing.
        assertEquals(main.getString(R.string.required), search.getError().toString());
        pass(100);

        search.setText(String.valueOf(bank.id));
        main.findViewById(R.id.btnSearch).performClick();
        waitUntil("found", () -> list.getAdapter() instanceof PaymentStatementProviderAdapter && list.getAdapter().getItemCount() == 1);
        pass(100);
        String row = screenText(list.getChildAt(0));
        assertTrue(row, row.contains(String.valueOf(bank.id)) && row.contains(main.getString(R.string.bank_transfer)));
    }

    @Test
    public void providerStatementLoadsItsNextPageOnScroll() {
        Store.User provider = newUser(Store.PROVIDER);
        Store.User client = newUser(Store.CLIENT);
        // Eleven reservations fill one page of ten and put one more on the next page.
        for (int i = 0; i < 11; i++) endedReservation(client, provider, "bank", 100);
        signIn(provider);
        MainActivity main = openFromDrawer(startApp(), R.id.navAccountStat);
        RecyclerView list = main.findViewById(R.id.rvProviderPayments);
        waitUntil("page 1", () -> list.getAdapter() instanceof PaymentStatementProviderAdapter && list.getAdapter().getItemCount() == 10);
        // Scrolling to the last row of the first page loads the second page, which adds the
        // eleventh row.
        list.scrollToPosition(9);
        waitUntil("page 2", () -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void walletStatementsListTheUsersTransactions() {
        Store.User provider = newUser(Store.PROVIDER);
        Store.User client = newUser(Store.CLIENT);
        // The provider's wallet gets 15, and the client's gets 5 and then 7, so the client's
        // balance runs 5 and then 12.
        rest(provider, endedReservation(client, provider, "bank", 100), 15);
        rest(client, endedReservation(client, provider, "bank", 100), 5);
        rest(client, endedReservation(client, provider, "bank", 100), 7);

        signIn(provider);
        HomeActivity home = startApp();
        // The provider's statement is given its wallet balance as an extra, and the header shows
        // it as given.
        MainActivity providerStatement = statement(home, 18, "15.00");
        RecyclerView list = providerStatement.findViewById(R.id.rvPaymentStatement);
        firstRow(list);
        assertEquals("15.00", ((TextView) providerStatement.findViewById(R.id.tvBalance)).getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("15.00", ((TextView) list.getChildAt(0).findViewById(R.id.tvAmount)).getText().toString());

        signIn(client);
        // The same home is now used by the client; without a walletBalance extra, the header shows
        // 0.
        MainActivity clientStatement = statement(home, 0, null);
        RecyclerView clientList = clientStatement.findViewById(R.id.rvPaymentStatement);
        firstRow(clientList);
        assertEquals("0", ((TextView) clientStatement.findViewById(R.id.tvBalance)).getText().toString());
        assertEquals(2, clientList.getAdapter().getItemCount());
        // The second row is the later transaction, whose balance afterwards is 5 plus 7.
        assertEquals("12.00", ((TextView) clientList.getChildAt(1).findViewById(R.id.tvCurrentBalance)).getText().toString());
    }

    /** Nothing in the app opens the wallet statement; it is opened here as MainActivity would be. */
    private static MainActivity statement(HomeActivity home, int tag, String walletBalance) {
        // Builds the intent that MainActivity reads, and adds walletBalance only when one is
        // given.
        Intent intent = new Intent(home, MainActivity.class);
        intent.putExtra("mainActivityTag", tag);
        if (walletBalance != null) intent.putExtra("walletBalance", walletBalance);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }
}
