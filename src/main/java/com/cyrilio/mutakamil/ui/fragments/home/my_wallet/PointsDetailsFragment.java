/*
 * Shows the points balance and points history from the MyWalletViewModel shared with the host
 * MainActivity. Data loads once when the view is created and again on each pull-to-refresh. A
 * successful response fills the count and list and makes both visible. The stored Unbinder
 * releases the bound views in onDestroyView.
 */
package com.cyrilio.mutakamil.ui.fragments.home.my_wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.adapters.PointsDetailsAdapter;
import com.cyrilio.mutakamil.ui.MainActivity;

public class PointsDetailsFragment extends Fragment {

    @BindView(R.id.tvCurrentPoints)
    TextView tvCurrentPoints;
    @BindView(R.id.rvPointDetails)
    RecyclerView rvPointDetails;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;


    private MyWalletViewModel walletViewModel;
    private PointsDetailsAdapter detailsAdapter;
    private MainActivity parentActivity;
    /**
     * Kept from ButterKnife.bind so onDestroyView can release the bound views; set to null
     * afterwards so a second unbind is never attempted.
     */
    private Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_points_details, container, false);
        unbinder = ButterKnife.bind(this, view);

        parentActivity = (MainActivity) getActivity();
        walletViewModel = ViewModelProviders.of(parentActivity).get(MyWalletViewModel.class);

        setRecyclerView();

        getPoints();

        // Refresh empties the adapter and hides the list until the next successful response shows
        // it again.
        swipeRefresh.setOnRefreshListener(()->{
            detailsAdapter.clearData();
            rvPointDetails.setVisibility(View.GONE);
            getPoints();
        });


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset stop unbind from running twice, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void setRecyclerView() {
        // The adapter is set before getPoints, whose callback fills it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(parentActivity);
        detailsAdapter = new PointsDetailsAdapter(parentActivity);
        rvPointDetails.setLayoutManager(layoutManager);
        rvPointDetails.setAdapter(detailsAdapter);
    }

    private void getPoints() {
        // Each call observes a new LiveData with this fragment as owner, so every refresh adds its
        // own observer for its own result.
        walletViewModel.getPointsData().observe(this, response ->{
            if (swipeRefresh.isRefreshing())
                swipeRefresh.setRefreshing(false);
            if (response.getThrowable() == null){
                // When the status is false, nothing here changes, so a list hidden by refresh
                // stays hidden.
                if (response.getStatus()){
                    tvCurrentPoints.setText(response.getPointCount());
                    detailsAdapter.setPointsModels(response.getData());
                    tvCurrentPoints.setVisibility(View.VISIBLE);
                    rvPointDetails.setVisibility(View.VISIBLE);
                }


            }else {
                // On a call failure the list is hidden; the refresh container stays visible so
                // the user can pull to retry.
                rvPointDetails.setVisibility(View.GONE);
            }
        });
    }
}
