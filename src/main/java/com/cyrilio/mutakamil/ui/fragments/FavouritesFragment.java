/*
 * Shows the user's favourite providers in a two-column grid. A shimmer adapter is shown while the
 * list loads and is swapped for the real adapter once data arrives. Pull-to-refresh clears the
 * list and shows the shimmer before asking again. Removing a favourite calls the server and drops
 * the item only on success. Opening an item starts MainActivity on the provider details screen.
 */
package com.cyrilio.mutakamil.ui.fragments;

import static com.cyrilio.mutakamil.utils.Constants.PROVIDER_DETAILS;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.adapters.FavouritesAdapter;
import com.cyrilio.mutakamil.adapters.shimmer.RecyclerShimmerAdapter;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.cyrilio.mutakamil.viewModels.FavouritesViewModel;

public class FavouritesFragment extends Fragment {

    private static final String TAG = "FavouritesFragment";

    @BindView(R.id.rvFavourites)
    RecyclerView rvFavourites;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.noFavourites)
    LinearLayout noFavourites;
    private HomeActivity parentActivity;
    private FavouritesAdapter adapter;
    private FavouritesViewModel viewModel;
    private RecyclerShimmerAdapter shimmerAdapter;

    public FavouritesFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favourites, container, false);
        ButterKnife.bind(this, view);
        parentActivity = (HomeActivity) getActivity();
        viewModel = ViewModelProviders.of(this).get(FavouritesViewModel.class);
        // The placeholder grid, shown until a successful load replaces it with the real adapter.
        shimmerAdapter = new RecyclerShimmerAdapter(R.layout.shimmer_provider_grid);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        prepareRecyclerView();

        // When no token is stored, the string "null" is used.
        String token = PreferencesManager.getInstance(parentActivity).get("userToken", "null");
        viewModel.setUserToken(token);

        getFav();

        // Refreshing empties the data, hides the empty view and puts the shimmer back before
        // fetching again.
        swipeRefresh.setOnRefreshListener(() -> {
            adapter.clearData();
            // Drops the recycled views held for the real adapter before the shimmer adapter takes
            // over the grid.
            rvFavourites.getRecycledViewPool().clear();
            noFavourites.setVisibility(View.GONE);
            rvFavourites.setAdapter(shimmerAdapter);

            getFav();
        });
    }

    private void prepareRecyclerView() {
        rvFavourites.setLayoutManager(new GridLayoutManager(parentActivity, 2));
        adapter = new FavouritesAdapter(parentActivity);
        adapter.setFavouritesEvents(new FavouritesAdapter.FavouritesEvents() {
            @Override
            public void removeFavourite(int provider_id, int position) {
                // position was captured when the remove was triggered. It is used only after the
                // server confirms the removal.
                viewModel.removeFromFav(provider_id).observe(FavouritesFragment.this, response -> {
                    if (response.getThrowable() == null) {
                        if (response.getStatus().equals(true)) {
                            adapter.removeFav(position);
                            CustomMethods.messageDialog(requireContext(), response.getMessage());
                        } else {
                            Log.e(TAG, "removeFavourite: False ");
                        }
                    } else {
                        Log.e(TAG, "removeFavourite: Failure " + response.getThrowable());
                        CustomMethods.messageDialog(requireContext(), getString(R.string.connectionError));
                    }
                });
            }

            @Override
            public void showDetails(int provider_id) {
                // Details open in MainActivity, chosen by the PROVIDER_DETAILS tag, with the
                // provider id as an extra.
                Intent intent = new Intent(requireContext(), MainActivity.class);
                intent.putExtra("mainActivityTag", PROVIDER_DETAILS);
                intent.putExtra("provider_id", provider_id);
                startActivity(intent);

            }
        });
        // The shimmer is shown first, and getFav swaps in the real adapter once data arrives.
        rvFavourites.setAdapter(shimmerAdapter);
    }

    private void getFav() {
        // The refresh spinner stops whatever the outcome. Status false shows the empty view. A
        // throwable is only logged, and the shimmer adapter stays on screen.
        viewModel.favouriteProviders().observe(this, favouriteResponse -> {
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
            if (favouriteResponse.getThrowable() == null) {
                if (favouriteResponse.getStatus().equals(true)) {
                    // The adapter is attached only after its data is set, replacing the shimmer.
                    adapter.setProvidersModels(favouriteResponse.getData());
                    rvFavourites.setAdapter(adapter);
                } else {
                    noFavourites.setVisibility(View.VISIBLE);
                }
            } else {
                Log.e(TAG, "getFav: Failure " + favouriteResponse.getThrowable());
            }
        });
    }

}
