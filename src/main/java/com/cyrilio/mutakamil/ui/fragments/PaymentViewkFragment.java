/*
 * Runs an electronic payment inside a WebView and reports the outcome to the server. The WebView
 * opens a payment URL built from the "id" argument and the stored user token. Its client watches
 * each navigation. A URL containing "info" triggers onDeliverPayment with the "money" and "id"
 * arguments, and a server success opens a completion dialog. A URL containing "failed" shows a
 * toast and goes back. The completion dialog's button stores an "orders" flag in preferences and
 * finishes the activity.
 */
package com.cyrilio.mutakamil.ui.fragments;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.databinding.FragmentPaymentViewkBinding;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.ui.fragments.serviceProviderProfile.PaymentKViewModel;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.utils.PreferencesManager;

public class PaymentViewkFragment extends Fragment {

    private static final String TAG = "PaymentViewkFragment";

    private MainActivity parentActivity;
    private PaymentKViewModel viewModel;
    FragmentPaymentViewkBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken in onCreate so the WebView callbacks and the dialog have an activity to use.
        parentActivity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_viewk,container,false);

        viewModel = ViewModelProviders.of(this).get(PaymentKViewModel.class);

        // An empty string is the default when no token was saved; the same value goes to the view
        // model and into the payment URL.
        String userToken = PreferencesManager.getInstance(requireContext()).get("userToken", "");
        viewModel.setUserToken(userToken);

        // The arguments bundle must be present; missing keys give 0 for "id" and 0.0 for "money".
        int id = getArguments().getInt("id");
        double money = getArguments().getDouble("money");

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Because "info" is checked first, a URL containing both "info" and "failed"
                // follows the success branch.
                String url = request.getUrl().toString();
                binding.webView.loadUrl(url);
                // The payment page redirects to an "info" URL on success and a "failed" URL otherwise
                if(url.contains("info")){
                    // The observer is tied to the view lifecycle, so a server reply that arrives
                    // after the view is destroyed is not delivered.
                    viewModel.onDeliverPayment(money,id,"e_payment").observe(getViewLifecycleOwner(),baseResponse -> {
                        if(baseResponse.getThrowable() == null){
                            if(baseResponse.getStatus()){
                                reserveCompletedDialog();
                            } else {
                                // Only the first entry of the error list is shown, so the list is
                                // expected to be non-empty when status is false.
                                CustomMethods.messageDialog(parentActivity,baseResponse.getError().get(0).toString());
                            }
                        }else {
                            Log.i(TAG, "bankTransactionDialog: Error " + baseResponse.getThrowable().toString());
                        }
                    });
                } else if(url.contains("failed")){
                    Toast.makeText(parentActivity, "يرجي المحاوله مره اخري ", Toast.LENGTH_SHORT).show();
                    parentActivity.onBackPressed();
                }
                // Returning false lets the WebView carry on with the navigation itself.
                return false;
            }
        });

        // The token is appended as a query parameter; the log line below prints only the part
        // before it.
        binding.webView.loadUrl("https://payments.example/api/v1/epay/"+id +"?api_token="+userToken);
        Log.d(TAG, "url is : " + "https://payments.example/api/v1/epay/"+id);
        return binding.getRoot();
    }

    private void reserveCompletedDialog(){
        // The dialog cannot be dismissed by back press or by an outside tap, so the button is the
        // only way out.
        final android.app.AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
        final View view = parentActivity.getLayoutInflater().inflate(R.layout.dialog_successfully_done, null);
        builder.setView(view);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);

        Button btnOrder = view.findViewById(R.id.btn_goToMyOrders);
        btnOrder.setOnClickListener(v -> {
            // The "orders" flag is written before finishing, so it is stored before the activity
            // goes away.
            PreferencesManager.getInstance(requireActivity()).put("orders",true);
            requireActivity().finish();
            dialog.cancel();
        });

        // A transparent window background lets only the inflated layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
    }
}
