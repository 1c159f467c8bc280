/*
 * Lists a service provider's new orders and lets the provider either apply to an order or suggest
 * other dates and times for it. onViewCreated puts a shimmer placeholder adapter on the list, then
 * showNewOrders fetches the orders with the stored user token and swaps in the orders adapter once
 * data arrives; swipe-to-refresh repeats that cycle. The adapter listener sends apply taps to
 * applyDialog, which posts through applyToOrder and reacts to the LiveData it returns, and sends
 * change-time taps to suggestAnotherDate, which collects date/time pairs in a dialog and sends
 * them in one request. Both adapters share rvExecutionOrders, so whichever one was set last is the
 * one shown.
 */
package com.cyrilio.mutakamil.ui.fragments.provider_orders;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.adapters.AddedTimeAdapter;
import com.cyrilio.mutakamil.adapters.ProviderNewOrdersAdapter;
import com.cyrilio.mutakamil.adapters.shimmer.RecyclerShimmerAdapter;
import com.cyrilio.mutakamil.connection.RetrofitClass;
import com.cyrilio.mutakamil.models.BaseResponse;
import com.cyrilio.mutakamil.models.new_orders.ApplyToOrderModel;
import com.cyrilio.mutakamil.models.new_orders.ProviderNewOrdersModel;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.utils.DateTimeUtils;
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.google.gson.Gson;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PendingExecutionOrdersFragment extends Fragment {
    private static final String TAG = "PendingExecutionOrdersF";
    @BindView(R.id.rvExecutionOrders)
    RecyclerView rvExecutionOrders;
    private ProviderOrdersDialogs providerOrdersDialogs;
    private RecyclerShimmerAdapter recyclerShimmerAdapter;
    private ProviderNewOrdersAdapter newOrdersAdapter;
    private String userToken;
    private Unbinder unbinder;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * These builders are shared across clicks of the dialog's add button: showDateBuilder holds
     * the readable label and fromTimeBuilder the 24-hour time for the entry being added, and each
     * is replaced by a fresh builder after a successful add.
     */
    StringBuilder showDateBuilder = new StringBuilder();
    StringBuilder toTimeBuilder = new StringBuilder();
    StringBuilder fromTimeBuilder = new StringBuilder();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pending_excution_orders, container, false);
        unbinder = ButterKnife.bind(this, view);
        // When no token is stored, the literal string "null" is used, and every request from this
        // fragment then carries that string.
        userToken = PreferencesManager.getInstance(requireContext()).get("userToken", "null");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setRvExecutionOrders();
        showNewOrders();

        // The spinner is stopped at once and the shimmer shown instead; the orders adapter is
        // cleared before the refetch so the new list fills an empty adapter.
        swipeRefresh.setOnRefreshListener(() -> {
            swipeRefresh.setRefreshing(false);
            initShimmer();
            rvExecutionOrders.setAdapter(recyclerShimmerAdapter);
            newOrdersAdapter.clearData();
            showNewOrders();
        });
    }

    private void initShimmer() {
        recyclerShimmerAdapter = new RecyclerShimmerAdapter(R.layout.shimmer_provider_new_order);
        rvExecutionOrders.setAdapter(recyclerShimmerAdapter);
    }

    /**
     * The listener is attached now, but the orders adapter only goes on the list after
     * showNewOrders receives data; until then the shimmer is shown.
     */
    private void setRvExecutionOrders() {
        initShimmer();
        newOrdersAdapter = new ProviderNewOrdersAdapter(requireContext());
        newOrdersAdapter.setOrdersListener(new ProviderNewOrdersAdapter.ProviderOrdersListener() {
            @Override
            public void apply(ProviderNewOrdersModel clientOrderModel, int position, ProgressBar ivDelete, Button btnApply) {
                // Each action first checks the network and shows a message dialog instead when
                // there is no connection.
                if (CustomMethods.isNetworkAvailable(requireContext()))
                    applyDialog(clientOrderModel, position, ivDelete, btnApply);
                else {
                    CustomMethods.messageDialog(
                            getActivity(),
                            getString(R.string.checkYourConnection)
                    );
                }
            }

            @Override
            public void changeTime(ProviderNewOrdersModel clientOrderModel, int position) {
                if (CustomMethods.isNetworkAvailable(requireContext()))
                    suggestAnotherDate(clientOrderModel.getId(), position);
                else {
                    CustomMethods.messageDialog(
                            getActivity(),
                            getString(R.string.checkYourConnection)
                    );
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        rvExecutionOrders.setLayoutManager(linearLayoutManager);
        rvExecutionOrders.setAdapter(recyclerShimmerAdapter);
    }

    /**
     * Builds and shows a dialog for proposing one or more date/time pairs for orderId; the
     * position argument is not read here.
     */
    private void suggestAnotherDate(int orderId, int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View suggestDateView = getActivity().getLayoutInflater().inflate(R.layout.dialog_another_date_suggest, null);
        builder.setView(suggestDateView);
        AlertDialog suggestionDialog = builder.create();
        ImageView pickDayIcon = suggestDateView.findViewById(R.id.ivPickDay);
        TextView dateTxt = suggestDateView.findViewById(R.id.tvDate);
        FrameLayout progressFrame = suggestDateView.findViewById(R.id.progressFrame);
        Spinner spinnerFromHours = suggestDateView.findViewById(R.id.spinnerFromHours);
        Spinner spinnerFromMin = suggestDateView.findViewById(R.id.spinnerFromMinutes);
        Spinner spinnerFromAmPm = suggestDateView.findViewById(R.id.spinnerFromAmPm);
        Button btnAdd = suggestDateView.findViewById(R.id.btnAdd);
        Button btnSend = suggestDateView.findViewById(R.id.btnSend);

        RecyclerView rvDates;

        pickDayIcon.setOnClickListener(view -> {
            DateTimeUtils.dateDiag(getActivity(), dateTxt, null);
        });
        rvDates = suggestDateView.findViewById(R.id.rvDates);
        // Holds the readable labels shown in the dialog's list.
        List<String> tempDates = new ArrayList<>();

        AddedTimeAdapter addedTimeAdapter = new AddedTimeAdapter(tempDates);
        rvDates.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvDates.setAdapter(addedTimeAdapter);

        CustomMethods.createSpinnerAdapter(
                getActivity(),
                Arrays.asList(getActivity().getResources().getStringArray(R.array.minutes)),
                spinnerFromMin, true
        );
        CustomMethods.createSpinnerAdapter(
                getActivity(),
                Arrays.asList(getActivity().getResources().getStringArray(R.array.hours)),
                spinnerFromHours, true
        );
        CustomMethods.createSpinnerAdapter(
                getActivity(),
                Arrays.asList(getActivity().getResources().getStringArray(R.array.amPm)),
                spinnerFromAmPm, false
        );
        // dates, times and tempDates are parallel lists: entry i of each describes the same
        // suggestion, so every add and remove touches all three at the same index.
        List<String> dates = new ArrayList<>();
        List<String> times = new ArrayList<>();
        // Removing a row drops the same index from all three lists, which keeps them aligned for
        // the send.
        addedTimeAdapter.setRemoveTimes(p -> {
            dates.remove((int) p);
            times.remove((int) p);
            tempDates.remove((int) p);
            addedTimeAdapter.notifyDataSetChanged();
        });

        btnAdd.setOnClickListener(v -> {
            // An entry is only added when both the hour and the minute spinners are past position
            // 0; the AM/PM choice is not checked.
            if (spinnerFromMin.getSelectedItemPosition() != 0
                    && spinnerFromHours.getSelectedItemPosition() != 0) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

                try {
                    // Parsing runs before anything is appended, so a date text that does not start
                    // with yyyy-MM-dd leaves the builders and lists unchanged and goes to the
                    // catch below.
                    Date date = dateFormat.parse(dateTxt.getText().toString().trim());
                    SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE");
                    String dayName = simpleDateformat.format(date);

                    showDateBuilder.append(dayName);
                    showDateBuilder.append(" ");
                    showDateBuilder.append(spinnerFromHours.getSelectedItem().toString());
                    showDateBuilder.append(":");
                    showDateBuilder.append(spinnerFromMin.getSelectedItem().toString());
                    showDateBuilder.append(" ");
                    showDateBuilder.append(spinnerFromAmPm.getSelectedItem().toString());

                    toTimeBuilder = new StringBuilder();

                    // Times are sent in 24-hour form
                    if (spinnerFromAmPm.getSelectedItem().toString().equals(getActivity().getResources().getString(R.string.am)))
                        fromTimeBuilder.append(Integer.valueOf(spinnerFromHours.getSelectedItem().toString()) == 12 ? "00" : spinnerFromHours.getSelectedItem().toString());
                    else {
                        // In this PM branch 3 becomes 15 and 12 stays 12; the AM branch above
                        // turns 12 into "00" and keeps other hours as picked, so 12:05 AM gives
                        // "00:05:00" and 3:30 PM gives "15:30:00".
                        Integer hour = Integer.valueOf(spinnerFromHours.getSelectedItem().toString());
                        fromTimeBuilder.append(hour == 12 ? hour : hour + 12);
                    }
                    fromTimeBuilder.append(":");
                    fromTimeBuilder.append(spinnerFromMin.getSelectedItem().toString());
                    fromTimeBuilder.append(":");
                    fromTimeBuilder.append("00");
                    Log.i(TAG, "suggestAnotherDate: " + fromTimeBuilder);
                    // The time and the date are added in the same click as the label, so the three
                    // lists grow together.
                    times.add(fromTimeBuilder.toString());
                    fromTimeBuilder = new StringBuilder();
                    String str = dateTxt.getText().toString();

                    // Only the text before the first line break of the date field is kept as the
                    // date to send.
                    dates.add(str.substring(0, str.indexOf("\n")));
                    tempDates.add(showDateBuilder.toString());
                    addedTimeAdapter.notifyDataSetChanged();


                    showDateBuilder = new StringBuilder();
                    showDateBuilder = new StringBuilder();
                    // The spinners and the date field are reset so the next entry starts empty.
                    spinnerFromMin.setSelection(0);
                    spinnerFromHours.setSelection(0);
                    spinnerFromAmPm.setSelection(0);
                    dateTxt.setText(getActivity().getResources().getString(R.string.choose_date));

                } catch (ParseException e) {
                    // This toast, which reuses the choose-date text, is the only feedback when no
                    // valid date was picked.
                    e.printStackTrace();
                    Toast.makeText(getActivity(), getString(R.string.choose_date), Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnSend.setOnClickListener(v -> {
            // Sending does nothing until at least one entry has been added.
            if (dates.size() != 0) {
                // The send button stays hidden while the request runs, which prevents a second
                // send; every failure path below shows it again.
                progressFrame.setVisibility(View.VISIBLE);
                btnSend.setVisibility(View.GONE);

                for (int i = 0; i < dates.size(); i++) {
                    // Each date is rewritten in place through DateTimeUtils.toEnNumbers before
                    // sending; the times are sent as built.
                    dates.set(i, DateTimeUtils.toEnNumbers(dates.get(i)));
                }

                RetrofitClass.getRetrofitInstance().suggestTimes(userToken, dates, times, null, orderId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<BaseResponse>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(BaseResponse resource) {
                                // A true status closes the dialog and refetches the orders, and a
                                // false status restores the send button; the server message is
                                // shown either way.
                                if (resource.getStatus()) {
                                    suggestionDialog.cancel();
                                    showNewOrders();
                                } else {
                                    progressFrame.setVisibility(View.GONE);
                                    btnSend.setVisibility(View.VISIBLE);
                                }
                                Toast.makeText(getActivity(), resource.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(Throwable e) {
                                progressFrame.setVisibility(View.GONE);
                                btnSend.setVisibility(View.VISIBLE);
                                // The toast uses the dialog view's context rather than the
                                // activity's.
                                Toast.makeText(suggestDateView.getContext(), R.string.connectionError, Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });

        suggestDateView.findViewById(R.id.iv_close).setOnClickListener(view -> suggestionDialog.cancel());
        suggestionDialog.setCancelable(true);
        // The transparent window background lets the dialog layout draw its own shape.
        suggestionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        suggestionDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView, so this check only matters if the view was never
        // created.
        if (unbinder != null) unbinder.unbind();
    }

    /**
     * Swaps the item's apply button for its progress bar, posts an application for the order and
     * updates the item from the result.
     */
    private void applyDialog(ProviderNewOrdersModel clientOrderModel, int position, ProgressBar ivDelete, Button btnApply) {
        btnApply.setVisibility(View.GONE);
        ivDelete.setVisibility(View.VISIBLE);
        ApplyToOrderModel applyToOrderModel = new ApplyToOrderModel();
        applyToOrderModel.setApi_token(userToken);
        // The application always sends cost "0" and reuses the order's own date and time.
        applyToOrderModel.setCost("0");
        applyToOrderModel.setDate(clientOrderModel.getDate());
        applyToOrderModel.setTime(clientOrderModel.getTime());
        applyToOrderModel.setOrder_id(String.valueOf(clientOrderModel.getId()));
        // Observing with the view lifecycle owner stops the callback once the view is destroyed.
        applyToOrder(applyToOrderModel).observe(getViewLifecycleOwner(), response -> {
            ivDelete.setVisibility(View.GONE);
            // The order of checks matters: a carried throwable means a network failure; a null
            // value means a non-successful response that already showed its own dialog; a false
            // status shows the server message; otherwise it succeeded.
            if (response != null && response.getThrowable() != null)
                CustomMethods.messageDialog(requireContext(), getString(R.string.connectionError));
            else if (response == null || !response.getStatus()) {
                // The apply button comes back only on these failures, not after a network error.
                btnApply.setVisibility(View.VISIBLE);
                if (response != null)
                    CustomMethods.messageDialog(requireContext(), response.getMessage());
            } else {
                // The item is marked "pending" only when the user presses the success dialog's
                // button.
                CustomMethods.messageDialog(requireContext(), getActivity().getString(R.string.sentSuccessfully), (dialog, which) -> {
                    newOrdersAdapter.changeOrderStatus("pending", position);
                });
            }
        });
    }

    /**
     * Fetches the provider's orders asynchronously and fills the orders adapter on the main thread
     * through the Retrofit callback.
     */
    private void showNewOrders() {
        RetrofitClass.getRetrofitInstance().providerNewOrders(userToken).enqueue(new Callback<BaseResponse<List<ProviderNewOrdersModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<ProviderNewOrdersModel>>> call, Response<BaseResponse<List<ProviderNewOrdersModel>>> response) {
                // The response may arrive after the view is gone; returning early avoids
                // requireContext and the bound views at that point.
                if (getView() == null) return;
                if (response.isSuccessful()) {
                    // A null or empty list shows the no-orders dialog and leaves the shimmer
                    // adapter on the list.
                    if (response.body().getData() == null || response.body().getData().size() == 0) {
                        CustomMethods.messageDialog(requireContext(), getString(R.string.noOrdersYet));
                    } else {
                        List<ProviderNewOrdersModel> orders = response.body().getData();
                        // The orders go into the adapter before it replaces the shimmer on the
                        // list.
                        newOrdersAdapter.addOrders(orders);
                        rvExecutionOrders.setAdapter(newOrdersAdapter);
                        Log.d(TAG, "onResponse: " + new Gson().toJson(orders));
                    }
                } else {
                    CustomMethods.messageDialog(requireContext(), getString(R.string.connectionError));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<ProviderNewOrdersModel>>> call, Throwable t) {
                if (getView() == null) return;
                CustomMethods.messageDialog(requireContext(), getString(R.string.connectionError));
            }
        });
    }

    /**
     * The returned LiveData gets one value: the body on a successful response, or a BaseResponse
     * carrying the throwable on network failure. A non-successful response shows its own dialog
     * and sets null.
     */
    private LiveData<BaseResponse> applyToOrder(ApplyToOrderModel applyToOrderModel) {
        MutableLiveData<BaseResponse> liveResponse = new MutableLiveData<>();
        RetrofitClass.getRetrofitInstance().applyToOrder(applyToOrderModel).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    // On success the list switches to the orders adapter and the shimmer reference
                    // is dropped, so initShimmer must build a new one before it is used again.
                    rvExecutionOrders.setAdapter(newOrdersAdapter);
                    recyclerShimmerAdapter = null;
                    liveResponse.setValue(response.body());
                } else {
                    // On a non-successful response the list is made visible and the error dialog
                    // shown here, which is why the observer shows nothing for a null value.
                    rvExecutionOrders.setVisibility(View.VISIBLE);
                    CustomMethods.messageDialog(requireContext(), getString(R.string.connectionError));
                    liveResponse.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // The throwable is wrapped in a BaseResponse so the observer can tell a network
                // failure apart by getThrowable.
                liveResponse.setValue(new BaseResponse(t));
            }
        });

        return liveResponse;
    }
}
