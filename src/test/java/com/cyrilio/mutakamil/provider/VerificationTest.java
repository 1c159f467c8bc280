/*
 * Opens the verification screen from the drawer and types an ID number. Sending with no image
 * gives an error message. It then picks an image, removes it and picks it again. Sending then
 * stores the ID number and image name on the provider in the store. Confirming the answer dialog
 * finishes MainActivity.
 */
package com.cyrilio.mutakamil.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.ui.fragments.request_verification.RequestVerificationFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.Store;

/**
 * The drawer's verification row: the provider sends an ID number with the ID image.
 */
public class VerificationTest extends ProviderTestBase {

    @Test
    public void requestNeedsTheIdImage() throws Exception {
        Store.User provider = newProvider();
        HomeActivity home = startApp();
        // HomeActivity's provider drawer ends by hiding this row; the row's tap still opens tag 5.
        home.findViewById(R.id.navVerificationRequest).performClick();
        MainActivity main = next(home, MainActivity.class);
        pass(200);
        RequestVerificationFragment screen = fragment(main, RequestVerificationFragment.class);
        ((EditText) main.findViewById(R.id.et_nationalId)).setText("1098765432");
        main.findViewById(R.id.btn_send).performClick();
        // An ID number alone is refused, and the message is read from the latest AlertDialog.
        assertEquals(main.getString(R.string.add_national_id_or_residence_image), latestMessage());

        // The remove mark shows with the picked image alone, and its tap takes the image away.
        ImageView picked = main.findViewById(R.id.imgSelectedImage);
        // Before any pick, the remove mark has no image and the preview is gone.
        assertNull(((ImageView) main.findViewById(R.id.removeImage)).getDrawable());
        assertEquals(View.GONE, picked.getVisibility());
        pickImage(screen.requireView().findViewById(R.id.cardPickImage));
        assertEquals(View.VISIBLE, picked.getVisibility());
        // After a pick, the preview shows and has a foreground set.
        assertNotNull(picked.getForeground());
        tap(main.findViewById(R.id.removeImage));
        assertEquals(View.GONE, picked.getVisibility());

        // pickImage returns a name, and the stored image path must end with it.
        String photo = pickImage(screen.requireView().findViewById(R.id.cardPickImage));
        main.findViewById(R.id.btn_send).performClick();
        // The request is done once the store's provider has the typed ID number.
        waitUntil("request sent", () -> "1098765432".equals(provider.identity_id));
        assertTrue(provider.identity_image.endsWith(photo));
        waitUntil("answer", () -> main.getString(R.string.verificationsRequestSent).equals(latestMessage()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pass(100);
        // The answer dialog's positive button closes the screen.
        assertTrue(main.isFinishing());
    }

    /**
     * Returns null when no AlertDialog has been shown yet, so the equals check in the wait stays
     * false until the answer arrives.
     */
    private static String latestMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }
}
