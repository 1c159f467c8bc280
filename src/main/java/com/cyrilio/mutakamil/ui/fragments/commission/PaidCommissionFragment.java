/*
 * Shows the paid-commission list from the activity-scoped CommissionsViewModel. A shimmer
 * placeholder adapter fills the list until the data arrives; then either the real adapter is
 * swapped in or an empty-state view is shown. Pull to refresh clears the real adapter, puts the
 * placeholder back and requests the list again. Request errors appear in a message dialog.
 */
package com.cyrilio.mutakamil.ui.fragments.commission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.adapters.PaidCommissionAdapter;
import com.cyrilio.mutakamil.adapters.shimmer.RecyclerShimmerAdapter;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.viewModels.CommissionsViewModel;
import com.yariksoffice.lingver.Lingver;

public class PaidCommissionFragment extends Fragment {


    @BindView(R.id.rvPaidCommission)
    RecyclerView rvPaidCommission;
    @BindView(R.id.noCommissionsView)
    ConstraintLayout noCommissionsView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    private MainActivity parentActivity;
    private CommissionsViewModel viewModel;
    private PaidCommissionAdapter commissionAdapter;
    private RecyclerShimmerAdapter shimmerAdapter;

    public PaidCommissionFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_paid_commission, container, false);
        ButterKnife.bind(this, view);
        parentActivity = (MainActivity) getActivity();
        // When the enclosing pager is also rotated 180 degrees, this second turn cancels it and
        // the page content is upright.
        if (Lingver.getInstance().getLanguage().equals("ar"))
            view.setRotation(180);
        viewModel = ViewModelProviders.of(parentActivity).get(CommissionsViewModel.class);
        shimmerAdapter = new RecyclerShimmerAdapter(R.layout.shimmer_row_commissions);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setRecyclerView();
        getCommissions();
        swipeRefresh.setOnRefreshListener(() -> {
            // Cached row views are dropped so rows built by one adapter are not reused by the
            // other after the swap.
            rvPaidCommission.getRecycledViewPool().clear();
            commissionAdapter.clearData();
            rvPaidCommission.setAdapter(shimmerAdapter);
            getCommissions();
        });
    }

    private void getCommissions() {
        viewModel.paidCommissions().observe(this, listBaseResponse -> {
            // Stopping the spinner first ends it on every outcome: data, false status or error.
            if (swipeRefresh.isRefreshing())
                swipeRefresh.setRefreshing(false);
            // A non-null throwable means the request itself failed; otherwise the status flag
            // decides between listing the data and showing the empty view.
            if (listBaseResponse.getThrowable() == null) {
                if (listBaseResponse.getStatus().equals(true)) {
                    commissionAdapter.setPaidCommissions(listBaseResponse.getData());
                    rvPaidCommission.setAdapter(commissionAdapter);
                    noCommissionsView.setVisibility(View.GONE);
                } else
                    noCommissionsView.setVisibility(View.VISIBLE);
            } else {
                // This error path leaves the list and the empty view as they were.
                CustomMethods.messageDialog(parentActivity, listBaseResponse.getThrowable().getLocalizedMessage());
            }
        });

    }

    private void setRecyclerView() {
        rvPaidCommission.setLayoutManager(new LinearLayoutManager(parentActivity));
        // The real adapter is created here but shown only after data arrives; it must exist before
        // the refresh listener calls clearData.
        commissionAdapter = new PaidCommissionAdapter(parentActivity);
        rvPaidCommission.setAdapter(shimmerAdapter);
    }

}
