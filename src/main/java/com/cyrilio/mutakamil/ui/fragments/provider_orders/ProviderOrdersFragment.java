package com.cyrilio.mutakamil.ui.fragments.provider_orders;

import static com.cyrilio.mutakamil.utils.Constants.CHAT;
import static com.cyrilio.mutakamil.utils.Constants.LOCATE_CLIENT;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.adapters.orders_provider.ProviderOrdersAdapter;
import com.cyrilio.mutakamil.adapters.orders_provider.ProviderOrdersClicks;
import com.cyrilio.mutakamil.models.client_orders.ClientOrderModel;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.utils.EndlessRecyclerViewScrollListener;
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.cyrilio.mutakamil.viewModels.ProviderOrdersViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the provider's orders page by page and handles their row actions. It is the first page of
 * ProviderHomeFragment, and MainActivity also shows it alone for one reservation.
 */
public class ProviderOrdersFragment extends Fragment implements ProviderOrdersClicks {
    private static final String TAG = "ProviderOrdersFragment";
    @BindView(R.id.rvProviderOrders)
    RecyclerView rvProviderOrders;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.noDataView)
    TextView noDataView;

    /**
     * The one list behind the screen: the view model appends every page to it and the adapter
     * shows it. ProviderOrdersDialogs clears it before loading the first page again.
     */
    List<ClientOrderModel> orderModelList = new ArrayList<>();
    private ProviderOrdersViewModel viewModel;
    private ProviderOrdersAdapter ordersAdapter;
    private ProviderOrdersDialogs dialogs;
    private AlertDialog progressDialog;
    private Unbinder unbinder;
    private String userToken;
    /**
     * 0 means every order. MainActivity passes a reservation id to show that one order.
     */
    private int reservationId;
    private int mPage = 1;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Set false when a page comes back with a false status, so scrolling asks for no more pages.
     */
    private boolean hasMorePages = true;

    public ProviderOrdersFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_provider_orders, container, false);
        unbinder = ButterKnife.bind(this, view);
        // MainActivity sets arguments only for a non-zero reservation id.
        if (getArguments() != null)
            reservationId = getArguments().getInt("reservation_id", 0);
        userToken = PreferencesManager.getInstance(requireContext()).get("userToken", "null");
        viewModel = ViewModelProviders.of(this).get(ProviderOrdersViewModel.class);
        viewModel.setUserToken(userToken);
        viewModel.setOrderModels(orderModelList);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setOrdersRecycler();
        setProgressDialog();
        getOrders(true);

        // Refreshing empties the shared list and loads the first page again.
        swipeRefresh.setOnRefreshListener(() -> {
            ordersAdapter.clearData();
            getOrders(true);
        });
    }

    private void setOrdersRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(requireContext());
        ordersAdapter = new ProviderOrdersAdapter(requireContext(), this);
        // The adapter holds orderModelList itself, so a notify is enough after each page.
        ordersAdapter.setOrderModels(orderModelList);
        rvProviderOrders.setLayoutManager(manager);
        rvProviderOrders.setAdapter(ordersAdapter);
        scrollListener = new EndlessRecyclerViewScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (hasMorePages) {
                    mPage++;
                    getOrders(false);
                }
            }
        };
        rvProviderOrders.addOnScrollListener(scrollListener);
    }

    private void setProgressDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setView(getLayoutInflater().inflate(R.layout.dialog_loading, null));
        progressDialog = builder.create();
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCancelable(false);
    }

    /**
     * The dialogs read the host as a HomeActivity, so they are made on first use. Shown alone by
     * MainActivity, the list and its refresh still work.
     */
    private ProviderOrdersDialogs dialogs() {
        if (dialogs == null)
            dialogs = new ProviderOrdersDialogs(this, viewModel, ordersAdapter);
        return dialogs;
    }

    /**
     * Loads the next page, or the first one when firstPage is true. The response carries the whole
     * list, which is orderModelList itself. Status changes made later by the dialogs come back on
     * the same LiveData with no status, and only redraw the list.
     */
    void getOrders(boolean firstPage) {
        if (firstPage) {
            mPage = 1;
            hasMorePages = true;
        }
        String reservation = reservationId == 0 ? null : String.valueOf(reservationId);
        viewModel.providerOrders(mPage, reservation).observe(getViewLifecycleOwner(), response -> {
            if (swipeRefresh.isRefreshing())
                swipeRefresh.setRefreshing(false);

            if (response.getThrowable() == null) {
                // A false status means there are no more orders to load.
                if (Boolean.FALSE.equals(response.getStatus()))
                    hasMorePages = false;
                ordersAdapter.notifyDataSetChanged();
                noDataView.setVisibility(orderModelList.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                Log.e(TAG, "getOrders: Failure " + response.getThrowable());
                // The failed page is requested again on the next scroll instead of being skipped.
                if (mPage > 1)
                    mPage--;
                scrollListener.resetState();
            }
        });
    }

    @Override
    public void confirmOrder(int adapterPosition, int orderID) {
        progressDialog.show();
        // On success the view model marks the order "done" and posts the list again.
        viewModel.approveOrder(adapterPosition, orderID).observe(getViewLifecycleOwner(), response -> {
            progressDialog.cancel();
            if (response.getThrowable() != null)
                CustomMethods.messageDialog(requireContext(), getString(R.string.connectionError));
        });
    }

    @Override
    public void receiveCash(int adapterPosition, ClientOrderModel model) {
        dialogs().receiveCashDialog(progressDialog, model);
    }

    @Override
    public void refuseOrder(int adapterPosition, int orderID) {
        dialogs().refuseReasonDialog(adapterPosition, orderID);
    }

    @Override
    public void requestAnotherDate(int adapterPosition, int orderID) {
        dialogs().suggestAnotherDate((AppCompatActivity) requireActivity(), orderID, adapterPosition);
    }

    @Override
    public void apply(ClientOrderModel model, int position) {
        dialogs().apply((AppCompatActivity) requireActivity(), model, position, userToken);
    }

    /**
     * Ends an order paid in advance with its net amount, then asks the provider to rate the client.
     */
    @Override
    public void endOrder(int adapterPosition, ClientOrderModel model) {
        progressDialog.show();
        viewModel.endReservation(model.getReservationId(), model.getReservationNet()).observe(getViewLifecycleOwner(), response -> {
            progressDialog.cancel();
            if (response.getThrowable() == null) {
                Toast.makeText(requireContext(), getString(R.string.reservation_ended_waiting_client), Toast.LENGTH_SHORT).show();
                model.setReservationStatus("end");
                ordersAdapter.notifyDataSetChanged();
                dialogs().rateDialog(model);
            } else
                CustomMethods.messageDialog(requireContext(), getString(R.string.connectionError));
        });
    }

    @Override
    public void startChat(ClientOrderModel model) {
        Intent intent = new Intent(requireContext(), MainActivity.class);
        intent.putExtra("mainActivityTag", CHAT);
        // The client id is a String. parseInt throws NumberFormatException if it is not a number.
        intent.putExtra("clientId", Integer.parseInt(model.getReservationClientId()));
        intent.putExtra("clientName", model.getReservationClientName());
        startActivity(intent);
    }

    @Override
    public void locateClient(ClientOrderModel model) {
        Intent intent = new Intent(requireContext(), MainActivity.class);
        intent.putExtra("mainActivityTag", LOCATE_CLIENT);
        // Coordinates are stored as strings; a value that is not numeric throws.
        intent.putExtra("lat", Double.parseDouble(model.getReservationLat()));
        intent.putExtra("lon", Double.parseDouble(model.getReservationLon()));
        startActivity(intent);
    }

    @Override
    public void showRefuseReason(int reservationId, String reason, int adapterPosition) {
        CustomMethods.messageDialog(requireContext(), reason);
    }

    @Override
    public void addNewOrder(int adapterPosition, ClientOrderModel model) {
        dialogs().addNewOrder((AppCompatActivity) requireActivity(), model.getReservationId(), adapterPosition);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }
}
