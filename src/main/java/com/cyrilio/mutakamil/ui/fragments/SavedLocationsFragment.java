/*
 * Lists the user's saved places and lets them add or remove places. Butter Knife binds the views
 * in onCreateView. onViewCreated builds the recycler and then observes two view-model streams.
 * Places fetched from the server are pushed one by one into the view model, and the view model's
 * list of single places drives the adapter. Tapping the pick-location row opens
 * SelectLocationFragment with this same view model, so places picked there go into the shared
 * list. The save button just navigates back.
 */
package com.cyrilio.mutakamil.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.adapters.SavedLocationsAdapter;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.ui.fragments.reserveFragments.SelectLocationFragment;
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.cyrilio.mutakamil.viewModels.SavedLocationsViewModel;

public class SavedLocationsFragment extends Fragment {

    private static final String TAG = "SavedLocationsFragment";

    private MainActivity parentActivity;
    private SavedLocationsViewModel viewModel;
    private SavedLocationsAdapter savedLocationsAdapter;
    private Unbinder unbinder;

    @BindView(R.id.ivPickLocation)
    ImageView ivPickLocation;
    @BindView(R.id.rvSavedLocations)
    RecyclerView rvSavedLocations;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.pickLocation)
    LinearLayout pickLocation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_saved_locations, container, false);

        parentActivity = (MainActivity) getActivity();
        // Must run before any bound field is used; the save button listener just below depends on
        // it.
        unbinder = ButterKnife.bind(this,root);

        // The fragment replacer writes the title into this fragment's own root view.
        parentActivity.getFragmentsReplacer().setFragmentTitle(root, getResources().getString(R.string.saved_locations));

        viewModel = ViewModelProviders.of(this).get(SavedLocationsViewModel.class);

        btnSave.setOnClickListener(v -> parentActivity.onBackPressed());

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fallback here is the literal text "null", not an empty string, when no token is
        // stored.
        String userToken = PreferencesManager.getInstance(parentActivity).get("userToken", "null");

        viewModel.setUserToken(userToken);
        // Called before the observers below, because the single-places observer uses
        // savedLocationsAdapter.
        setLocationsRecycler();

        viewModel.getAllPlaces().observe(this, listBaseResponse -> {
            Log.i(TAG, "onViewCreated: setLocation");
            if (listBaseResponse.getThrowable() == null) {
                if (listBaseResponse.getStatus()) {
                    // Each place is passed to addLocation one at a time; nothing is added on a
                    // throwable or on a false status.
                    for (int i = 0; i < listBaseResponse.getData().size(); i++) {
                        viewModel.addLocation(listBaseResponse.getData().get(i));
                    }
                }
            }
        });

        // The adapter is refreshed from this list rather than from the server response above.
        viewModel.getSinglePlaces().observe(this, singlePlaces -> {
            savedLocationsAdapter.setPlaces(singlePlaces);
        });
    }

    private void setLocationsRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(parentActivity);
        savedLocationsAdapter = new SavedLocationsAdapter();
        savedLocationsAdapter.setRemovePlace((placeId, position) -> {
            // Places with id 0 were never saved on the server, so only remove them locally
            if (placeId == 0){
                savedLocationsAdapter.removeItem(position);
            } else {
                // The adapter row is removed only after the server confirms; on a throwable or a
                // false status, the item stays in the list.
                viewModel.removePlace(placeId).observe(this, response -> {
                    if (response.getThrowable() == null && response.getStatus()) {
                        savedLocationsAdapter.removeItem(position);
                    }
                });
            }

        });

        rvSavedLocations.setLayoutManager(linearLayoutManager);
        rvSavedLocations.setAdapter(savedLocationsAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting unbinder to null keeps a second onDestroyView from calling unbind again, which
        // would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick(R.id.pickLocation)
    void onClick() {
        SelectLocationFragment selectLocationFragment = new SelectLocationFragment();
        // Shares this fragment's view model so the chosen place reaches the same list this screen
        // observes.
        selectLocationFragment.setLocationsViewModel(viewModel);

        Bundle bundle = new Bundle();
        // The "saved" value under "location" is passed to SelectLocationFragment as its arguments.
        bundle.putString("location","saved");

        parentActivity.getFragmentsReplacer().addFragment(selectLocationFragment, bundle);
    }
}
