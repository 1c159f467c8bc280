/*
 * Drives the provider's wallet screen against the stub server's store. It seeds two rests from
 * ended reservations, converts the first to points and cashes the second back through their
 * confirm dialogs, then reopens the wallet to read the points page. Each step clicks a view, waits
 * for the stored transaction's status or the dialog to change, and then lets the UI redraw before
 * asserting. Both store records and list rows are checked.
 */
package com.cyrilio.mutakamil.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Drawer → wallet: the balance and its rests, turned into points or cashed back, and the points page. */
public class WalletTest extends MoneyTestBase {

    @Test
    public void providerConvertsOneRestToPointsAndCashesTheOtherBack() {
        Store.User provider = newUser(Store.PROVIDER);
        Store.User client = newUser(Store.CLIENT);
        // The first rest, of 15, is the one that becomes points, and it is the list's first row.
        Store.WalletTransaction toPoints = rest(provider, endedReservation(client, provider, "bank", 100), 15);
        // The second rest, of 25, is the one cashed back, and it is the list's second row.
        Store.WalletTransaction toCash = rest(provider, endedReservation(client, provider, "bank", 100), 25);
        signIn(provider);
        HomeActivity home = startApp();
        MainActivity main = openFromDrawer(home, R.id.navWallet);

        RecyclerView list = main.findViewById(R.id.rvWalletTransactions);
        firstRow(list);
        // The shown balance of 40.00 is the two rests added together, 15 + 25.
        assertEquals("40.00", text(main.findViewById(R.id.tvCurrentBalance)));
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(text(list.getChildAt(0).findViewById(R.id.tvRestCash)).startsWith("15.00"));

        list.getChildAt(0).findViewById(R.id.btnConvertToPoints).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.findViewById(R.id.btnConfirm).performClick();
        // Waiting on the stored status confirms that the server got the request, not only that the
        // dialog reacted.
        waitUntil("converted", () -> "convert_to_points".equals(toPoints.status));
        waitUntil("the answer", () -> !confirm.isShowing());
        // This lets the list rebind the row after the answer, so the status text and hidden
        // buttons below are current.
        pass(100);
        assertEquals(15, provider.points, 0.001);
        assertEquals(main.getString(R.string.convertToPoints), text(list.getChildAt(0).findViewById(R.id.tvOrderStatus)));
        // Once a rest is converted, its row's action buttons are hidden.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.btnLinear).getVisibility());

        list.getChildAt(1).findViewById(R.id.btnRefund).performClick();
        AlertDialog cashBack = ShadowAlertDialog.getLatestAlertDialog();
        EditText way = cashBack.findViewById(R.id.etRecoverWay);
        cashBack.findViewById(R.id.btnConfirm).performClick();
        // An empty recovery field is refused on the spot with this error, and the dialog stays
        // open for the second tap.
        assertEquals(main.getString(R.string.insertCashBackWay), way.getError().toString());
        way.setText("SA0380000000608010167519");
        cashBack.findViewById(R.id.btnConfirm).performClick();
        waitUntil("cashed back", () -> "account_recovery".equals(toCash.status));
        waitUntil("the answer", () -> !cashBack.isShowing());
        pass(100);
        assertEquals("SA0380000000608010167519", toCash.recovery_way);
        // With 15 turned into points and 25 cashed back, nothing is left in the wallet.
        assertEquals(0, provider.wallet, 0.001);
        assertEquals(main.getString(R.string.requestSentSuccessfully), ShadowToast.getTextOfLatestToast());
        assertEquals(main.getString(R.string.cashBack), text(list.getChildAt(1).findViewById(R.id.tvOrderStatus)));

        // Opening the wallet again from the drawer gives a fresh screen, so the points page is
        // read after both changes.
        MainActivity again = openFromDrawer(home, R.id.navWallet);
        View points = firstRow(again.findViewById(R.id.rvPointDetails));
        assertEquals("15.00", text(again.findViewById(R.id.tvCurrentPoints)));
        assertEquals("15.00", text(points.findViewById(R.id.tvGainedPoints)));
        // The points statement names the reservation whose rest was converted.
        assertTrue(text(points.findViewById(R.id.tvStatement)).contains(String.valueOf(toPoints.reservation_id)));
    }

    /**
     * Throws ClassCastException if the view is not a TextView.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
