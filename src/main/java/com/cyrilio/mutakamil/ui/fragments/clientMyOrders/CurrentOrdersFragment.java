/*
 * Shows the client's current orders in a list inside the parent orders screen, and lets each row
 * dial a phone, open dialogs, start chat or tracking screens, or send a bank transfer payment.
 * onCreateView binds views and reads the host activity, parent fragment and reservation id.
 * onViewCreated then takes the parent's view model and token, builds the list adapter, creates the
 * dialog helper around that adapter and loads orders. A shimmer placeholder adapter fills the list
 * until a response swaps in the real adapter. The bank transfer dialog depends on the image picker
 * callbacks at the end, which fill the shared image fields that its send button reads.
 */
package com.cyrilio.mutakamil.ui.fragments.clientMyOrders;

import static com.cyrilio.mutakamil.utils.Constants.EXTRA_NEW_MESSAGE;
import static com.cyrilio.mutakamil.utils.Constants.EXTRA_TRCK;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.asksira.bsimagepicker.BSImagePicker;
import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.adapters.MyCurrentOrdersAdapter;
import com.cyrilio.mutakamil.adapters.MyCurrentOrdersClicks;
import com.cyrilio.mutakamil.adapters.shimmer.RecyclerShimmerAdapter;
import com.cyrilio.mutakamil.models.BankNumberModel;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.client_orders.ClientOrderModel;
import com.cyrilio.mutakamil.models.client_orders.ReservationSuggestNewTime;
import com.cyrilio.mutakamil.models.reservation.ReservationPaymentModel;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.utils.FileUtils;
import com.cyrilio.mutakamil.viewModels.ClientOrdersViewModel;
import com.bumptech.glide.Glide;
import com.yariksoffice.lingver.Lingver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements the image picker's two callbacks, so the picker built in the bank dialog can draw
 * thumbnails through this fragment and report the chosen image back to it.
 */
public class CurrentOrdersFragment extends Fragment implements
        BSImagePicker.ImageLoaderDelegate,
        BSImagePicker.OnSingleImageSelectedListener {
    private static final String TAG = "CurrentOrdersFragment";
    /**
     * ButterKnife fills these three views in onCreateView; they are package-private because the
     * binding class in this package assigns them directly.
     */
    @BindView(R.id.rvCurrentOrders)
    RecyclerView rvCurrentOrders;
    @BindView(R.id.noDataView)
    ConstraintLayout noDataView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    private MyCurrentOrdersAdapter myCurrentOrdersAdapter;
    private HomeActivity parentActivity;

    /**
     * Created in onViewCreated only after setOrdersRecycler, so it holds the same adapter the list
     * shows; row clicks reach it only after that.
     */
    private CurrentOrdersDialogs dialogs;
    /**
     * 0 means no filter and every current order is requested; any other value is sent as a string
     * filter, e.g. 15 becomes "15".
     */
    private int reservationId;
    private ClientOrdersViewModel viewModel;
    private MyOrdersFragment parentFragment;
    private BSImagePicker bsImagePicker;
    /**
     * Set by each bank dialog and read by onSingleImageSelected to show the preview, so it always
     * refers to the most recently opened dialog.
     */
    private ImageView iv_transferImage;
    /**
     * Written by onSingleImageSelected and read by the send button; while it is null, sending only
     * shows a toast.
     */
    private File bankTransImage;
    /**
     * 0 is also the id of the placeholder "choose bank account" entry, so sending before choosing
     * an account posts 0.
     */
    private int bankAccountId = 0;
    private RecyclerShimmerAdapter shimmerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_current_orders, container, false);
        ButterKnife.bind(this, view);
        // These casts require the fragment to be hosted by HomeActivity and nested inside
        // MyOrdersFragment; any other host throws ClassCastException.
        parentActivity = (HomeActivity) getActivity();
        parentFragment = (MyOrdersFragment) getParentFragment();
        // Arguments must be supplied; the id defaults to 0 when the key is absent.
        reservationId = getArguments().getInt("reservation_id", 0);
        shimmerAdapter = new RecyclerShimmerAdapter(R.layout.shimmer_current_orders);

        // The parent also turns its pager by 180 degrees for Arabic, so the two turns add to 360
        // and this list reads upright while the pager's page order is reversed.
        if (Lingver.getInstance().getLanguage().equals("ar"))
            view.setRotation(180);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model comes from the parent, so every tab shares one instance; the parent
        // creates it in its onCreateView, which has run before this point.
        viewModel = parentFragment.getViewModel();
        String userToken = parentFragment.getUserToken();
        viewModel.setUserToken(userToken);
        // The adapter has to exist before the dialog helper is given it on the next line.
        setOrdersRecycler();
        dialogs = new CurrentOrdersDialogs(parentActivity, this, viewModel, myCurrentOrdersAdapter);

        getOrders();

        // A refresh empties the rows and puts the shimmer back, then requests again; the response
        // handler stops the spinner and restores the real adapter.
        swipeRefresh.setOnRefreshListener(() -> {
            myCurrentOrdersAdapter.clearData();
            rvCurrentOrders.setAdapter(shimmerAdapter);
            getOrders();
        });
    }


    private void getOrders() {

        LiveData<BaseResponse<List<ClientOrderModel>>> observes;
        if (reservationId == 0)
            observes = viewModel.clientOrders(null);
        else
            observes = viewModel.clientOrders(String.valueOf(reservationId));

        // With the fragment itself as owner, each observer lives until the fragment is destroyed,
        // not just its view.
        observes.observe(this, listBaseResponse -> {
            // The spinner stops for every response, including failures.
            if (swipeRefresh.isRefreshing())
                swipeRefresh.setRefreshing(false);

            // When the response carries a throwable, nothing else runs, so the list keeps showing
            // the shimmer adapter.
            if (listBaseResponse.getThrowable() == null) {
                // Status is compared with equals(true), so a null status goes to the empty branch;
                // that branch attaches the adapter, which is empty after a refresh, and shows the
                // no-data view.
                if (listBaseResponse.getStatus().equals(true)) {
                    myCurrentOrdersAdapter.setOrderModels(listBaseResponse.getData());
                    noDataView.setVisibility(View.GONE);
                    Log.i(TAG, "getOrders: reservation id " + reservationId);
                    rvCurrentOrders.setAdapter(myCurrentOrdersAdapter);
                    if (reservationId != 0)
                        Log.i(TAG, "getOrders: reservation id " + reservationId);
                } else {
                    rvCurrentOrders.setAdapter(myCurrentOrdersAdapter);
                    noDataView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void setOrdersRecycler() {

        LinearLayoutManager manager;
        manager = new LinearLayoutManager(requireContext());

        myCurrentOrdersAdapter = new MyCurrentOrdersAdapter(requireContext());
        myCurrentOrdersAdapter.setOrdersClicks(new MyCurrentOrdersClicks() {
            @Override
            public void call(String phone) {
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);
            }

            @Override
            public void cancelOrder(int position, int order_id) {
                dialogs.cancelOrderConfirm(order_id, position);
            }

            @Override
            public void onChatClicked(ClientOrderModel clientOrderModel) {
                Bundle bundle = new Bundle();
                // The provider id arrives as a string; a non-numeric value makes Integer.parseInt
                // throw NumberFormatException.
                bundle.putInt("clientId", Integer.parseInt(clientOrderModel.getReservationProviderId()));
                bundle.putString("clientName", clientOrderModel.getReservationProviderName());
                Intent intent = new Intent(parentActivity, MainActivity.class);
                intent.putExtra("mainActivityTag", EXTRA_NEW_MESSAGE);
                intent.putExtra("clientId", Integer.parseInt(clientOrderModel.getReservationProviderId()));
                intent.putExtra("clientName", clientOrderModel.getReservationProviderName());
                startActivity(intent);
            }

            @Override
            public void showSuggestedDates(List<ReservationSuggestNewTime> reservationSuggestNewTime, int reservationId, int position) {
                dialogs.showDatesDialog(reservationSuggestNewTime, reservationId, position);
            }

            @Override
            public void showRefuseReason(int reservationId, String reason, int position) {
                dialogs.cancelReasonDialog(reservationId, reason, position);
            }

            @Override
            public void traceProvider(int providerId) {
                // Opens MainActivity with the tracking tag and the provider id as extras.
                Intent intent = new Intent(parentActivity, MainActivity.class);
                intent.putExtra("mainActivityTag", EXTRA_TRCK);
                intent.putExtra("provider_id", providerId);
                startActivity(intent);
            }

            @Override
            public void endReservation(ClientOrderModel clientOrderModel, int position) {
                // The rating dialog opens first in both cases; then either the end request is sent
                // and the row is removed on success, or an "already ended" message is shown.
                dialogs.rateDialog(clientOrderModel);
                if (!clientOrderModel.getReservationIfClientEnd()) {
                    viewModel.endReservation(clientOrderModel.getReservationId()).observe(CurrentOrdersFragment.this, baseResponse -> {
                        if (baseResponse.getThrowable() == null && baseResponse.getStatus().equals(true))
                            myCurrentOrdersAdapter.removeFromList(position);
                    });
                } else
                    CustomMethods.messageDialog(requireContext(), getResources().getString(R.string.aleadyEnded));
                Log.e(TAG, "endReservation: End Reservation");
            }

            @Override
            public void refuseOrder(int position, int orderId) {
                dialogs.refuseReasonDialog(position, orderId);
            }

            @Override
            public void bankPayment(ClientOrderModel clientOrderModel, int position) {
                bankTransactionDialog(clientOrderModel, position);
            }

            @Override
            public void ePayment(ClientOrderModel clientOrderModel, int position) {

            }
        });

        // The shimmer adapter is shown until the first orders response replaces it.
        rvCurrentOrders.setLayoutManager(manager);
        rvCurrentOrders.setAdapter(shimmerAdapter);
    }

    /**
     * The dialog is not cancelable, so only the close icon dismisses it. bankAccountId is a
     * field, so it keeps its value from an earlier dialog. bankTransImage is cleared on opening.
     */
    private void bankTransactionDialog(ClientOrderModel clientOrderModel, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_bank_transfer, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        bankTransImage = null;

        // A new picker is built for each dialog; the string is the FileProvider authority it uses
        // to share image files.
        bsImagePicker = new BSImagePicker.Builder("com.cyrilio.mutakamil.fileprovider")
                .build();

        // Filled asynchronously by getBankAccounts and read by the spinner listener, so its
        // indexes match the spinner rows: index 0 is the placeholder with id 0, and index 1 is the
        // first real account.
        List<BankNumberModel> bankNumberModels = new ArrayList<>();

        /*-----------------------------------
         *       Widgets Inflation :
         *------------------------------------*/
        Spinner spinner = view.findViewById(R.id.bankAccountSpinner);
        iv_transferImage = view.findViewById(R.id.iv_transferImage);
        Button button = view.findViewById(R.id.btn_send);
        ImageView closeBtn = view.findViewById(R.id.iv_close);

        // Back and outside touches are disabled, so this icon is the only way to close the dialog
        // without a successful payment.
        closeBtn.setOnClickListener(v -> dialog.cancel());

        // The picker's result arrives later in onSingleImageSelected, which sets the preview and
        // bankTransImage.
        iv_transferImage.setOnClickListener(v -> bsImagePicker.show(getChildFragmentManager(), ""));

        // The progress view is passed in so the response handler can hide it.
        getBankAccounts(spinner, bankNumberModels, view.findViewById(R.id.bankAccountProgress));

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The list stays empty until accounts load, and also when the server returns no
                // data, so selecting a row then leaves bankAccountId unchanged; e.g. choosing row
                // 2 stores the id of the second real account.
                if (bankNumberModels.size() != 0)
                    bankAccountId = bankNumberModels.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        button.setOnClickListener(v -> {
            if (bankTransImage == null) {
                Toast.makeText(requireContext(), getResources().getString(R.string.add_the_bank_transfer_image), Toast.LENGTH_SHORT).show();
            } else {
                // Hiding the button blocks a second submission while the request is pending. It is
                // shown again once a response arrives.
                button.setVisibility(View.GONE);
                MultipartBody.Part part = MultipartBody.Part.createFormData("bank_convert_img",
                        bankTransImage.getName(),
                        RequestBody.create(bankTransImage,
                                MediaType.parse("image/*")));

                ReservationPaymentModel reservationPaymentModel = new ReservationPaymentModel();
                reservationPaymentModel.setPayment_way(RequestBody.create("bank", MultipartBody.FORM));
                reservationPaymentModel.setBank_convert_img(part);
                reservationPaymentModel.setBank_number_id(RequestBody.create(String.valueOf(bankAccountId), MultipartBody.FORM));
                reservationPaymentModel.setMoney_paid(RequestBody.create(clientOrderModel.getReservation_money_pay(), MultipartBody.FORM));

                // Observed with the fragment as owner, so the response is still handled if the
                // dialog has already been closed.
                viewModel.bankPayment(reservationPaymentModel, clientOrderModel.getReservationNet(), clientOrderModel.getReservationId()).observe(CurrentOrdersFragment.this, baseResponse -> {
                    // The button comes back in every branch; the dialog closes and the row is
                    // marked paid only when status is true. Otherwise the first server error, or
                    // the throwable's text, is shown.
                    if (baseResponse.getThrowable() == null) {
                        button.setVisibility(View.VISIBLE);
                        if (baseResponse.getStatus()) {
                            Log.i(TAG, "bankTransactionDialog: Tur");
                            dialog.cancel();
                            myCurrentOrdersAdapter.setBankPaid(position);
                            Toast.makeText(requireContext(), getString(R.string.paymentSucces), Toast.LENGTH_SHORT).show();
                        } else
                            CustomMethods.messageDialog(requireContext(), baseResponse.getError().get(0).toString());
                    } else {
                        Log.i(TAG, "bankTransactionDialog: Error " + baseResponse.getThrowable().toString());
                        button.setVisibility(View.VISIBLE);
                        CustomMethods.messageDialog(requireContext(), baseResponse.getThrowable().toString());
                    }
                });
            }
        });

        // A transparent window background leaves only the layout's own background visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    private void getBankAccounts(Spinner bankSpinner, List<BankNumberModel> bankNumberModels, View view) {

        // Observed with the view lifecycle owner, so the callback stops when the fragment's view
        // is destroyed.
        viewModel.bankAccounts().observe(getViewLifecycleOwner(), listBaseResponse -> {
            // On failure the progress view stays visible and the spinner keeps no adapter.
            if (listBaseResponse.getThrowable() != null) {
                Log.e(TAG, "getBankAccounts: " + listBaseResponse.getThrowable().getMessage());
                return;
            }
            view.setVisibility(View.GONE);
            // With status false, one "no data" row is shown but bankNumberModels stays empty, so
            // the selection listener ignores it.
            if (!listBaseResponse.getStatus()) {
                List<String> messageList = new ArrayList<>();
                messageList.add(getString(R.string.no_data));
                bankSpinner.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.support_simple_spinner_dropdown_item, messageList));
                return;
            }
            // The placeholder with id 0 goes first, so it is selected by default and real accounts
            // start at index 1.
            BankNumberModel bankNumberModel = new BankNumberModel();
            bankNumberModel.setBank_name(getString(R.string.chooseBankAccount));
            bankNumberModel.setId(0);
            bankNumberModels.add(bankNumberModel);
            bankNumberModels.addAll(listBaseResponse.getData());

            // ArrayAdapter shows each model through its toString() text.
            ArrayAdapter<BankNumberModel> arrayAdapter = new ArrayAdapter<>(requireContext(), R.layout.support_simple_spinner_dropdown_item, bankNumberModels);
            bankSpinner.setAdapter(arrayAdapter);
        });

    }

    /**
     * The picker calls this to draw image previews; Glide loads the file into the given view.
     */
    @Override
    public void loadImage(File imageFile, ImageView ivImage) {
        Glide.with(requireContext()).load(imageFile).into(ivImage);
    }


    @Override
    public void onSingleImageSelected(Uri uri, String tag) {
        Log.i(TAG, "onSingleImageSelected: ");
        iv_transferImage.setImageURI(uri);
        // FileUtils turns the content URI into a File so it can be sent as a multipart body on
        // submit.
        bankTransImage = FileUtils.getFile(requireContext(), uri);
    }
}
