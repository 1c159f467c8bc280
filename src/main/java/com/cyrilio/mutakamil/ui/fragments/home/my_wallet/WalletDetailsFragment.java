/*
 * Shows the wallet balance and a list of wallet transactions fetched through MyWalletViewModel,
 * and lets the user act on one transaction at a time. The fragment owns one ArrayList that the
 * adapter also holds, so refreshes and status changes change that list in place and then notify
 * the adapter. onCreateView must bind the views and build the RecyclerView before the first fetch,
 * because the response observer writes into walletTransactions and walletDataAdapter. Row clicks
 * arrive through the adapter's callback interface and open a confirmation dialog that calls the
 * view model; on success only the tapped row's status string is changed locally, with no reload.
 */
package com.cyrilio.mutakamil.ui.fragments.home.my_wallet;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.adapters.WalletDataAdapter;
import com.cyrilio.mutakamil.models.wallet.WalletTransaction;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.utils.CustomMethods;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the adapter's click listener in setRecyclerView, so the adapter's cashBack and
 * convertToPoints callbacks land here with a position into walletTransactions.
 */
public class WalletDetailsFragment extends Fragment implements WalletDataAdapter.WalletTransactionsClicks {

    @BindView(R.id.tvCurrentBalance)
    TextView tvCurrentBalance;
    @BindView(R.id.rvWalletTransactions)
    RecyclerView rvWalletTransactions;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    private MainActivity parentActivity;
    /**
     * Obtained from the hosting activity's ViewModelProvider, so this instance is shared at
     * activity scope rather than tied to this fragment.
     */
    private MyWalletViewModel viewModel;
    /**
     * The same list instance is handed to the adapter, so it must be changed with clear and addAll
     * and never reassigned, or the adapter would keep showing the old list.
     */
    private List<WalletTransaction> walletTransactions;
    private WalletDataAdapter walletDataAdapter;
    /**
     * Page number sent with each transactions request; in this fragment it is only ever set to 1,
     * at declaration and on pull-to-refresh.
     */
    private int page = 1;
    /**
     * Compared for exact equality with the server's cash-back message to decide whether to show
     * the localized success toast; any other text, or a null message, shows no toast.
     */
    private final static String SUCCESS_MESSAGE = "تم ارسال رساله باسترجاع الرصيد";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet_details, container, false);
        // Fills the @BindView fields through WalletDetailsFragment_ViewBinding; they stay null
        // until this runs.
        ButterKnife.bind(this, view);
        parentActivity = (MainActivity) getActivity();
        // Must run before getTransactions so the list and adapter exist when the first response
        // arrives.
        setRecyclerView();
        viewModel = ViewModelProviders.of(parentActivity).get(MyWalletViewModel.class);
        getTransactions();
        // Empties the shared list, drops cached row views and notifies the adapter before
        // refetching page 1, so the new rows are appended to an empty list instead of after the
        // old ones.
        swipeRefresh.setOnRefreshListener(() -> {
            walletTransactions.clear();
            rvWalletTransactions.getRecycledViewPool().clear();
            walletDataAdapter.notifyDataSetChanged();
            page = 1;
            getTransactions();
        });
        return view;
    }

    private void setRecyclerView() {
        walletTransactions = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(parentActivity);
        walletDataAdapter = new WalletDataAdapter(getContext(), walletTransactions);
        walletDataAdapter.setTransactionsClicks(this);
        rvWalletTransactions.setLayoutManager(layoutManager);
        rvWalletTransactions.setAdapter(walletDataAdapter);
    }

    /**
     * Asks the view model for the current page and observes the returned LiveData with this
     * fragment as lifecycle owner. The refresh spinner is stopped on every outcome, but the
     * balance and rows change only when there is no throwable and the status is true; otherwise
     * the list stays as it was, which is empty right after a refresh.
     */
    private void getTransactions() {
        viewModel.walletTransactions(page).observe(this, response -> {
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
            if (response.getThrowable() == null) {
                if (response.getStatus()) {
                    tvCurrentBalance.setText(String.valueOf(response.getWallet()));
                    // Appends rather than replaces, so a refresh depends on the list having been
                    // cleared first.
                    walletTransactions.addAll(response.getData());
                    walletDataAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void cashBack(int position) {
        cashBackDialog(position);
    }

    @Override
    public void convertToPoints(int position) {
        covertToPointsDialog(position);
    }

    /**
     * Confirm hides itself while the request runs, which stops repeat taps, and is made visible
     * again on every outcome. Only a successful response marks the row convert_to_points, redraws
     * the list, toasts the server message and closes the dialog; a failure leaves the dialog open
     * for another try.
     */
    private void covertToPointsDialog(int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
        View view = getLayoutInflater().inflate(R.layout.dialog_switch_to_points_confirm, null);

        Button btnConfirm = view.findViewById(R.id.btnConfirm);
        Button btnCancel = view.findViewById(R.id.btnCancel);

        builder.setView(view);
        AlertDialog dialog = builder.create();

        btnConfirm.setOnClickListener(v -> {
            btnConfirm.setVisibility(View.INVISIBLE);
            // The transaction is looked up by position when Confirm is tapped, not when the dialog
            // opened, so this assumes the list has not been refreshed in between.
            viewModel.convertToPoints(walletTransactions.get(position).getTransactionId()).observe(this, response -> {
                if (response.getThrowable() == null) {
                    if (response.getStatus()) {
                        btnConfirm.setVisibility(View.VISIBLE);
                        walletTransactions.get(position).setTransaction_status("convert_to_points");
                        walletDataAdapter.notifyDataSetChanged();
                        Toast.makeText(parentActivity, response.getMessage(), Toast.LENGTH_SHORT).show();
                        dialog.cancel();
                    } else {
                        btnConfirm.setVisibility(View.VISIBLE);
                    }
                } else {
                    btnConfirm.setVisibility(View.VISIBLE);
                }
            });

        });

        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // Clears the window background so only the inflated layout's own background shows around
        // the dialog.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Follows the points dialog's pattern and adds a required text field: an empty or
     * whitespace-only entry only sets an error and sends nothing. Otherwise the trimmed text is
     * sent with the transaction id, and on success the row becomes account_recovery and the dialog
     * closes.
     */
    private void cashBackDialog(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
        View view = getLayoutInflater().inflate(R.layout.dialog_cash_back, null);

        Button btnConfirm = view.findViewById(R.id.btnConfirm);
        Button btnCancel = view.findViewById(R.id.btnCancel);
        EditText etRecoverWay = view.findViewById(R.id.etRecoverWay);

        builder.setView(view);

        AlertDialog dialog = builder.create();

        btnConfirm.setOnClickListener(v -> {
            if (etRecoverWay.getText().toString().trim().isEmpty()) {
                CustomMethods.setError(etRecoverWay, getString(R.string.insertCashBackWay));
            } else {
                CustomMethods.hideSoftKeyboard(parentActivity);
                btnConfirm.setVisibility(View.INVISIBLE);
                viewModel.cashBack(walletTransactions.get(position).getTransactionId(), etRecoverWay.getText().toString().trim()).observe(this, response -> {
                    if (response.getThrowable() == null) {
                        if (response.getStatus()) {
                            btnConfirm.setVisibility(View.VISIBLE);
                            walletTransactions.get(position).setTransaction_status("account_recovery");
                            walletDataAdapter.notifyDataSetChanged();
                            // The toast shows a localized string, not the server text, and only on
                            // an exact match with SUCCESS_MESSAGE; the row update and the dialog
                            // close happen whether or not it matches.
                            if (response.getMessage() != null) {
                                if (response.getMessage().equals(SUCCESS_MESSAGE)) {
                                    Toast.makeText(parentActivity, getString(R.string.requestSentSuccessfully), Toast.LENGTH_SHORT).show();
                                }
                            }
                            dialog.cancel();
                        } else {
                            btnConfirm.setVisibility(View.VISIBLE);
                        }
                    } else {
                        btnConfirm.setVisibility(View.VISIBLE);
                    }
                });
            }

        });

        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }
}
