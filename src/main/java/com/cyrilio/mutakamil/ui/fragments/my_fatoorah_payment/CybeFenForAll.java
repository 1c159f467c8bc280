/*
 * Builds the payment screen in onCreateView. It binds the layout, sets up a three-column grid of
 * methods, configures the payment SDK singleton, reads the amount from the arguments and asks the
 * SDK to initiate a payment in SAR, then fills the adapter with the methods it returns. Tapping a
 * method stores its id through the adapter callback. Continue executes the payment with that id
 * and the same amount. On success the SDK response is serialized to JSON and returned to the host
 * activity as its result, and the activity finishes; failures are only logged.
 */
package com.cyrilio.mutakamil.ui.fragments.my_fatoorah_payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.adapters.PaymentMethodsAdapter;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.google.gson.Gson;
import com.cybefen.sdk.model.executepayment.MFExecutePaymentRequest;
import com.cybefen.sdk.model.initiatepayment.MFInitiatePaymentRequest;
import com.cybefen.sdk.model.initiatepayment.MFInitiatePaymentResponse;
import com.cybefen.sdk.views.MFResult;
import com.cybefen.sdk.views.MFSDK;

import kotlin.Unit;

/**
 * Lists CybeFen payment methods for an amount passed in the arguments. On a successful payment,
 * it hands the result back to the host activity.
 */
public class CybeFenForAll extends Fragment {
    private static final String TAG = "CybeFenForAll";

    @BindView(R.id.rvPaymentMethods)
    RecyclerView rvPaymentMethods;
    @BindView(R.id.btnContinue)
    Button btnContinue;

    private PaymentMethodsAdapter methodsAdapter;
    /**
     * Zero means no method has been picked yet; onViewClicked does nothing until the adapter
     * callback replaces it.
     */
    private int paymentMethod = 0;

    /**
     * Read from the arguments in onCreateView and reused by the execute request, so initiation and
     * execution use the same amount.
     */
    private double moneyPaid = 0;
    private int reservation_id = 0;
    private int paymentType;

    private MainActivity parentActivity;

    private CybeFenForAllViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_fatoorah_for_all, container, false);
        ButterKnife.bind(this, view);

        // Must run before setRecyclerView, which passes parentActivity to the layout manager and
        // the adapter.
        parentActivity = (MainActivity) getActivity();

        // The adapter has to exist before the initiatePayment callback calls setMethodsModels on
        // it.
        setRecyclerView();

        // The SDK is configured on its shared singleton each time the view is created, before any
        // payment call is made.
        MFSDK.INSTANCE.init("https://apitest.cybefen.com/", "YOUR_CYBEFEN_API_TOKEN");
        MFSDK.INSTANCE.setUpActionBar("Payment", R.color.grayLight, R.color.colorPrimary, true);

        // getArguments must be non-null here or these reads throw; each missing key falls back to
        // 0, and an amount of 0 is still sent to the SDK.
        paymentType = getArguments().getInt("payment_type", 0);
        moneyPaid = getArguments().getDouble("moneyPaid", 0);
        reservation_id = getArguments().getInt("reservation_id", 0);

        MFInitiatePaymentRequest paymentRequest = new MFInitiatePaymentRequest(moneyPaid, "SAR");
        paymentRequest.setCurrencyIso("SAR");

        // The lambda returns Unit because the SDK callback is a Kotlin function type. Only a
        // Success fills the grid; a Fail leaves it empty and is only logged.
        MFSDK.INSTANCE.initiatePayment(paymentRequest, "ar", result -> {
            if (result instanceof MFResult.Success) {
                MFInitiatePaymentResponse paymentResponse = (MFInitiatePaymentResponse) ((MFResult.Success) result).getResponse();
                Log.i(TAG, "onCreateView: " + new Gson().toJson(paymentResponse));
                methodsAdapter.setMethodsModels(paymentResponse.getPaymentMethods());
            } else if (result instanceof MFResult.Fail) {
                Log.d(TAG, "Error: " + new Gson().toJson(((MFResult.Fail) result).getError()));
            }
            return Unit.INSTANCE;
        });

        return view;
    }

    private void setRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(parentActivity, 3);
        methodsAdapter = new PaymentMethodsAdapter(parentActivity);
        rvPaymentMethods.setLayoutManager(layoutManager);
        rvPaymentMethods.setAdapter(methodsAdapter);

        // The adapter reports the chosen method id, and the last selection wins.
        methodsAdapter.setSelectPaymentMethod(id -> paymentMethod = id);
    }

    @OnClick(R.id.btnContinue)
    public void onViewClicked() {
        if (paymentMethod != 0) {
            // Pairs the chosen method id with the amount read from the arguments; the display
            // currency is SAR, matching the initiation request.
            MFExecutePaymentRequest request = new MFExecutePaymentRequest(paymentMethod, moneyPaid);
            request.setDisplayCurrencyIso("SAR");

            MFSDK.INSTANCE.executePayment(parentActivity, request, "en", (invoiceId, result) -> {
                if (result instanceof MFResult.Success) {
                    Object mfURLModel = ((MFResult.Success) result).getResponse();
                    Log.d(TAG, " Execute Response: " + new Gson().toJson(mfURLModel));

                    Intent intent = new Intent();
                    // The host gets RESULT_OK with the SDK response as JSON under "result_data".
                    // On a Fail nothing else happens, so the user stays on this screen and can
                    // choose again.
                    intent.putExtra("result_data", new Gson().toJson(mfURLModel));
                    parentActivity.setResult(Activity.RESULT_OK, intent);
                    parentActivity.finish();

                } else if (result instanceof MFResult.Fail) {
                    Log.d(TAG, "Execute Error: " + new Gson().toJson(((MFResult.Fail) result).getError()));

                }

                // The invoice id is logged for both outcomes.
                Log.d(TAG, "invoiceId: " + invoiceId);
                return Unit.INSTANCE;
            });
        }
    }
}
