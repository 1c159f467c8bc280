/*
 * Lets the user choose how to pay for a reservation whose prices arrive as the serializable
 * argument "reservationModel". Electronic payment replaces this screen with PaymentViewkFragment,
 * passing the reservation id and the normal price. Pay on delivery opens a dialog with a price
 * breakdown; its button sends the order through PaymentMethodsViewModel and watches the returned
 * LiveData. On success a completion dialog stores an "orders" flag and finishes the host activity.
 * The host's fromPaymentFragment flag is true while this view exists and is cleared in
 * onDestroyView.
 */
package com.cyrilio.mutakamil.ui.fragments.payment_fragment;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.models.reservation.ReservationPricesModel;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.ui.fragments.PaymentViewkFragment;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.google.gson.Gson;

public class PaymentMethodsFragment extends Fragment {

    private static final String TAG = "PaymentMethodsFragment";
    private PaymentMethodsViewModel viewModel;
    private MainActivity parentActivity;
    private ReservationPricesModel pricesModel;
    private AlertDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_methods, container, false);
        // Binding must follow inflation, because it looks up the two payment rows in this view and
        // routes their clicks to onViewClicked.
        ButterKnife.bind(this, view);
        // The cast throws ClassCastException if the host activity is not a MainActivity; every
        // later dialog and navigation uses this reference.
        parentActivity = ((MainActivity) getActivity());
        // The ViewModel is scoped to this fragment, so it outlives configuration changes; the
        // token falls back to an empty string when none is stored.
        viewModel = ViewModelProviders.of(this).get(PaymentMethodsViewModel.class);
        viewModel.setUserToken(PreferencesManager.getInstance(requireContext()).get("userToken", ""));
        parentActivity.setFromPaymentFragment(true);
        setLoadingDialog();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both click paths dereference pricesModel, so the arguments must hold a
        // ReservationPricesModel under this key; requireArguments throws if the fragment has no
        // arguments bundle.
        pricesModel = (ReservationPricesModel) requireArguments().getSerializable("reservationModel");
    }

    @OnClick({R.id.ll_electronicPayment, R.id.ll_payOnDelivery})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_electronicPayment:
                openPaymentMoyasar();
                break;

            case R.id.ll_payOnDelivery:
                deliverDialog();
                break;
        }
    }

    private void observeServices() {

    }

    /**
     * Builds a non-cancelable loading dialog with a transparent window background and keeps it in
     * loadingDialog without showing it.
     */
    private void setLoadingDialog(){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(parentActivity);
        LayoutInflater inflater = parentActivity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_loading, null);
        dialogBuilder.setView(dialogView);

        loadingDialog = dialogBuilder.create();
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(false);
    }

    /**
     * Builds the pay-on-delivery dialog, fills its price rows from pricesModel and preferences,
     * and wires the proceed and close buttons.
     */
    private void deliverDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(parentActivity);
        LayoutInflater inflater = parentActivity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_pay_on_delivery, null);
        dialogBuilder.setView(dialogView);

        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setCancelable(false);

        Log.d(TAG, "deliverDialog: "+new Gson().toJson(pricesModel));

        TextView tv_total = dialogView.findViewById(R.id.tv_total);
        TextView tv_total_premium = dialogView.findViewById(R.id.tv_vat);
        TextView tv_totalPremium_afterVat = dialogView.findViewById(R.id.tvAfterVat);
        TextView tv_totalAfterDiscount = dialogView.findViewById(R.id.tv_totalAfterDiscount);
        TextView tv_taxNumber = dialogView.findViewById(R.id.tv_taxNumber);
        TextView tvOnDeliverAdds = dialogView.findViewById(R.id.tvOnDeliverAdds);
        TextView afterVatTv = dialogView.findViewById(R.id.textView3);
        TextView vat = dialogView.findViewById(R.id.textView30);
        TextView vatCurrency = dialogView.findViewById(R.id.vatRs);
        TextView afterDiscount = dialogView.findViewById(R.id.textView4);
        TextView afterDiscount2 = dialogView.findViewById(R.id.textView18);

        ImageView iv_close = dialogView.findViewById(R.id.iv_close);
        // Example: priceNormal 100 and vatValue 15 give 115; a discount of 10 shows 105, while a
        // discount of 0 hides all three after-discount views.
        double totalVat = 0;
        double totalAfterDiscount = 0;
        totalVat = pricesModel.getVatValue();
        totalAfterDiscount = pricesModel.getPriceNormal() + totalVat;
        if (pricesModel.getDiscountValue() != 0) {

            totalAfterDiscount = totalAfterDiscount - pricesModel.getDiscountValue();
            tv_totalAfterDiscount.setText(String.valueOf(totalAfterDiscount));
        } else {
            afterDiscount.setVisibility(View.GONE);
            afterDiscount2.setVisibility(View.GONE);
            tv_totalAfterDiscount.setVisibility(View.GONE);
        }

        // With no stored "added_value" the default 0 applies, so the VAT rows stay hidden until
        // that preference is set to a non-zero value.
        if (PreferencesManager.getInstance(requireActivity()).get("added_value", 0) == 0){
            vat.setVisibility(View.GONE);
            tv_total_premium.setVisibility(View.GONE);
            tv_totalPremium_afterVat.setVisibility(View.GONE);
            vatCurrency.setVisibility(View.GONE);
            afterVatTv.setVisibility(View.GONE);
        }

        // The texts are set even when their views are hidden, so visibility alone decides what the
        // user sees.
        tv_totalPremium_afterVat.setText(pricesModel.getPriceAfterVat()+" "+ getString(R.string.sr));

        tvOnDeliverAdds.setText("سيتم اضافة "+PreferencesManager.getInstance(parentActivity).get("cash_adds","")+" ريال الى الطلب ");
        tv_total.setText(String.valueOf(pricesModel.getPriceNormal()));
        tv_total_premium.setText(pricesModel.getVatPercent()+ " %" + " = " + String.valueOf(pricesModel.getVatValue()));
        // When no tax number is stored, the literal text "null" is displayed.
        tv_taxNumber.setText(PreferencesManager.getInstance(parentActivity).get("tax_number", "null"));

        Button btn_proceed = dialogView.findViewById(R.id.btn_proceed);
        btn_proceed.setOnClickListener(view -> {
            // Hiding the button while the request is in flight keeps a second tap from sending a
            // duplicate order.
            btn_proceed.setVisibility(View.INVISIBLE);
            Log.d(TAG, "deliverDialog: "+new Gson().toJson(pricesModel));
            // Each tap creates and observes a new LiveData tied to this fragment's lifecycle; the
            // amount sent is priceNormal, not the VAT-inclusive total.
            viewModel.onDeliverPayment(pricesModel.getPriceNormal(), pricesModel.getReservationId(), "on_deliver").observe(this, baseResponse -> {
                btn_proceed.setVisibility(View.VISIBLE);
                // A non-null throwable means the request failed, wrapped by the ViewModel;
                // otherwise the server's status flag decides between success and its message.
                if (baseResponse.getThrowable() == null) {
                    btn_proceed.setVisibility(View.VISIBLE);
                    if (baseResponse.getStatus()) {
                        Log.i(TAG, "bankTransactionDialog: Tur");
                        // The delivery dialog is closed before the completion dialog opens, so
                        // only one dialog is on screen.
                        alertDialog.cancel();
                        reserveCompletedDialog();
                    } else {
                        CustomMethods.messageDialog(parentActivity, baseResponse.getMessage());
                    }
                } else {
                    Log.i(TAG, "bankTransactionDialog: Error " + baseResponse.getThrowable().toString());
                    CustomMethods.messageDialog(parentActivity, baseResponse.getThrowable().toString());
                }
            });
        });

        // The final cancelable setting is true, so the back key also dismisses this dialog.
        alertDialog.setCancelable(true);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        iv_close.setOnClickListener(view -> {
            alertDialog.cancel();
        });
    }

    /**
     * The completion dialog cannot be dismissed; its only exit is the button, which stores
     * "orders" = true and then finishes the host activity.
     */
    private void reserveCompletedDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(parentActivity);
        LayoutInflater inflater = parentActivity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_successfully_done, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);

        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setCancelable(false);

        Button btn_goToHome = dialogView.findViewById(R.id.btn_goToMyOrders);
        btn_goToHome.setOnClickListener(view -> {
            PreferencesManager.getInstance(requireActivity()).put("orders", true);
            requireActivity().finish();
            alertDialog.cancel();
        });
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    @Override
    public void onDestroyView() {
        // The flag set in onCreateView is cleared before the view is torn down.
        parentActivity.setFromPaymentFragment(false);
        super.onDestroyView();
    }

    /**
     * Hands the reservation id as "id" and the normal price as "money" to PaymentViewkFragment
     * through the activity's fragment replacer.
     */
    void openPaymentMoyasar() {
        Bundle bundle = new Bundle();
        bundle.putInt("id", pricesModel.getReservationId());
        bundle.putDouble("money", pricesModel.getPriceNormal());
        parentActivity.getFragmentsReplacer().replaceFragment(new PaymentViewkFragment(), bundle);
    }
}
