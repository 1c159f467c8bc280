/*
 * Shows a wallet balance passed in through the fragment arguments, above a list of wallet
 * transactions fetched through WalletViewModel. onCreateView binds the views and fills in the
 * balance text. onViewCreated then sets the title, builds the list and its adapter, and picks
 * which transaction request to observe from the stored user type. Both fetch methods feed the same
 * adapter, so prepareRecyclerView must run before either observer can fire. A failed call shows a
 * toast and writes a log line; a false status shows the server message in the no-data text
 * instead.
 */
package com.cyrilio.mutakamil.ui.fragments.paymentStatement;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.adapters.MyWalletPaymentStatementAdapter;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.wallet.WalletTransaction;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.cyrilio.mutakamil.viewModels.home.WalletViewModel;

import java.util.List;

public class MyWalletPaymentStatementFragment extends Fragment {

    /**
     * Tag for the debug lines written when a fetch fails.
     */
    private static final String TAG = "MyWalletPaymentState";
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvPaymentStatement)
    RecyclerView rvPaymentStatement;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.tvBalance)
    TextView tvBalance;


    private MainActivity parentActivity;
    private WalletViewModel viewModel;
    private MyWalletPaymentStatementAdapter adapter;
    /**
     * Text shown in tvBalance; it becomes "0" when there are no arguments or the "walletBalance"
     * key is absent.
     */
    private String walletBalance = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_wallet_payment_statement, container, false);
        // Binding fills the annotated view fields; without it, tvBalance below would still be
        // null.
        ButterKnife.bind(this, view);

        // The cast assumes the host is MainActivity; any other host throws ClassCastException
        // here.
        parentActivity = (MainActivity) getActivity();

        if (getArguments() != null) {
            walletBalance = getArguments().getString("walletBalance", "0");
        } else {
            walletBalance = "0";
        }
        tvBalance.setText(walletBalance);


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Relies on parentActivity having been set in onCreateView, which runs before this method.
        parentActivity.getFragmentsReplacer().setFragmentTitle(view, getString(R.string.wallet_payment_statement));

        prepareRecyclerView();

        viewModel = ViewModelProviders.of(this).get(WalletViewModel.class);
        // When no token is saved, null is passed through to the view model as is.
        viewModel.setUserToken(PreferencesManager.getInstance(parentActivity).get("userToken", null));

        // The type defaults to "visitor"; that value, or any other besides "client" and
        // "provider", matches no case, so no request is made and the list stays empty.
        String type = PreferencesManager.getInstance(parentActivity).get("type", "visitor");

        switch (type) {
            case "client":
                getClientWalletPaymentStatement();
                break;
            case "provider":
                getProviderWalletPaymentStatement();
                break;
        }
    }

    private void getClientWalletPaymentStatement() {
        // The observer is bound to the view lifecycle, so it stops receiving updates once the
        // fragment's view is destroyed.
        viewModel.getClientWalletTransactions().observe(getViewLifecycleOwner(), new Observer<BaseResponse<List<WalletTransaction>>>() {
            @Override
            public void onChanged(BaseResponse<List<WalletTransaction>> getData) {
                // A non-null throwable means the call itself failed, so status and data are not
                // read.
                if (getData.getThrowable() == null) {
                    if (getData.getStatus()) {
                        // A successful response hands the whole list to the adapter.
                        adapter.setTransactions(getData.getData());
                    } else {
                        // The no-data text is only ever made visible here; a later successful
                        // response does not hide it again.
                        tvNoData.setVisibility(View.VISIBLE);
                        tvNoData.setText(getData.getMessage());
                    }

                } else {
                    Toast.makeText(parentActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    Log.d(TAG, "onChanged: client throw: " + getData.getThrowable());
                }
            }
        });
    }

    private void getProviderWalletPaymentStatement() {
        // Handled the same way as the client call; only the view-model method and the log text
        // differ.
        viewModel.getProviderWalletTransactions().observe(getViewLifecycleOwner(), new Observer<BaseResponse<List<WalletTransaction>>>() {
            @Override
            public void onChanged(BaseResponse<List<WalletTransaction>> getData) {
                if (getData.getThrowable() == null) {
                    if (getData.getStatus()) {
                        adapter.setTransactions(getData.getData());
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                        tvNoData.setText(getData.getMessage());
                    }

                } else {
                    Toast.makeText(parentActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    Log.d(TAG, "onChanged: provider throw: " + getData.getThrowable());
                }
            }
        });
    }

    private void prepareRecyclerView() {
        // Vertical and not reversed, so the first transaction in the list is drawn at the top.
        rvPaymentStatement.setLayoutManager(new LinearLayoutManager(parentActivity, LinearLayoutManager.VERTICAL, false));
        // Tells RecyclerView that changes to its items do not change its own size, so it can skip
        // a layout pass on updates.
        rvPaymentStatement.setHasFixedSize(true);
        adapter = new MyWalletPaymentStatementAdapter(parentActivity);
        rvPaymentStatement.setAdapter(adapter);
    }

}
