/*
 * Shows the sub-services of one service in a two-column grid and opens a provider-choice screen
 * when one of them is tapped. onCreateView inflates the layout, binds the annotated views and
 * reads the service id, name and image name from the arguments to fill the header. onViewCreated
 * then builds the adapter, starts observing the view model's LiveData and asks for the
 * sub-services of serviceId. The bound views exist only between onCreateView and onDestroyView.
 */
package com.cyrilio.mutakamil.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.adapters.SubServicesAdapter;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.ui.fragments.providers_fragment.ProvidersFragment;
import com.cyrilio.mutakamil.viewModels.SubServicesViewModel;
import com.bumptech.glide.Glide;

public class SubServicesFragment extends Fragment {

    private static final String TAG = "ServicesFragment";

    /**
     * Bound to the view with id rvSubDepartments, so a search by id and a search by field name
     * give different results.
     */
    @BindView(R.id.rvSubDepartments)
    RecyclerView rvSubServices;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvServiceName)
    TextView tvServiceName;

    @BindView(R.id.serviceImage)
    ImageView serviceImageView;

    @BindView(R.id.tvNoData)
    TextView tvNoData;

    private SubServicesViewModel servicesViewModel;

    private SubServicesAdapter servicesAdapter;

    private MainActivity parentActivity;

    private Unbinder unbinder;

    public SubServicesFragment() {
        // Required empty public constructor
    }

    /**
     * Parent service id from the "service_id" argument; it stays 0 when no arguments were passed,
     * and that 0 is still requested and forwarded to the next screen.
     */
    private int serviceId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_sub_services, container, false);

        unbinder = ButterKnife.bind(this, view);
        // requireActivity throws if the fragment is detached, and the cast ties this screen to
        // MainActivity, which supplies back navigation and the fragment replacer.
        parentActivity = (MainActivity) requireActivity();
        view.findViewById(R.id.backBtn).setOnClickListener(v -> {
            parentActivity.onBackPressed();
        });
        servicesViewModel = ViewModelProviders.of(this).get(SubServicesViewModel.class);
        if (getArguments() != null){
            serviceId = getArguments().getInt("service_id" , 0);
            String serviceName = getArguments().getString("service_name" ,"");
            String serviceImage = getArguments().getString("service_image" ,"");
            tvTitle.setText(serviceName);
            tvServiceName.setText(serviceName);
            // The image argument is only a file name that is appended to a fixed base URL.
            Glide.with(requireContext()).load("https://app.example/images/"+serviceImage).into(serviceImageView);
            Log.d(TAG, "onCreateView: Not Null");
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setRecyclerView must run first because the observer calls
        // servicesAdapter.setSubServices, which would hit a null adapter otherwise.
        setRecyclerView();
        observeServices();
        servicesViewModel.getSubServices(serviceId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind throws IllegalStateException, so the field is nulled after the first
        // call and this check skips any later one.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void setRecyclerView() {
        // Each item tap comes back through providersFragment with the tapped sub-service id and
        // name.
        servicesAdapter = new SubServicesAdapter(requireContext(), this::providersFragment);
        GridLayoutManager manager = new GridLayoutManager(requireContext(), 2);
        rvSubServices.setLayoutManager(manager);
        rvSubServices.setAdapter(servicesAdapter);
    }

    private void observeServices() {
        // Tied to the view lifecycle so no update reaches the views after onDestroyView clears
        // them. A response with a throwable is only logged, a true status fills the adapter, and
        // any other status shows the no-data label.
        servicesViewModel.services().observe(getViewLifecycleOwner(), servicesResponse -> {
            if (servicesResponse.getThrowable() != null) {
                Log.e(TAG, "observeServices: " + servicesResponse.getThrowable().toString());
                return;
            }
            if (servicesResponse.getStatus()) {
                servicesAdapter.setSubServices(servicesResponse.getData());
            }else tvNoData.setVisibility(View.VISIBLE);

        });
    }

    /**
     * Sends the parent serviceId together with the tapped subServiceId, while the tapped item's
     * name takes the "service_name" key, then adds the new screen through the activity's replacer.
     */
    private void providersFragment(int subServiceId, String serviceName) {
        Fragment fragment = new ProvidersFragment();
        fragment = new ChooseTypeProviderHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("service_id", serviceId);
        bundle.putInt("SUB_SERVICE_ID", subServiceId);
        bundle.putString("service_name", serviceName);
        fragment.setArguments(bundle);
        parentActivity.getFragmentsReplacer().addFragment(fragment);
    }
}
