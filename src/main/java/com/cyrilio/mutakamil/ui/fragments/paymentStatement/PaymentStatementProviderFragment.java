/*
 * Lists the provider's payment statements with paging, pull-to-refresh and search, and shows the
 * total balance carried in each successful response. It shares page, next-link and search state
 * with its load triggers in the same way as the client list. Some points differ: search refuses
 * blank input, every response attaches paymentAdapter, and a refresh blanks the balance text. The
 * no-data view follows the adapter's item count, and the observer is tied to the fragment's
 * lifecycle rather than to its view's.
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
import com.cyrilio.mutakamil.adapters.PaymentStatementProviderAdapter;
import com.cyrilio.mutakamil.adapters.shimmer.RecyclerShimmerAdapter;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.utils.EndlessRecyclerViewScrollListener;
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.cyrilio.mutakamil.viewModels.ProviderBalanceViewModel;

public class PaymentStatementProviderFragment extends Fragment {
    private static final String TAG = "PaymentStatementProvide";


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

    /**
     * Page number starting at 1; the scroll listener raises it and a failed page lowers it again.
     */
    private int mPage = 1;
    private EndlessRecyclerViewScrollListener scrollListener;


    private MainActivity parentActivity;
    private PaymentStatementProviderAdapter paymentAdapter;
    private String userToken;

    private ProviderBalanceViewModel viewModel;
    /**
     * The literal text "null" means the server gave no next link, and it blocks onLoadMore.
     */
    private String nextPage = "null";
    private RecyclerShimmerAdapter shimmerAdapter;
    /**
     * Search text; it can be replaced by a new search but not cleared, because blank input is
     * refused.
     */
    private String searchKey = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_payment_statement_provider, container, false);
        ButterKnife.bind(this, root);
        parentActivity = (MainActivity) getActivity();
        parentActivity.getFragmentsReplacer().setFragmentTitle(root, getResources().getString(R.string.my_payment_statements));
        viewModel = ViewModelProviders.of(this).get(ProviderBalanceViewModel.class);
        shimmerAdapter = new RecyclerShimmerAdapter(R.layout.shimmer_provider_transactions);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setPaymentsRecycler();
        // If no token is saved, the text "null" is sent as the token.
        userToken = PreferencesManager.getInstance(parentActivity).get("userToken", "null");
        getData();
        // Refresh blanks the balance until the next response fills it, clears the rows, shows the
        // shimmer and restarts at page 1. nextPage and searchKey are left as they were.
        swipeRefresh.setOnRefreshListener(() -> {
            tvCurrentBalance.setText("");
            paymentAdapter.clearData();
            rvClientPayments.setAdapter(shimmerAdapter);
            mPage = 1;
            getData();
        });
    }


    @OnClick(R.id.btnSearch)
    public void onViewClicked() {
        if (etSearchInput.getText().toString().trim().isEmpty()) {
            // Blank input shows a required error on the field, and no request is made.
            CustomMethods.setError(etSearchInput, getResources().getString(R.string.required));
        } else {
            searchKey = etSearchInput.getText().toString().trim();
            mPage = 1;
            paymentAdapter.clearData();
            rvClientPayments.setAdapter(shimmerAdapter);
            getData();
            CustomMethods.hideSoftKeyboard(parentActivity);
        }
    }


    private void setPaymentsRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(parentActivity);
        paymentAdapter = new PaymentStatementProviderAdapter(parentActivity);
        rvClientPayments.setLayoutManager(manager);
        // The shimmer shows until the first response arrives, at which point getData attaches
        // paymentAdapter.
        rvClientPayments.setAdapter(shimmerAdapter);
        scrollListener = new EndlessRecyclerViewScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Advances only while a next link exists; the page number the listener passes in
                // is not used.
                if (!nextPage.equals("null")) {
                    mPage++;
                    getData();
                }

            }
        };
        rvClientPayments.addOnScrollListener(scrollListener);
    }

    private void getData() {
        // The fragment itself is the lifecycle owner here, so this observer stays registered until
        // the fragment is destroyed rather than its view.
        viewModel.providerBalance(userToken, mPage, searchKey).observe(this, response -> {
            if (swipeRefresh.isRefreshing())
                swipeRefresh.setRefreshing(false);
            // The real adapter is attached on every response, failures and false status included,
            // so the shimmer always goes away.
            rvClientPayments.setAdapter(paymentAdapter);
            if (response.getThrowable() == null) {
                if (response.getStatus().equals(true)) {
                    nextPage = response.getLinks().getNext() != null ? response.getLinks().getNext() : "null";
                    paymentAdapter.addModels(response.getData());
                    // Each successful page overwrites the balance with the value from that
                    // response.
                    tvCurrentBalance.setText(response.getAll_balance());
                    rvClientPayments.setAdapter(paymentAdapter);
                    // Uses the total row count after appending. For example, an empty page 1
                    // leaves 0 rows and shows the view, while an empty page 3 after 20 rows keeps
                    // it hidden.
                    noDataView.setVisibility(paymentAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    Log.i(TAG, "getData: Status True");
                } else {
                    // A false status leaves the rows, the balance and the no-data view unchanged.
                    Log.i(TAG, "getData: Status False");
                }
            } else {
                Log.e(TAG, "getData Failure : " + response.getThrowable().toString());
                // The failed page is requested again on the next scroll instead of being skipped.
                if (mPage > 1)
                    mPage--;
                // The scroll listener's state is reset on every failure, page 1 included.
                scrollListener.resetState();
            }
        });
    }
}
