/*
 * Shows service providers in a two-column grid that loads more pages as the user scrolls and can
 * be searched. Requests go out through getProviders, and the results come back through the
 * LiveData from getAllProviders. The observer, the scroll listener and the search button share
 * mPage, nextPage and searchKey. A result for page 1 replaces the list, and a result for any later
 * page is added to it.
 */
package com.cyrilio.mutakamil.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.adapters.ServicesProvidersAdapter;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.ui.fragments.serviceProviderProfile.ServiceProviderProfileFragment;
import com.cyrilio.mutakamil.utils.EndlessRecyclerViewScrollListener;
import com.cyrilio.mutakamil.viewModels.AllProvidersViewModel;
import com.google.gson.Gson;

public class BeautificationFragment extends Fragment {

    private static final String TAG = "BeautificationFragment";
    private MainActivity parentActivity;

    private AllProvidersViewModel viewModel;
    private ServicesProvidersAdapter adapter;
    /**
     * The string "null" means there is no next page. String.valueOf on a null next link gives
     * exactly "null", so the last page sets this value.
     */
    private String nextPage="null";
    /**
     * This stays null until the first search, so the first requests send a null key. After a
     * search it holds the trimmed text or "".
     */
    private String searchKey;
    /**
     * Holds the page most recently requested. The scroll listener raises it, and the search button
     * and the failure path lower it.
     */
    private int mPage = 1;
    private EndlessRecyclerViewScrollListener scrollListener;

    @BindView(R.id.rvServiceProviders)
    RecyclerView rvServiceProviders;
    @BindView(R.id.etSearchInput)
    EditText etSearchInput;
    @BindView(R.id.btnSearch)
    ImageButton btnSearch;

    public BeautificationFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_beautification, container, false);
        ButterKnife.bind(this, view);
        parentActivity = (MainActivity) getActivity();
        viewModel = ViewModelProviders.of(this).get(AllProvidersViewModel.class);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parentActivity.getFragmentsReplacer().setFragmentTitle(view, getString(R.string.beautification));
        prepareRecyclerView();
        // The request goes out before the observer is added. A value already posted still arrives,
        // because LiveData hands its latest value to a newly active observer.
        viewModel.getProviders(mPage,searchKey);

        viewModel.getAllProviders().observe(this, providerModels -> {

            Log.i(TAG, "onViewCreated: Response true ");
            if (providerModels.getThrowable() == null) {
                if (providerModels.getStatus().equals(true)) {

                    // For example, a search sets mPage to 1, so its result clears the old list
                    // instead of being added below it.
                    if(mPage == 1){
                        adapter.clearData();
                    }

                    adapter.addProviders(providerModels.getData());
                    if(providerModels.getLinks()!=null){
                        // When links is absent, nextPage keeps its value from the previous page.
                        nextPage = String.valueOf(providerModels.getLinks().getNext());
                    }

                } else {
                    Log.i(TAG, "onViewCreated: False " + new Gson().toJson(providerModels));
                }
            } else {
                Log.e(TAG, "onViewCreated: " + providerModels.getThrowable().toString());
                // The failed page is requested again on the next scroll instead of being skipped.
                if (mPage > 1)
                    mPage--;
                scrollListener.resetState();
            }

        });
    }

    private void prepareRecyclerView() {

        GridLayoutManager manager = new GridLayoutManager(parentActivity, 2);
        rvServiceProviders.setLayoutManager(manager);
        // This tells the RecyclerView that its own size does not change when the items change.
        rvServiceProviders.setHasFixedSize(true);


        adapter = new ServicesProvidersAdapter(parentActivity, providerId -> {

            ServiceProviderProfileFragment serviceProviderProfileFragment = new ServiceProviderProfileFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("provider_id",providerId);
            serviceProviderProfileFragment.setArguments(bundle);
            parentActivity.getFragmentsReplacer().addFragment(serviceProviderProfileFragment);

        });
        rvServiceProviders.setAdapter(adapter);

        scrollListener = new EndlessRecyclerViewScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // For example, once a response sets nextPage to "null", scrolling to the end
                // requests nothing more.
                if(!nextPage.equals("null")){
                    // The page is raised before the request, so the failure path can lower it
                    // again to retry the same page.
                    mPage+=1;
                    viewModel.getProviders(mPage,searchKey);
                }
            }
        };
        rvServiceProviders.addOnScrollListener(scrollListener);
    }

    @OnClick(R.id.btnSearch)
    public void onViewClicked() {

        // Blank or whitespace-only input becomes "" rather than null.
        if(etSearchInput.getText().toString().trim().isEmpty()){
            searchKey = "";
        }else {
            searchKey = etSearchInput.getText().toString().trim();
        }

        // The list is cleared at once, so old results vanish before the new ones arrive. The
        // observer clears it again because mPage is 1.
        adapter.clearData();
        mPage = 1;
        // nextPage is not reset here, so scroll loading follows the previous response's link until
        // this result arrives.
        viewModel.getProviders(1,searchKey);
    }
}
