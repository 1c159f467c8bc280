/*
 * Builds and shows the client's order dialogs for the current orders screen: rating a provider,
 * picking one of the suggested new times, confirming a cancellation, viewing a refusal reason,
 * filing a report, and cancelling with a typed reason. Each dialog gathers input, calls a
 * ClientOrdersViewModel method and observes the returned LiveData with the fragment as lifecycle
 * owner. A non-null throwable is logged or ignored, and a false status may show a message. A true
 * status always closes the dialog, and some dialogs then update the adapter row at the given
 * position. The only state shared between calls is suggestId, which the radio listener in
 * showDatesDialog writes and its Confirm button reads, and the Report button in cancelReasonDialog
 * hands off to showReportDialog.
 */
package com.cyrilio.mutakamil.ui.fragments.clientMyOrders;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.adapters.MyCurrentOrdersAdapter;
import com.cyrilio.mutakamil.models.client_orders.ClientOrderModel;
import com.cyrilio.mutakamil.models.client_orders.ReservationSuggestNewTime;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.utils.DateTimeUtils;
import com.cyrilio.mutakamil.viewModels.ClientOrdersViewModel;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.List;

class CurrentOrdersDialogs {
    private static final String TAG = "CurrentOrdersDialogs";
    /**
     * Hosts every dialog and supplies the layout inflater, the toast context and the Glide
     * context.
     */
    private AppCompatActivity parentActivity;
    /**
     * Acts as the lifecycle owner for every observed response, so each observer is tied to the
     * fragment's lifecycle, and supplies several string resources.
     */
    private CurrentOrdersFragment ordersFragment;
    private ClientOrdersViewModel viewModel;
    /**
     * Receives the row updates after successful calls, addressed by the position passed in when
     * the dialog opened.
     */
    private MyCurrentOrdersAdapter myCurrentOrdersAdapter;
    /**
     * This holds the suggestion picked in showDatesDialog, and 0 means no pick. It is cleared
     * each time showDatesDialog opens, and otherwise only the checked-change listener sets it.
     */
    private int suggestId;

    CurrentOrdersDialogs(AppCompatActivity parentActivity, CurrentOrdersFragment ordersFragment, ClientOrdersViewModel viewModel, MyCurrentOrdersAdapter myCurrentOrdersAdapter) {
        this.parentActivity = parentActivity;
        this.ordersFragment = ordersFragment;
        this.viewModel = viewModel;
        this.myCurrentOrdersAdapter = myCurrentOrdersAdapter;
    }

    /**
     * Shows the provider's image and name and sends a star rating with a required comment. The
     * image URL is a fixed base path followed by getReservationProviderImage(). The provider id
     * arrives as a string and is parsed with Integer.parseInt, so a non-numeric id throws
     * NumberFormatException when Rate is tapped.
     */
    void rateDialog(ClientOrderModel orderModel) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(parentActivity);
        final View rateView = parentActivity.getLayoutInflater().inflate(R.layout.dialog_rate_service_provider, null);
        dialogBuilder.setView(rateView);
        AlertDialog dialog = dialogBuilder.create();
        dialog.setCancelable(true);
        // Clears the window's default background so that only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ImageView ivRateDialogImage;
        TextView tvRateDialogName;
        RatingBar ratingBar;
        EditText etComment;
        Button btnRate;

        ivRateDialogImage = rateView.findViewById(R.id.ivRateDialogImage);
        tvRateDialogName = rateView.findViewById(R.id.tvRateDialogName);
        ratingBar = rateView.findViewById(R.id.ratingBar);
        etComment = rateView.findViewById(R.id.etComment);
        btnRate = rateView.findViewById(R.id.btnRate);

        Glide.with(parentActivity)
                .load("https://provider-images.example/media/" + orderModel.getReservationProviderImage())
                .into(ivRateDialogImage);
        tvRateDialogName.setText(orderModel.getReservationProviderName());

        btnRate.setOnClickListener(v -> {
            // Both the check and the value sent use the trimmed text, so a comment of only spaces
            // counts as empty and gets the required error instead of a call.
            if (etComment.getText().toString().trim().isEmpty())
                CustomMethods.setError(etComment, parentActivity.getResources().getString(R.string.required));
            else
                viewModel.rateProvider(ratingBar.getRating(),
                        orderModel.getReservationId(),
                        Integer.parseInt(orderModel.getReservationProviderId()),
                        etComment.getText().toString().trim())
                        .observe(ordersFragment, response -> {
                            // A failed call only logs and leaves the dialog open for another try.
                            // A false status shows the server's message and still closes the
                            // dialog, while true closes it with the rateDone toast.
                            if (response.getThrowable() == null) {
                                if (response.getStatus().equals(true)) {
                                    dialog.cancel();
                                    Toast.makeText(parentActivity, ordersFragment.getResources().getString(R.string.rateDone), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(parentActivity, response.getMessage(), Toast.LENGTH_SHORT).show();
                                    dialog.cancel();
                                }
                            } else {
                                Log.e(TAG, "rateDialog: Failure " + response.getThrowable().toString());
                            }
                        });
        });
        dialog.show();
    }

    /**
     * Lists the suggested times as radio buttons and sends the chosen one for reservationId,
     * marking the row at position done on success.
     */
    void showDatesDialog(List<ReservationSuggestNewTime> suggestNewTimes, int reservationId, int position) {
        Log.i(TAG, "showDatesDialog: " + suggestNewTimes.size());
        // The reset keeps a pick from an earlier opening of this dialog from being submitted for
        // this reservation.
        suggestId = 0;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(parentActivity);
        final View view = parentActivity.getLayoutInflater().inflate(R.layout.dialog_suggested_dates, null);

        Button btnConfirm = view.findViewById(R.id.btnConfirm);
        Button btnCancel = view.findViewById(R.id.btnCancel);
        final RadioGroup radioGroup = view.findViewById(R.id.radioGroup);
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 5, 0, 5);

        Log.i(TAG, "showDatesDialog: " + new Gson().toJson(suggestNewTimes));
        for (int i = 0; i < suggestNewTimes.size(); i++) {
            RadioButton radioButton = new RadioButton(parentActivity);
            // The label order is weekday, the raw suggested date, a dash, then the time as
            // formatted by timeFormatAmPm.
            radioButton.setText(DateTimeUtils.dayOfWeek(suggestNewTimes.get(i).getSuggestDate()) + " " + suggestNewTimes.get(i).getSuggestDate() + " - " + DateTimeUtils.timeFormatAmPm(suggestNewTimes.get(i).getSuggestTime()));
            // The button's view id is the suggestion id, so these ids come from the response data
            // rather than from generated view ids.
            radioButton.setId(suggestNewTimes.get(i).getSuggestId());
            radioButton.setGravity(2);
            radioButton.setLayoutParams(layoutParams);
            radioGroup.addView(radioButton);
        }

        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Maps the checked button back to its suggestion by child index, relying on the loop
            // having added buttons in list order. For example, checking the second button reads
            // suggestNewTimes.get(1).getSuggestId().
            suggestId = suggestNewTimes.get(radioGroup.indexOfChild(radioGroup.findViewById(radioGroup.getCheckedRadioButtonId()))).getSuggestId();
        });
        dialogBuilder.setView(view);
        AlertDialog dialog = dialogBuilder.create();
        dialog.setCancelable(true);
        btnCancel.setOnClickListener(v -> {
            dialog.cancel();
        });
        btnConfirm.setOnClickListener(v -> {
            // With no pick, suggestId is still 0 and only the choose_date toast appears. A
            // suggestion whose own id is 0 is treated the same way.
            if (suggestId != 0) {
                viewModel.submitAnotherDate(suggestId, reservationId).observe(ordersFragment, baseResponse -> {
                    // A failed call or a false status leaves the dialog open with no message. Only
                    // a true status shows newTimeSet, marks the row done and closes the dialog.
                    if (baseResponse.getThrowable() == null) {
                        if (baseResponse.getStatus().equals(true)) {
                            Toast.makeText(parentActivity, parentActivity.getResources().getString(R.string.newTimeSet), Toast.LENGTH_SHORT).show();
                            myCurrentOrdersAdapter.setOrderDone(position);
                            dialog.cancel();
                        }
                    }
                });
            } else
                Toast.makeText(parentActivity, parentActivity.getString(R.string.choose_date), Toast.LENGTH_SHORT).show();
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Asks yes or no before cancelling order_id without a reason, then removes the row at position
     * on success.
     */
    void cancelOrderConfirm(int order_id, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
        builder.setTitle(ordersFragment.getResources().getString(R.string.cancel_order));
        builder.setMessage(ordersFragment.getResources().getString(R.string.cancel_order_confirmation));
        builder.setPositiveButton(ordersFragment.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                viewModel.cancelOrder(
                        order_id).observe(
                        ordersFragment, baseResponse -> {
                            // A failed call is silent. A false status shows the server message in
                            // a message dialog and leaves the row in place.
                            if (baseResponse.getThrowable() != null) return;
                            if (!baseResponse.getStatus()) {
                                CustomMethods.messageDialog(parentActivity, baseResponse.getMessage());
                                return;
                            }
                            dialog.dismiss();
                            myCurrentOrdersAdapter.removeFromList(position);
                        }
                );
            }
        });
        builder.setNegativeButton(ordersFragment.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Shows the reason passed in and offers two outcomes: Back records the client as satisfied and
     * removes the row, and Report switches to the report dialog.
     */
    void cancelReasonDialog(int reservationId, String reason, int position) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(parentActivity);
        LayoutInflater inflater = parentActivity.getLayoutInflater();
        final View _view = inflater.inflate(R.layout.dialog_refuse_reason, null);
        alertDialog.setView(_view);
        final AlertDialog _dialog = alertDialog.create();
        _dialog.setCancelable(true);
        _dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button btnBack = _view.findViewById(R.id.btnBack);
        Button btnReport = _view.findViewById(R.id.btnReport);
        TextView txt = _view.findViewById(R.id.tvRefuseReason);
        txt.setText(reason);

        btnBack.setOnClickListener(v -> {
            _dialog.cancel();
            // The same reason string shown in the dialog is sent with makeSatisfied. A throwable
            // or a false status does nothing visible, while true shows a fixed toast and removes
            // the row at position.
            viewModel.makeSatisfied(reservationId, reason).observe(ordersFragment, baseResponse -> {
                if (baseResponse.getThrowable() != null) return;
                if (baseResponse.getStatus()) {
                    Toast.makeText(parentActivity, "تم ارسال الاقتناع", Toast.LENGTH_SHORT).show();
                    _dialog.cancel();
                    myCurrentOrdersAdapter.removeFromList(position);
                }
            });
        });
        btnReport.setOnClickListener(v -> {
            // Closes this dialog before opening the report one, so only one of them is on screen.
            // The report path never changes the adapter row.
            _dialog.cancel();
            showReportDialog(reservationId);
        });
        _dialog.show();
    }

    /**
     * Sends a complaint about reservationId with a non-empty trimmed body and never changes the
     * order list.
     */
    void showReportDialog(int reservationId) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(parentActivity);
        LayoutInflater inflater = parentActivity.getLayoutInflater();
        final View _view = inflater.inflate(R.layout.dialog_report_dialog, null);
        alertDialog.setView(_view);
        final AlertDialog _dialog = alertDialog.create();
        _dialog.setCancelable(true);
        _dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        EditText etReportBody = _view.findViewById(R.id.etReportBody);
        Button btnSend = _view.findViewById(R.id.btnSend);
        Button btnBack = _view.findViewById(R.id.btnBack);

        btnBack.setOnClickListener(v -> {
            _dialog.cancel();
        });
        btnSend.setOnClickListener(v -> {
            // A body of only whitespace gets the cant_send_empty_report error, and no request is
            // made.
            if (etReportBody.getText().toString().trim().isEmpty())
                CustomMethods.setError(etReportBody, ordersFragment.getResources().getString(R.string.cant_send_empty_report));
            else {
                viewModel.ManagementReport(reservationId, etReportBody.getText().toString().trim())
                        .observe(ordersFragment, baseResponse -> {
                            // A failed call shows nothing and keeps the dialog. A false status
                            // shows a fixed error toast and keeps the dialog open for a retry,
                            // while true closes it with a fixed confirmation toast.
                            if (baseResponse.getThrowable() == null) {
                                if (baseResponse.getStatus()) {
                                    _dialog.cancel();
                                    Toast.makeText(parentActivity, "تم ارسال الاعتراض ", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(parentActivity, "حدث خطأ", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });
        _dialog.show();
    }

    /**
     * Collects a required reason and cancels orderId with it, marking the row at position
     * cancelled. The parameter order is position then id, the reverse of cancelOrderConfirm.
     */
    void refuseReasonDialog(int position, int orderId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
        LayoutInflater inflater = parentActivity.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_refuse_reason_provider, null);

        builder.setView(view);
        final AlertDialog dialog = builder.create();
        final EditText etReason = view.findViewById(R.id.etRefuseReason);
        Button btnSend = view.findViewById(R.id.btnSend);
        FrameLayout progressFrame = view.findViewById(R.id.progressFrame);

        btnSend.setOnClickListener(v -> {
            if (etReason.getText().toString().trim().isEmpty())
                CustomMethods.setError(etReason, ordersFragment.getResources().getString(R.string.insert_refuse_reason));
            else {
                // While the request runs, the progress frame replaces Send, so Send can't be
                // tapped again until the response arrives and restores it.
                progressFrame.setVisibility(View.VISIBLE);
                btnSend.setVisibility(View.GONE);
                CustomMethods.hideSoftKeyboard(parentActivity);
                // The reason is kept untrimmed here and trimmed at each use, so the server and the
                // adapter receive the same text.
                String reason = etReason.getText().toString();
                viewModel.cancelOrder(orderId, reason.trim())
                        .observe(ordersFragment, baseResponse -> {
                            // A failed call or a false status restores Send and keeps the dialog
                            // open. Success closes the dialog and marks the row cancelled with
                            // the trimmed reason.
                            progressFrame.setVisibility(View.GONE);
                            btnSend.setVisibility(View.VISIBLE);
                            if (baseResponse.getThrowable() != null) return;
                            if (!baseResponse.getStatus()) {
                                CustomMethods.messageDialog(parentActivity, baseResponse.getMessage());
                                return;
                            }
                            dialog.cancel();
                            myCurrentOrdersAdapter.setOrderCancel(position, reason.trim());
                        });
            }
        });
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The close icon cancels the dialog without sending anything.
        view.findViewById(R.id.ivClose).setOnClickListener(v -> {
            dialog.cancel();
        });
        dialog.show();
    }
}
