package com.cyrilio.mutakamil.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyrilio.mutakamil.R;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Small helpers shared by the screens: dialogs, field errors, the keyboard, connectivity,
 * spinners, input checks and multipart request parts.
 */
public class CustomMethods {

    /**
     * Width in dp given to one grid column by calculateNoOfColumns.
     */
    private static final int COLUMN_WIDTH_DP = 180;

    /**
     * Shows the message with a single OK button that closes the dialog.
     */
    public static void messageDialog(Context context, String message) {
        messageDialog(context, message, null);
    }

    /**
     * Shows the message with a single OK button; the listener, when given, runs on OK.
     */
    public static void messageDialog(Context context, String message,
                                     DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, listener)
                .show();
    }

    /**
     * Shows the error on the field and moves the focus to it.
     */
    public static void setError(TextView textView, String error) {
        textView.setError(error);
        textView.requestFocus();
    }

    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * True only when there is an active network and it reports connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Fills the spinner with the items. When firstIsPrompt is true, item 0 is a prompt: it is
     * shown greyed in the drop-down and cannot be picked there.
     */
    public static void createSpinnerAdapter(Context context, List<String> items, Spinner spinner,
                                            boolean firstIsPrompt) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.item_spinner,
                items) {
            @Override
            public boolean isEnabled(int position) {
                return !(firstIsPrompt && position == 0);
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(isEnabled(position) ? Color.BLACK : Color.GRAY);
                }
                return view;
            }
        };
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * A mobile number is 10 digits starting with "05", for example "0512345678".
     */
    public static boolean isValidMobile(String phone) {
        return phone.matches("05\\d{8}");
    }

    /**
     * A national id or residence number is 10 digits starting with 1 or 2.
     */
    public static boolean isValidIdentity(String identity) {
        return identity.matches("[12]\\d{9}");
    }

    /**
     * How many columns of COLUMN_WIDTH_DP fit across the screen, at least one.
     */
    public static int calculateNoOfColumns(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        return Math.max(1, (int) (dpWidth / COLUMN_WIDTH_DP));
    }

    /**
     * A plain form field for a multipart request.
     */
    public static RequestBody createRequestBody(String value) {
        return RequestBody.create(value, MultipartBody.FORM);
    }

    /**
     * The file the uri points at as a multipart image part named partName, or null when there is
     * no uri.
     */
    public static MultipartBody.Part createImagePart(Context context, Uri uri, String partName) {
        if (uri == null) {
            return null;
        }
        File file = FileUtils.getFile(context, uri);
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("image/*"));
        return MultipartBody.Part.createFormData(partName, file.getName(), requestBody);
    }

    /**
     * A new random code, different on every call.
     */
    public static String generateRandomCode() {
        return UUID.randomUUID().toString();
    }

    /**
     * The object as JSON text; a number gives its digits, for example 12 gives "12".
     */
    public static String objectToString(Object object) {
        return new Gson().toJson(object);
    }

    /**
     * The currency label shown after prices.
     */
    public static String sR(Context context) {
        return context.getString(R.string.sr);
    }

    /**
     * The label for a payment type code. "on_deliver" and any unknown code give the
     * pay-on-delivery label.
     */
    public static String setPaymentTypeText(Context context, String payType) {
        String finalText;
        switch (payType) {
            case Constants.WALLET:
                finalText = context.getResources().getString(R.string.pay_in_points);
                break;
            case Constants.BANK:
                finalText = context.getResources().getString(R.string.bank_transfer);
                break;
            case Constants.E_PAYMENT:
                finalText = context.getResources().getString(R.string.electronic_payment);
                break;
            default:
                finalText = context.getResources().getString(R.string.pay_on_delivery);
        }
        return finalText;
    }
}
