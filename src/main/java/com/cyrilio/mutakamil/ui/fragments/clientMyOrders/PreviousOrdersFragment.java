/*
 * Lists the orders returned by the view model's getApplicants call in a pull-to-refresh list, and
 * shows a no-data view when the result is empty or failed. The view model comes from the parent
 * MyOrdersFragment, and the host activity serves as the context for toasts. The adapter calls back
 * into this fragment for two actions: cancelling an order, or opening a dialog of providers for an
 * order. In that dialog the user can accept a provider or open that provider's profile in
 * MainActivity. A successful cancel or accept reloads the list.
 */
package com.cyrilio.mutakamil.ui.fragments.clientMyOrders;

import static com.cyrilio.mutakamil.utils.Constants.PROVIDER_DETAILS;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.adapters.AdapterProviderAccept;
import com.cyrilio.mutakamil.adapters.PreviousOrdersAdapter;
import com.cyrilio.mutakamil.models.Providers;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.viewModels.ClientOrdersViewModel;
import com.yariksoffice.lingver.Lingver;

import java.util.List;

public class PreviousOrdersFragment extends Fragment implements PreviousOrdersAdapter.OnClickOrders {
    private static final String TAG = "PreviousOrdersFragment";

    @BindView(R.id.rvPreviousOrders)
    RecyclerView rvPreviousOrders;
    @BindView(R.id.noDataView)
    ConstraintLayout noDataView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    private MyOrdersFragment myOrdersFragment;
    private ClientOrdersViewModel viewModel;
    private HomeActivity parentActivity;

    private PreviousOrdersAdapter previousOrdersAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_previous_orders, container, false);
        ButterKnife.bind(this, view);
        // The fragment must be nested inside a MyOrdersFragment, or this cast fails; the view
        // model used by every call below is taken from that parent.
        myOrdersFragment = (MyOrdersFragment) getParentFragment();
        viewModel = myOrdersFragment.getViewModel();
        parentActivity = (HomeActivity) getActivity();

        // When the app language is Arabic, the whole layout is turned 180 degrees.
        if (Lingver.getInstance().getLanguage().equals("ar"))
            view.setRotation(180);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before getOrders runs, because the observer writes results
        // straight into it.
        setOrdersRecycler();
        getOrders();

        // Refreshing empties the adapter and the recycled row views, then loads again; the
        // observer in getOrders stops the spinner.
        swipeRefresh.setOnRefreshListener(() -> {
            previousOrdersAdapter.clearData();
            rvPreviousOrders.getRecycledViewPool().clear();
            getOrders();
        });


    }

    private void getOrders() {
        // Each call registers a new observer, owned by the fragment, on the LiveData that
        // getApplicants returns. Any result stops the refresh spinner. Only a result with no
        // throwable and a true status fills the adapter; any other result shows the no-data view.
        viewModel.getApplicants().observe(this, prevOrders -> {
            if (swipeRefresh.isRefreshing())
                swipeRefresh.setRefreshing(false);
            if (prevOrders.getThrowable() == null) {
                if (prevOrders.getStatus().equals(true)) {
                    noDataView.setVisibility(View.GONE);
                    previousOrdersAdapter.setOrderModels(prevOrders.getData());
                } else noDataView.setVisibility(View.VISIBLE);
            } else {
                noDataView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setOrdersRecycler() {
        previousOrdersAdapter = new PreviousOrdersAdapter(requireContext(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        rvPreviousOrders.setLayoutManager(linearLayoutManager);
        rvPreviousOrders.setAdapter(previousOrdersAdapter);
    }

    @Override
    public void onShowProviders(List<Providers> providersList, int orderId) {
        showDialog(providersList, orderId);
    }

    @Override
    public void onCncel(int orderId) {
        // With no throwable, the server message is shown as a toast either way, but only a true
        // status empties and reloads the list. A result with a throwable shows nothing.
        viewModel.cancelOrder(orderId).observe(getViewLifecycleOwner(), baseResponse -> {
            if (baseResponse.getThrowable() == null) {
                if (baseResponse.getStatus()) {
                    Toast.makeText(parentActivity, "" + baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    previousOrdersAdapter.clearData();
                    getOrders();
                } else Toast.makeText(parentActivity, "" + baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Here id is the order id. The dialog is built from dialog_providers_accept and lists the
     * given providers.
     */
    void showDialog(List<Providers> providersList, int id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        View dialogView = requireActivity().getLayoutInflater().inflate(R.layout.dialog_providers_accept, null);
        builder.setView(dialogView);
        RecyclerView rvProviders = dialogView.findViewById(R.id.rv_providers);
        AlertDialog providersDialog = builder.create();

        // The window exists only after create(), so the transparent background is set between
        // create() and show().
        providersDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        providersDialog.show();
        AdapterProviderAccept providerAccept = new AdapterProviderAccept(new AdapterProviderAccept.OnClickProvider() {
            @Override
            public void onAcceptProvider(Providers providers) {
                // Sends the order id and the chosen provider's id. With no throwable the message
                // is always toasted, and only a true status reloads orders and closes the dialog.
                // A throwable shows the generic error string instead.
                viewModel.apply(id, providers.getProvider_id()).observe(getViewLifecycleOwner(), baseResponse -> {
                    if (baseResponse.getThrowable() == null) {
                        Toast.makeText(parentActivity, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        if (baseResponse.getStatus()) {
                            getOrders();
                            providersDialog.cancel();
                        }
                    } else Toast.makeText(parentActivity, getString(R.string.unknowError), Toast.LENGTH_SHORT).show();

                });
            }

            @Override
            public void onProfileClickd(int id) {
                providersDialog.cancel();
                Intent intent = new Intent(parentActivity, MainActivity.class);
                // MainActivity is sent PROVIDER_DETAILS under the key mainActivityTag, together
                // with the provider id.
                intent.putExtra("mainActivityTag", PROVIDER_DETAILS);
                intent.putExtra("provider_id", id);
                startActivity(intent);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        rvProviders.setLayoutManager(linearLayoutManager);
        rvProviders.setAdapter(providerAccept);
        // The list is handed over after the adapter is attached to the RecyclerView.
        providerAccept.setProvidersList(providersList);

    }

}
