/*
 * Shows every department as a three-column grid, narrows it with the search box, and opens a
 * sub-services screen for the tapped department. onCreateView must run first, because it sets the
 * host activity and the view model that onViewCreated uses. setRecyclerView then creates the list
 * and the adapter that share one list. The observers fill that list and attach the adapter, and
 * the pull-to-refresh listener later replaces the list's contents. Each change to the list is
 * pushed to the grid through notifyDataSetChanged.
 */
package com.cyrilio.mutakamil.ui.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.adapters.HomeServicesAdapter;
import com.cyrilio.mutakamil.models.home.Department;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.viewModels.departments.AllDepartmentsViewModel;

import java.util.ArrayList;
import java.util.List;

public class AllServicesFragment extends Fragment {

    private static final String TAG = "AllServicesFragment";

    /**
     * The host is cast to MainActivity, so this fragment throws ClassCastException if any other
     * activity adds it.
     */
    private MainActivity parentActivity;
    private AllDepartmentsViewModel departmentsViewModel;
    /**
     * The adapter holds this same instance, so the observers update the grid by changing this list
     * and then notifying the adapter. The cast to ArrayList in setRecyclerView works only because
     * the list is created there as an ArrayList.
     */
    private List<Department> departments;
    private HomeServicesAdapter homeServicesAdapter;

    @BindView(R.id.etSearchInput)
    EditText etSearchInput;
    @BindView(R.id.btnSearch)
    ImageButton btnSearch;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rvAllServices)
    RecyclerView rvAllServices;

    public AllServicesFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_services, container, false);
        ButterKnife.bind(this, view);
        parentActivity = (MainActivity) getActivity();
        // The view model comes from the host activity rather than from a provider scoped to this
        // fragment, so this screen reads the activity's instance.
        departmentsViewModel = parentActivity.getDepartmentsViewModel();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parentActivity.getFragmentsReplacer().setFragmentTitle(view, getResources().getString(R.string.services));
        // This must run before the observer is registered, because the callback writes to
        // departments and homeServicesAdapter.
        setRecyclerView();

        departmentsViewModel.getAllDepartments().observe(this, departmentsData -> {
            if (departmentsData.getThrowable() == null) {
                // A false status or an empty list leaves the grid unchanged and leaves any refresh
                // spinner running.
                if (departmentsData.getStatus() && departmentsData.getData().size() != 0) {
                    departments.addAll(departmentsData.getData());
                    homeServicesAdapter.notifyDataSetChanged();
                    // setRecyclerView never attaches the adapter, so the first non-empty result is
                    // what makes the grid appear.
                    rvAllServices.setAdapter(homeServicesAdapter);
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }
                }
            } else {
                Log.e(TAG, "onViewCreated: Failure " + departmentsData.getThrowable());
            }
        });

        refreshLayout.setOnRefreshListener(() -> {
            // The list is cleared when fresh results arrive so that they replace the old
            // ones instead of appending to them. Clearing the recycled view pool stops cached item
            // views from being reused.
            rvAllServices.getRecycledViewPool().clear();
            departmentsViewModel.getAllDepartments().observe(this, departmentsData -> {
                // The spinner is stopped before the checks, so it also stops when the refresh
                // fails or returns nothing.
                refreshLayout.setRefreshing(false);
                if (departmentsData.getThrowable() == null) {
                    if (departmentsData.getStatus() && departmentsData.getData().size() != 0) {
                        departments.clear();
                        departments.addAll(departmentsData.getData());
                        homeServicesAdapter.notifyDataSetChanged();
                        rvAllServices.setAdapter(homeServicesAdapter);
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                }
            });
        });

        etSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on each edit with the whole current text; the matching rules live in the
                // adapter's filter.
                homeServicesAdapter.getFilter().filter(editable);
            }
        });

    }

    /**
     * Builds the list, the adapter and its tap handler, and the layout manager. The adapter is
     * attached later, by the observers.
     */
    private void setRecyclerView() {
        departments = new ArrayList<>();
        // The callback gets an index into departments and reads the tapped department's fields
        // from it.
        homeServicesAdapter = new HomeServicesAdapter(parentActivity, (ArrayList<Department>) departments, position -> {
            Bundle bundle = new Bundle();
            // SubServicesFragment receives the department through these four keys: id, position,
            // name and image.
            bundle.putInt("service_id", departments.get(position).getDepartmentId());
            bundle.putInt("service_position", position);
            bundle.putString("service_name", departments.get(position).getDepartmentName());
            bundle.putString("service_image", departments.get(position).getImage());

            SubServicesFragment fragment = new SubServicesFragment();
            fragment.setArguments(bundle);

            parentActivity.getFragmentsReplacer().addFragment(fragment);
        });

        // The grid has three columns per row.
        rvAllServices.setLayoutManager(new GridLayoutManager(parentActivity, 3));
    }
}
