/*
 * Lists the client's payment statements page by page, with pull-to-refresh and a search box.
 * mPage, nextPage and searchKey are shared state that every trigger sets before calling getData:
 * the first load, a refresh, a search and a scroll to the end. getData then observes a fresh
 * LiveData from the view model for that page and search text. A shimmer adapter stands in for the
 * list until page 1 succeeds, at which point the real adapter is attached; later pages append to
 * it and show the bottom progress bar. The text "null" in nextPage means the server gave no next
 * link, and it stops further paging.
 */
package com.cyrilio.mutakamil.ui.fragments.paymentStatement;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.adapters.PaymentStatementClientAdapter;
import com.cyrilio.mutakamil.adapters.shimmer.RecyclerShimmerAdapter;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.utils.EndlessRecyclerViewScrollListener;
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.cyrilio.mutakamil.viewModels.ClientBalanceViewModel;
import com.google.gson.Gson;

public class PaymentStatementClientFragment extends Fragment {
    private static final String TAG = "PaymenttClientFragment";


    @BindView(R.id.tvCurrentBalance)
    TextView tvCurrentBalance;
    @BindView(R.id.etSearchInput)
    EditText etSearchInput;
    @BindView(R.id.btnSearch)
    ImageButton btnSearch;
    @BindView(R.id.rvProviderPayments)
    RecyclerView rvClientPayments;
    @BindView(R.id.noDataView)
    LinearLayout noDataView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.paymentProgressBar)
    ProgressBar paymentProgressBar;
    /**
     * Page number starting at 1; the scroll listener raises it, and a failed page lowers it again.
     */
    private int mPage = 1;
    private EndlessRecyclerViewScrollListener scrollListener;


    private MainActivity parentActivity;
    private PaymentStatementClientAdapter paymentAdapter;
    private String userToken;

    private ClientBalanceViewModel viewModel;
    /**
     * Next-page link kept as a string; the literal text "null" means there is no further page, so
     * checks compare against that text rather than a null reference.
     */
    private String nextPage = "null";
    private RecyclerShimmerAdapter shimmerAdapter;
    /**
     * Search text sent with every page request; it stays empty until a search is run and is then
     * kept for refresh and paging.
     */
    private String searchKey = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_payment_statement_client, container, false);
        ButterKnife.bind(this, root);
        parentActivity = (MainActivity) getActivity();
        parentActivity.getFragmentsReplacer().setFragmentTitle(root, getResources().getString(R.string.my_payment_statements));
        viewModel = ViewModelProviders.of(this).get(ClientBalanceViewModel.class);

        // Shimmer rows shown while page 1 is loading.
        shimmerAdapter = new RecyclerShimmerAdapter(R.layout.shimmer_provider_transactions);
        Log.d(TAG, "onCreateView: ");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setPaymentsRecycler();
        // If no token is saved, the text "null" is sent as the token.
        userToken = PreferencesManager.getInstance(parentActivity).get("userToken", "null");
        getData();
        // Refresh empties the rows, shows the shimmer and restarts at page 1. Resetting nextPage
        // stops load-more from firing until the new page 1 reports its next link. searchKey is
        // kept.
        swipeRefresh.setOnRefreshListener(() -> {
            paymentAdapter.clearData();
            rvClientPayments.setAdapter(shimmerAdapter);
            mPage = 1;
            nextPage = "null";
            getData();
        });
    }


    @OnClick(R.id.btnSearch)
    public void onViewClicked() {
        // Empty input is accepted: a blank trimmed string clears the filter and reloads the full
        // list.
        searchKey = etSearchInput.getText().toString().trim();
        mPage = 1;
        nextPage = "null";
        paymentAdapter.clearData();
        rvClientPayments.setAdapter(shimmerAdapter);
        getData();
        CustomMethods.hideSoftKeyboard(parentActivity);
    }


    private void setPaymentsRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(parentActivity);
        paymentAdapter = new PaymentStatementClientAdapter(parentActivity);
        rvClientPayments.setAdapter(paymentAdapter);
        rvClientPayments.setLayoutManager(manager);
        // The last setAdapter call wins, so the shimmer is what shows first; getData attaches
        // paymentAdapter once page 1 succeeds.
        rvClientPayments.setAdapter(shimmerAdapter);
        scrollListener = new EndlessRecyclerViewScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Ignores the listener's own page count and advances mPage only while a next link
                // exists. For example, page 1 returns a next link and scrolling requests page 2;
                // if page 2 returns none, nextPage becomes "null" and further scrolling does
                // nothing.
                if (!nextPage.equals("null")) {
                    mPage++;
                    getData();
                }
            }
        };
        rvClientPayments.addOnScrollListener(scrollListener);
    }

    private void getData() {
        Log.d(TAG, "getData: Search " + searchKey);
        // The bottom progress bar is only for later pages; page 1 relies on the shimmer.
        if (mPage != 1) {
            paymentProgressBar.setVisibility(View.VISIBLE);
        }
        // Each call observes a new LiveData tied to this fragment's view lifecycle.
        viewModel.providerBalance(userToken, mPage, searchKey).observe(getViewLifecycleOwner(), response -> {
            Log.d(TAG, "getData: Search Response " + new Gson().toJson(response));

            // The progress bar is hidden whatever the outcome.
            paymentProgressBar.setVisibility(View.GONE);

            if (swipeRefresh.isRefreshing())
                swipeRefresh.setRefreshing(false);
            if (response.getThrowable() == null) {
                Log.d(TAG, "getData: Throwable Null");
                if (response.getStatus().equals(true)) {
                    // A missing next link is stored as the text "null", which ends paging in
                    // onLoadMore.
                    nextPage = response.getLinks().getNext() != null ? response.getLinks().getNext() : "null";
                    Log.d(TAG, "getData: Status True");
                    paymentAdapter.addModels(response.getData());
                    // The shimmer is swapped for the real list only on page 1; later pages append
                    // to the adapter that is already attached.
                    if (mPage == 1)
                        rvClientPayments.setAdapter(paymentAdapter);
                    rvClientPayments.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                } else {
                    // A false status on page 1 shows the no-data view; on a later page the rows
                    // already loaded stay visible.
                    if (mPage == 1) {
                        rvClientPayments.setVisibility(View.GONE);
                        noDataView.setVisibility(View.VISIBLE);
                    }
                    Log.d(TAG, "getData: Status False");
                }
            } else {
                // A failure is logged. On page 1 the shimmer stays in place.
                Log.e(TAG, "onViewCreated: " + response.getThrowable().toString());
                // The failed page is requested again on the next scroll instead of being skipped.
                if (mPage > 1)
                    mPage--;
                // The scroll listener's state is reset on every failure, page 1 included.
                scrollListener.resetState();
            }
        });
    }
}
