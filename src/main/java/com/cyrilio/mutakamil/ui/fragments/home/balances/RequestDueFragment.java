/*
 * Shows a paged list of dues the provider can request, with a total at the top, pull-to-refresh
 * and endless scrolling. onCreateView builds the list and gets the BalanceViewModel scoped to the
 * parent ProviderBalancesFragment. It then loads page 1. Each scroll to the end raises mPage and
 * calls getDues again, but only while nextPageUrl is non-empty. getDues appends each successful
 * page to dues, the list handed to the adapter, and steps mPage back when the call fails. Tapping
 * a row's request action opens a confirmation dialog that calls confirmReceiveDue and marks that
 * row paid on success.
 */
package com.cyrilio.mutakamil.ui.fragments.home.balances;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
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
import com.cyrilio.mutakamil.adapters.DuesAdapter;
import com.cyrilio.mutakamil.models.balances.DueModel;
import com.cyrilio.mutakamil.models.commissions.PayCommissionModel;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.utils.EndlessRecyclerViewScrollListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class RequestDueFragment extends Fragment {

    @BindView(R.id.tvTotalDues)
    TextView tvTotalDues;
    @BindView(R.id.rvRequestDue)
    RecyclerView rvRequestDue;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;


    /**
     * Page that getDues requests next. It starts at 1, is reset to 1 on refresh, is raised by
     * onLoadMore and is lowered again after a failed load.
     */
    private int mPage = 1;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Next-page link from the last successful response. The empty string means there are no more
     * pages, so onLoadMore does nothing.
     */
    private String nextPageUrl = "";

    /**
     * List given to the adapter. Each loaded page is appended here and the adapter is told which
     * range was inserted.
     */
    private List<DueModel> dues = new ArrayList<>();
    private DuesAdapter duesAdapter;
    private HomeActivity parentActivity;
    private BalanceViewModel balanceViewModel;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_request_due, container, false);
        ButterKnife.bind(this, view);
        parentActivity = (HomeActivity) getActivity();

        // This fragment must be a child of ProviderBalancesFragment for this cast to succeed.
        // Scoping the ViewModel to that parent lets fragments under the same parent share one
        // BalanceViewModel instance.
        ProviderBalancesFragment balancesFragment = (ProviderBalancesFragment) getParentFragment();

        // The adapter and scroll listener must exist before getDues runs, because its callback
        // uses both.
        initDuesRecyclerView();



        balanceViewModel = ViewModelProviders.of(balancesFragment).get(BalanceViewModel.class);

        getDues();



        // Refresh empties the adapter through clearData, blanks the total and reloads from page 1.
        swipeRefresh.setOnRefreshListener(() -> {
            duesAdapter.clearData();
            tvTotalDues.setText("");
            mPage = 1;
            getDues();
        });


        return view;
    }

    private void getDues() {
        // The progress bar shows only for pages after the first; page 1 loads without it.
        if (mPage == 1){
            progressBar.setVisibility(View.GONE);
        }else {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Each call returns a new LiveData observed with this fragment as lifecycle owner, so each
        // observer receives only the result for the page it asked for.
        balanceViewModel.paymentRequests(mPage).observe(this, responseBalance -> {
            if (swipeRefresh.isRefreshing())
                swipeRefresh.setRefreshing(false);

            progressBar.setVisibility(View.GONE);


            // A non-null throwable means the call itself failed. When the status is false, only
            // the indicators are hidden.
            if (responseBalance.getThrowable() == null) {
                Log.i("adasdasdasf", "onCreateView: Done " + new Gson().toJson(responseBalance));
                if (responseBalance.getStatus()) {
                    // A missing next link is stored as "", which stops further paging in
                    // onLoadMore.
                    nextPageUrl = responseBalance.getLinks().getNext() != null ? responseBalance.getLinks().getNext() : "";

                    tvTotalDues.setText(responseBalance.getPayment_required());
                    // Example: with 10 dues already shown and a 10-item page, oldSize is 10 and
                    // the range (10, 10) is reported as inserted.
                    int oldSize = dues.size();
                    dues.addAll(responseBalance.getData());
                    duesAdapter.notifyItemRangeInserted(oldSize, dues.size() - oldSize);

                    Log.i("adasdasdasf", "onCreateView: Inside Status");
                }
            } else {
                // The failed page is requested again on the next scroll instead of being skipped.
                if (mPage > 1)
                    mPage--;
                scrollListener.resetState();
            }
        });
    }

    /**
     * Creates the adapter over dues in "request" mode and installs the endless scroll listener on
     * the same layout manager as the list. It attaches the adapter last.
     */
    private void initDuesRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        duesAdapter = new DuesAdapter(getContext());
        duesAdapter.setSingleBalanceDetails(dues);
        // Only the request action opens a dialog here; the row position and id are passed through
        // so the row can be marked afterwards.
        duesAdapter.setClickEvents(new DuesClickEvents() {
            @Override
            public void requestDue(int position, int requestId) {
                requestDueDialog(position, requestId);
            }

            @Override
            public void payDue(int position, PayCommissionModel payDueModel) {

            }
        },"request");

        rvRequestDue.setLayoutManager(layoutManager);
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // mPage, not the listener's page argument, decides which page is fetched.
                if (!nextPageUrl.equals("")) {
                    mPage++;
                    getDues();
                }
            }
        };
        rvRequestDue.addOnScrollListener(scrollListener);

        rvRequestDue.setAdapter(duesAdapter);

    }

    /**
     * The dialog stays open when the call fails or returns a false status, so the user can confirm
     * again or cancel.
     */
    private void requestDueDialog(int position, int reservationId) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(parentActivity);
        View view = parentActivity.getLayoutInflater().inflate(R.layout.dialog_confirm_recieve_due, null);
        Button btnConfirm = view.findViewById(R.id.btnConfirm);
        Button btnCancel = view.findViewById(R.id.btnCancel);

        FrameLayout progressBarFrame = view.findViewById(R.id.progressBarFrame);
        dialog.setView(view);

        final AlertDialog alertDialog = dialog.create();

        btnConfirm.setOnClickListener(v -> {
            // Hiding the button blocks repeat taps while the call runs. It becomes visible again
            // when any response arrives.
            btnConfirm.setVisibility(View.INVISIBLE);

            balanceViewModel.confirmReceiveDue(reservationId).observe(this, baseResponse -> {
                btnConfirm.setVisibility(View.VISIBLE);
                if (baseResponse.getThrowable() == null){
                    if (baseResponse.getStatus()){

                        alertDialog.cancel();

                        Toast.makeText(parentActivity, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        duesAdapter.setPaid(position);
                    }
                }
            });
        });
        btnCancel.setOnClickListener(v -> alertDialog.cancel());

        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

    }
}
