/*
 * Lists service providers for a reservation, lets the user reload the list through a filter menu,
 * and sends the chosen provider as a request. The view model comes from MainActivity, so the time,
 * provider and reservation values on it are shared with other screens of the reserve flow. A
 * shimmer adapter fills the list while each load runs. It is replaced by the provider adapter once
 * a response with a true status and at least one item arrives. A successful request stores the
 * reservation and prices on the shared model and moves to PaymentMethodsFragment with the back
 * stack cleared.
 */
package com.cyrilio.mutakamil.ui.fragments.reserveFragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.adapters.ChooseProviderAdapter;
import com.cyrilio.mutakamil.adapters.shimmer.RecyclerShimmerAdapter;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.ui.fragments.payment_fragment.PaymentMethodsFragment;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.viewModels.departments.AllDepartmentsViewModel;
import com.google.gson.Gson;

public class ChooseProviderFragment extends Fragment {
    private static final String TAG = "ChooseProviderFragment";
    @BindView(R.id.rvServiceProviders)
    RecyclerView rvServiceProviders;
    @BindView(R.id.noProviders)
    ConstraintLayout noProviders;
    @BindView(R.id.btnFilter)
    ImageView btnFilter;
    private MainActivity parentActivity;
    private AllDepartmentsViewModel viewModel;
    /**
     * Created once in setRecyclerView and reused for every load; only its data is replaced.
     */
    private ChooseProviderAdapter providerAdapter;
    private RecyclerShimmerAdapter recyclerShimmerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose, container, false);
        ButterKnife.bind(this, view);
        parentActivity = (MainActivity) getActivity();
        parentActivity.getFragmentsReplacer().setFragmentTitle(view, getResources().getString(R.string.chooseProvider));
        // Owned by the activity, not created here, so values set on it outlive this fragment.
        viewModel = parentActivity.getDepartmentsViewModel();
        btnFilter.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observer runs only once the view lifecycle is started, which comes after
        // setRecyclerView below has created providerAdapter. On a throwable the shimmer stays and
        // nothing else changes, while a false status or an empty list shows noProviders.
        viewModel.getProviders(false, false).observe(getViewLifecycleOwner(), chooseProviderModelBaseResponse -> {
            if (chooseProviderModelBaseResponse.getThrowable() == null) {
                if (chooseProviderModelBaseResponse.getStatus() && chooseProviderModelBaseResponse.getData().size() != 0) {
                    noProviders.setVisibility(View.GONE);
                    providerAdapter.setProviderModels(chooseProviderModelBaseResponse.getData());
                    rvServiceProviders.setAdapter(providerAdapter);
                } else {
                    noProviders.setVisibility(View.VISIBLE);
                }
            }
        });
        setRecyclerView();
        Button button = view.findViewById(R.id.btnChoose);
        button.setOnClickListener(v -> {
            // A zero id is treated as no choice and only shows the choose-provider prompt.
            int providerId = providerAdapter.getProviderId();
            Log.i(TAG, "onViewCreated: Time " + viewModel.getTime());
            if (providerId != 0) {
                // INVISIBLE, unlike GONE, keeps the layout from shifting while the request runs;
                // the observer shows the button again before handling the result.
                button.setVisibility(View.INVISIBLE);
                viewModel.setProviderId(providerId);
                viewModel.sendRequest().observe(this, baseResponse -> {
                    button.setVisibility(View.VISIBLE);
                    if (baseResponse.getThrowable() == null) {
                        Log.i(TAG, "onChanged: " + new Gson().toJson(baseResponse.getError()));
                        // The null check before equals(true) makes a missing status take the error
                        // branch instead of throwing on unboxing.
                        if (baseResponse.getStatus() != null && baseResponse.getStatus().equals(true)) {
                            // The reservation id and prices are stored on the shared view model
                            // before navigating; net price and total after VAT both take the
                            // getNet_without_deliver value.
                            viewModel.setReservation_id(baseResponse.getData().getReservationId());
                            viewModel.setNetPrice(baseResponse.getData().getNet_without_deliver());
                            viewModel.setTotalAfterVat(baseResponse.getData().getNet_without_deliver());
                            parentActivity.getFragmentsReplacer().clearBackStack();
                            parentActivity.getFragmentsReplacer().noStackFragment(new PaymentMethodsFragment());
                        } else {
                            // Joins the error list one entry per line with a trailing newline; for
                            // errors "a" and "b" the dialog text is "a", newline, "b", newline.
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < baseResponse.getError().size(); i++) {
                                stringBuilder.append(baseResponse.getError().get(i));
                                stringBuilder.append("\n");
                            }
                            Log.i(TAG, "stringBuilder.append(baseResponse.getError().get()): " + stringBuilder);
                            CustomMethods.messageDialog(parentActivity, stringBuilder.toString());
                        }
                    } else {
                        // A throwable shows the generic cannot-proceed message instead of an error
                        // list.
                        CustomMethods.messageDialog(parentActivity, getResources().getString(R.string.cannotProceed));
                    }
                });
            } else {
                CustomMethods.messageDialog(parentActivity, getResources().getString(R.string.you_have_to_choose_provider));
            }
        });
    }

    /**
     * Starts with the shimmer placeholder; the observers swap in providerAdapter when data
     * arrives.
     */
    private void setRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(parentActivity);
        providerAdapter = new ChooseProviderAdapter(parentActivity);
        rvServiceProviders.setLayoutManager(manager);
        recyclerShimmerAdapter = new RecyclerShimmerAdapter(R.layout.shimmer_choose_provider);
        rvServiceProviders.setAdapter(recyclerShimmerAdapter);
    }

    /**
     * Each menu item puts the shimmer back and loads again with its own pair of flags.
     * highRateItem passes true first, favItem passes true second and nearestItem passes both null,
     * while the first load passes false for both. Each choice adds an observer, tied to the view
     * lifecycle, on the LiveData that call returns.
     */
    @OnClick(R.id.btnFilter)
    public void onViewClicked() {
        PopupMenu menu = new PopupMenu(getContext(), btnFilter);
        menu.inflate(R.menu.filter_menu);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.highRateItem:
                        rvServiceProviders.setAdapter(recyclerShimmerAdapter);
                        viewModel.getProviders(true, null)
                                .observe(getViewLifecycleOwner(), chooseProviderModelBaseResponse -> {
                                    if (chooseProviderModelBaseResponse.getThrowable() == null) {
                                        if (chooseProviderModelBaseResponse.getStatus() && chooseProviderModelBaseResponse.getData().size() != 0) {
                                            noProviders.setVisibility(View.GONE);
                                            providerAdapter.setProviderModels(chooseProviderModelBaseResponse.getData());
                                            rvServiceProviders.setAdapter(providerAdapter);
                                        } else {
                                            noProviders.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                        break;
                    case R.id.favItem:
                        rvServiceProviders.setAdapter(recyclerShimmerAdapter);
                        viewModel.getProviders(null, true)
                                .observe(getViewLifecycleOwner(), chooseProviderModelBaseResponse -> {
                                    if (chooseProviderModelBaseResponse.getThrowable() == null) {
                                        if (chooseProviderModelBaseResponse.getStatus() && chooseProviderModelBaseResponse.getData().size() != 0) {
                                            noProviders.setVisibility(View.GONE);
                                            providerAdapter.setProviderModels(chooseProviderModelBaseResponse.getData());
                                            rvServiceProviders.setAdapter(providerAdapter);
                                        } else {
                                            noProviders.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                        break;
                    case R.id.nearestItem:
                        rvServiceProviders.setAdapter(recyclerShimmerAdapter);
                        viewModel.getProviders(null, null)
                                .observe(getViewLifecycleOwner(), chooseProviderModelBaseResponse -> {
                                    if (chooseProviderModelBaseResponse.getThrowable() == null) {
                                        if (chooseProviderModelBaseResponse.getStatus() && chooseProviderModelBaseResponse.getData().size() != 0) {
                                            noProviders.setVisibility(View.GONE);
                                            providerAdapter.setProviderModels(chooseProviderModelBaseResponse.getData());
                                            rvServiceProviders.setAdapter(providerAdapter);
                                        } else {
                                            noProviders.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                        break;
                }
                // Returning false reports the menu click as not consumed.
                return false;
            }
        });
        menu.show();
    }
}
