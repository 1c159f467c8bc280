/*
 * Shows the comments clients left for a service provider in a vertical list, inside a parent
 * fragment whose ProviderDetailsViewModel it shares. Views are bound first in onCreateView.
 * onViewCreated then shows a shimmer placeholder adapter and asks the view model for comments. A
 * successful response swaps in the real adapter, and a false status reveals the empty-state
 * layout. A swipe-to-refresh gesture clears the list and requests the comments again.
 */
package com.cyrilio.mutakamil.ui.fragments.serviceProviderProfile;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.adapters.ClientsCommentsAdapter;
import com.cyrilio.mutakamil.adapters.shimmer.RecyclerShimmerAdapter;
import com.cyrilio.mutakamil.models.CommentsModel;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.viewModels.ProviderDetailsViewModel;

import java.util.List;

public class ClientsCommentsFragment extends Fragment {

    private final static String TAG = "ClientsCommentsFragment";
    @BindView(R.id.rvClientsComments)
    RecyclerView rvComments;
    @BindView(R.id.noComments)
    LinearLayout noComments;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    private ProviderDetailsViewModel detailsViewModel;
    private MainActivity parentActivity;
    private ClientsCommentsAdapter adapter;
    private RecyclerShimmerAdapter shimmerAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_provider_comments, container, false);
        ButterKnife.bind(this, view);
        parentActivity = (MainActivity) getActivity();
        shimmerAdapter = new RecyclerShimmerAdapter(R.layout.shimmer_comments);
        // Scoping the view model to the parent fragment makes every child of that parent get the
        // same instance; requireParentFragment throws if this fragment is not nested.
        detailsViewModel = ViewModelProviders.of(requireParentFragment()).get(ProviderDetailsViewModel.class);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before getComments, because it creates the adapter that the response callback
        // fills and installs.
        prepareRecyclerView();
        getComments();
        swipeRefresh.setOnRefreshListener(() -> {
            // Old rows and recycled holders are dropped before reloading, so the refreshed list
            // does not reuse stale comment views.
            adapter.clearData();
            rvComments.getRecycledViewPool().clear();
            getComments();
        });
    }

    private void getComments() {
        // Observes with the fragment itself as the lifecycle owner, so delivery follows the
        // fragment's lifecycle rather than its view's.
        detailsViewModel.providerComments().observe(this, response -> {
            // Any response, whether success, false status or error, ends the refresh spinner.
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
            if (response.getThrowable() == null) {
                if (response.getStatus().equals(true)) {
                    noComments.setVisibility(View.GONE);
                    List<CommentsModel> data = response.getData();
                    adapter.setCommentsModels(data);
                    // Setting the adapter here replaces the shimmer placeholder that
                    // prepareRecyclerView installed.
                    rvComments.setAdapter(adapter);
                } else {
                    // With a false status the data is left untouched and only the empty-state
                    // layout is shown.
                    noComments.setVisibility(View.VISIBLE);
                }
            } else
                Log.e(TAG, "onViewCreated: Failure " + response.getThrowable().toString());
        });
    }

    private void prepareRecyclerView() {
        rvComments.setLayoutManager(new LinearLayoutManager(parentActivity, RecyclerView.VERTICAL, false));
        rvComments.setHasFixedSize(true);
        adapter = new ClientsCommentsAdapter(parentActivity);
        // The shimmer adapter is shown until the first successful response arrives; the real
        // adapter is only created here, not attached.
        rvComments.setAdapter(shimmerAdapter);
    }
}
