package com.cyrilio.mutakamil.ui.fragments.provider_orders;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.adapters.AddNewServiceAdapter;
import com.cyrilio.mutakamil.adapters.AddedTimeAdapter;
import com.cyrilio.mutakamil.adapters.orders_provider.ProviderOrdersAdapter;
import com.cyrilio.mutakamil.databinding.DialogAddExstraServiesBinding;
import com.cyrilio.mutakamil.models.ExtraService;
import com.cyrilio.mutakamil.models.ExtraServiceModel;
import com.cyrilio.mutakamil.models.client_orders.ClientOrderModel;
import com.cyrilio.mutakamil.models.client_orders.ReservationDetail;
import com.cyrilio.mutakamil.models.new_orders.ApplyToOrderModel;
import com.cyrilio.mutakamil.ui.HomeActivity;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.utils.DateTimeUtils;
import com.cyrilio.mutakamil.viewModels.ProviderOrdersViewModel;
import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

class ProviderOrdersDialogs {

    private static final String TAG = "ProviderOrdersDialogs";
    private final ProviderOrdersFragment ordersFragment;
    private StringBuilder showDateBuilder = new StringBuilder();
    private StringBuilder toTimeBuilder = new StringBuilder();
    private StringBuilder fromTimeBuilder = new StringBuilder();
    private final ProviderOrdersViewModel orderViewModel;
    private final ProviderOrdersAdapter ordersAdapter;
    private final HomeActivity parentActivity;

    ProviderOrdersDialogs(ProviderOrdersFragment ordersFragment, ProviderOrdersViewModel orderViewModel, ProviderOrdersAdapter ordersAdapter) {
        this.ordersFragment = ordersFragment;
        this.orderViewModel = orderViewModel;
        this.ordersAdapter = ordersAdapter;
        parentActivity = (HomeActivity) ordersFragment.getActivity();
    }

    void suggestAnotherDate(AppCompatActivity appCompatActivity, int reservationID, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(appCompatActivity);
        View rootView = appCompatActivity.getLayoutInflater().inflate(R.layout.dialog_another_date_suggest, null);
        builder.setView(rootView);
        AlertDialog dialog = builder.create();
        ImageView iv_pick_day = rootView.findViewById(R.id.ivPickDay);
        TextView tv_date = rootView.findViewById(R.id.tvDate);
        FrameLayout progressFrame = rootView.findViewById(R.id.progressFrame);

        Spinner spinner_hours = rootView.findViewById(R.id.spinnerFromHours);
        Spinner spinner_minutes = rootView.findViewById(R.id.spinnerFromMinutes);
        Spinner spinner_am_pm = rootView.findViewById(R.id.spinnerFromAmPm);

        Button btnAdd = rootView.findViewById(R.id.btnAdd);
        Button btnSend = rootView.findViewById(R.id.btnSend);
        iv_pick_day.setOnClickListener(v -> {
            DateTimeUtils.dateDiag(appCompatActivity, tv_date, null);
        });
        RecyclerView rvDates = rootView.findViewById(R.id.rvDates);
        List<String> list = new ArrayList<>();
        AddedTimeAdapter addedTimeAdapter = new AddedTimeAdapter(list);

        rvDates.setLayoutManager(new LinearLayoutManager(appCompatActivity));
        rvDates.setAdapter(addedTimeAdapter);
        CustomMethods.createSpinnerAdapter(appCompatActivity, Arrays.asList(appCompatActivity.getResources().getStringArray(R.array.minutes)), spinner_minutes, true);
        CustomMethods.createSpinnerAdapter(appCompatActivity, Arrays.asList(appCompatActivity.getResources().getStringArray(R.array.hours)), spinner_hours, true);
        CustomMethods.createSpinnerAdapter(appCompatActivity, Arrays.asList(appCompatActivity.getResources().getStringArray(R.array.amPm)), spinner_am_pm, false);
        List<String> listDates = new ArrayList<>();
        List<String> listTimes = new ArrayList<>();

        addedTimeAdapter.setRemoveTimes(position1 -> {
            listDates.remove(position1);
            listTimes.remove(position1);
            list.remove(position1);
            addedTimeAdapter.notifyDataSetChanged();
        });
        btnAdd.setOnClickListener(v -> {
            if (spinner_minutes.getSelectedItemPosition() == 0 || spinner_hours.getSelectedItemPosition() == 0) {
                Toast.makeText(appCompatActivity, appCompatActivity.getString(R.string.choose_houre_and_minuet), Toast.LENGTH_SHORT).show();
            } else {
                @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date reservationDate = format.parse(tv_date.getText().toString().trim());
                    String reservDate = new SimpleDateFormat("EEEE").format(reservationDate);
                    showDateBuilder.append(reservDate);
                    showDateBuilder.append(" ");
                    showDateBuilder.append(spinner_hours.getSelectedItem().toString());
                    showDateBuilder.append(":");
                    showDateBuilder.append(spinner_minutes.getSelectedItem().toString());
                    showDateBuilder.append(" ");
                    showDateBuilder.append(spinner_am_pm.getSelectedItem().toString());
                    toTimeBuilder = new StringBuilder();
                    // PM hours are converted to 24-hour format
                    if (spinner_am_pm.getSelectedItem().toString().equals(appCompatActivity.getResources().getString(R.string.am))) {
                        Integer i = Integer.valueOf(spinner_hours.getSelectedItem().toString());
                        fromTimeBuilder.append(i == 12 ? "00" : spinner_hours.getSelectedItem().toString());
                    } else {
                        Integer i = Integer.valueOf(spinner_hours.getSelectedItem().toString());
                        fromTimeBuilder.append(i == 12 ? i : i + 12);
                    }
                    fromTimeBuilder.append(":");
                    fromTimeBuilder.append(spinner_minutes.getSelectedItem().toString());
                    fromTimeBuilder.append(":");
                    fromTimeBuilder.append("00");
                    Log.i(TAG, "suggestAnotherDate: " + fromTimeBuilder);
                    listTimes.add(fromTimeBuilder.toString());
                    fromTimeBuilder = new StringBuilder();
                    String reservationDate_ = tv_date.getText().toString();
                    int index = reservationDate_.indexOf("\n");
                    reservationDate_ = reservationDate_.substring(0, index);
                    listDates.add(reservationDate_);
                    list.add(showDateBuilder.toString());
                    addedTimeAdapter.notifyDataSetChanged();
                    showDateBuilder = new StringBuilder();
                    showDateBuilder = new StringBuilder();
                    spinner_minutes.setSelection(0);
                    spinner_hours.setSelection(0);
                    spinner_am_pm.setSelection(0);
                    tv_date.setText(appCompatActivity.getResources().getString(R.string.choose_date));
                } catch (ParseException e) {
                    e.printStackTrace();
                    Toast.makeText(appCompatActivity, appCompatActivity.getString(R.string.choose_date), Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnSend.setOnClickListener(v -> {
            if (listDates.size() == 0) {
                Toast.makeText(appCompatActivity, ordersFragment.getResources().getString(R.string.selectDates), Toast.LENGTH_SHORT).show();

            } else {
                Log.i(TAG, "suggestAnotherDate: " + listTimes.toString() + "  Dates " + listDates.toString());
                progressFrame.setVisibility(View.VISIBLE);
                btnSend.setVisibility(View.GONE);
                orderViewModel.anotherDateRequest(listDates, listTimes, reservationID, position).observe(ordersFragment, baseResponse -> {
                    Log.d(TAG, "suggestAnotherDate: Response Position " + position);
                    progressFrame.setVisibility(View.GONE);
                    btnSend.setVisibility(View.VISIBLE);
                    if (baseResponse.getThrowable() == null) {
                        if (baseResponse.getStatus()) {
                            dialog.cancel();
                        }
                        Toast.makeText(appCompatActivity, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                });
            }
        });
        rootView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dialog.cancel();
        });
        dialog.setCancelable(true);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();


    }

    public void apply(AppCompatActivity appCompatActivity, ClientOrderModel clientOrderModel, int pos, String userToken) {

        AlertDialog.Builder builder = new AlertDialog.Builder(appCompatActivity);

        LayoutInflater inflater = appCompatActivity.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_apply_2_order, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        TextView tvServiceDescription = view.findViewById(R.id.tvServiceDescription);
        EditText etServiceCost = view.findViewById(R.id.etServiceCost);
        TextView tvBookingDate = view.findViewById(R.id.tvDate);
        TextView tvBookingTime = view.findViewById(R.id.tvTime);
        Button btnApplyToOrder = view.findViewById(R.id.btnApplyToOrder);
        Button btnAnotherTime = view.findViewById(R.id.btnAnotherTime);
        ProgressBar progressBar = view.findViewById(R.id.applyProgressBar);
        tvServiceDescription.setText(clientOrderModel.getReservationDetails().get(0).getDetailsDepartmentName());
        tvBookingDate.setText(clientOrderModel.getReservationDate());
        tvBookingTime.setText(clientOrderModel.getReservationTime());
        btnApplyToOrder.setOnClickListener(view1 -> {
            if (etServiceCost.getText().toString().trim().isEmpty()) {
                CustomMethods.setError(etServiceCost, appCompatActivity.getString(R.string.insertServiceCost));
            } else {
                progressBar.setVisibility(View.VISIBLE);
                btnApplyToOrder.setVisibility(View.INVISIBLE);
                ApplyToOrderModel model = new ApplyToOrderModel();

                model.setApi_token(userToken);
                model.setCost(etServiceCost.getText().toString());
                model.setDate(clientOrderModel.getReservationDate());
                model.setTime(clientOrderModel.getReservationTime());
                model.setOrder_id(String.valueOf(clientOrderModel.getReservationId()));
                orderViewModel.addCost(clientOrderModel.getReservationId(), etServiceCost.getText().toString()).observe(appCompatActivity, baseResponse -> {

                    Toast.makeText(appCompatActivity, "" + baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                    btnApplyToOrder.setVisibility(View.GONE);
                    dialog.dismiss();
                    ordersFragment.orderModelList.clear();
                    ordersFragment.getOrders(true);
                    ordersAdapter.notifyDataSetChanged();
                });
            }
        });
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();


    }

    void addNewOrder(AppCompatActivity appCompatActivity, int reservationId, int position) {
        String[] status = {"on_deliver"};
        Dialog dialog = new Dialog(appCompatActivity, android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        List<ReservationDetail> servicesList = new ArrayList<>();
        DialogAddExstraServiesBinding binding;
        binding = DataBindingUtil.inflate(LayoutInflater.from(appCompatActivity), R.layout.dialog_add_exstra_servies, null, false);
        dialog.setContentView(binding.getRoot());

        dialog.setCanceledOnTouchOutside(true);
        Objects.requireNonNull(dialog.getWindow()).setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        binding.btnBack.setOnClickListener(view -> dialog.dismiss());
        binding.btnAdd.setOnClickListener(view -> {
            if (binding.etServiceName.getText().toString().isEmpty()) {
                Toast.makeText(appCompatActivity, appCompatActivity.getString(R.string.insertServiceName), Toast.LENGTH_SHORT).show();
            } else if (binding.etServicePrice.getText().toString().isEmpty()) {
                Toast.makeText(appCompatActivity, appCompatActivity.getString(R.string.insertServicePrice), Toast.LENGTH_SHORT).show();
            } else {
                binding.tvTotal.setVisibility(View.VISIBLE);
                binding.btnSend.setVisibility(View.VISIBLE);
                ReservationDetail reservationDetail = new ReservationDetail();
                reservationDetail.setService_name(binding.etServiceName.getText().toString());
                reservationDetail.setDetailsPrice(binding.etServicePrice.getText().toString());
                reservationDetail.setIs_extra(true);
                servicesList.add(reservationDetail);
                AddNewServiceAdapter adapter = new AddNewServiceAdapter(position1 -> servicesList.remove(position1), 0);
                binding.rvItems.setLayoutManager(new LinearLayoutManager(appCompatActivity));
                binding.rvItems.setAdapter(adapter);
                adapter.servicesList.addAll(servicesList);
                adapter.notifyDataSetChanged();
                binding.etServiceName.setText("");
                binding.etServicePrice.setText("");

            }

            binding.btnSend.setOnClickListener(view1 -> {
                ordersAdapter.clearData();
                List<ExtraService> listingEx = new ArrayList<>();
                for (int i = 0; i < servicesList.size(); i++) {
                    ExtraService extraService = new ExtraService();
                    extraService.setName(servicesList.get(i).getService_name());
                    extraService.setPrice(servicesList.get(i).getDetailsPrice());
                    listingEx.add(extraService);
                }
                ExtraServiceModel model = new ExtraServiceModel();
                model.setData(listingEx);
                model.setReservation_id(reservationId);
                binding.progg.setVisibility(View.VISIBLE);
                binding.btnSend.setVisibility(View.GONE);
                orderViewModel.extraService(model).observe(appCompatActivity, baseResponse -> {
                    binding.progg.setVisibility(View.GONE);
                    binding.btnSend.setVisibility(View.VISIBLE);
                    Toast.makeText(appCompatActivity, baseResponse.getThrowable() != null
                            ? appCompatActivity.getString(R.string.connectionError) : "" + baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    ordersFragment.getOrders(true);
                    dialog.dismiss();

                });


            });
        });


    }

    void receiveCashDialog(AlertDialog progressDialog, ClientOrderModel clientOrderModel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
        View rootView = parentActivity.getLayoutInflater().inflate(R.layout.dialog_recieve_cash, null);
        TextView tvRequiredAmount = rootView.findViewById(R.id.tvRequiredAmount);
        EditText etReceivedCash = rootView.findViewById(R.id.etReceivedCash);
        Button btnConfirmAndRate = rootView.findViewById(R.id.btnConfirmAndRate);
        TextView tvLess = rootView.findViewById(R.id.tvLess);
        tvLess.setVisibility(View.GONE);
        tvRequiredAmount.setText(clientOrderModel.getReservationNet());
        etReceivedCash.setText(clientOrderModel.getReservationNet());
        etReceivedCash.setEnabled(false);
        builder.setView(rootView);
        AlertDialog dialog = builder.create();

        btnConfirmAndRate.setOnClickListener(v -> {
            if (!etReceivedCash.getText().toString().trim().isEmpty()) {
                double net = Double.parseDouble(clientOrderModel.getReservationNet().replace("ر.س", ""));
                Log.i(TAG, "receiveCashDialog: " + net);

                if (Double.parseDouble(etReceivedCash.getText().toString().trim()) < net) {
                    tvLess.setVisibility(View.VISIBLE);
                    Log.i(TAG, "receiveCashDialog: If ");
                } else {
                    Log.i(TAG, "receiveCashDialog: Else");
                    progressDialog.show();
                    tvLess.setVisibility(View.GONE);
                    orderViewModel.endReservation(clientOrderModel.getReservationId(), etReceivedCash.getText().toString().trim()).observe(ordersFragment, baseResponse -> {
                        progressDialog.cancel();
                        if (baseResponse.getThrowable() == null) {
                            dialog.cancel();
                            Toast.makeText(parentActivity, ordersFragment.getResources().getString(R.string.reservation_ended_waiting_client), Toast.LENGTH_SHORT).show();
                            clientOrderModel.setReservationStatus("end");
                            ordersAdapter.notifyDataSetChanged();
                            rateDialog(clientOrderModel);
                            dialog.cancel();
                        }

                    });
                }

            }


        });
        dialog.setCancelable(true);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();


    }

    public void rateDialog(ClientOrderModel clientOrderModel) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(parentActivity);
        View view = parentActivity.getLayoutInflater().inflate(R.layout.dialog_rate_client, null);
        ImageView ivRateDialogImage = view.findViewById(R.id.ivRateDialogImage);
        RatingBar ratingBar = view.findViewById(R.id.ratingBar);
        TextView tvRateDialogName = view.findViewById(R.id.tvRateDialogName);
        EditText etComment = view.findViewById(R.id.etComment);
        Button btnRate = view.findViewById(R.id.btnRate);
        builder1.setView(view);
        AlertDialog dialog = builder1.create();
        dialog.setCancelable(true);

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Glide.with(ordersFragment).load("https://media.example/uploads/" + clientOrderModel.getReservationClientImage()).into(ivRateDialogImage);
        tvRateDialogName.setText(clientOrderModel.getReservationClientName());
        btnRate.setOnClickListener(view13 -> {
            if (etComment.getText().toString().trim().isEmpty()) {
                CustomMethods.setError(etComment, parentActivity.getResources().getString(R.string.required));
            } else {
                orderViewModel.rateClient(ratingBar.getRating(), clientOrderModel.getReservationId(), Integer.parseInt(clientOrderModel.getReservationClientId()),
                        etComment.getText().toString().trim()).observe(ordersFragment, response -> {
                    if (response.getThrowable() == null) {
                        if (response.getStatus().equals(true)) {
                            dialog.cancel();
                            Toast.makeText(parentActivity, ordersFragment.getResources().getString(R.string.rateDone), Toast.LENGTH_SHORT).show();
                            clientOrderModel.setReservationStatus("end");
                            ordersAdapter.notifyDataSetChanged();
                        } else {
                            CustomMethods.messageDialog(parentActivity, response.getMessage());
                        }
                    } else {
                        Log.e(TAG, "rateDialog: Failure " + response.getThrowable().toString());
                    }
                });
            }
        });
        dialog.show();
    }

    void refuseReasonDialog(int position, int reservationId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
        View refuseReasonRootLayout = parentActivity.getLayoutInflater().inflate(R.layout.dialog_refuse_reason_provider, null);
        builder.setView(refuseReasonRootLayout);
        AlertDialog dialog = builder.create();
        EditText etRefuseReason = refuseReasonRootLayout.findViewById(R.id.etRefuseReason);
        Button btnSend = refuseReasonRootLayout.findViewById(R.id.btnSend);
        FrameLayout progressFrame = refuseReasonRootLayout.findViewById(R.id.progressFrame);
        btnSend.setOnClickListener(view -> {
            if (etRefuseReason.getText().toString().trim().isEmpty()) {
                CustomMethods.setError(etRefuseReason, ordersFragment.getResources().getString(R.string.insert_refuse_reason));
            } else {
                progressFrame.setVisibility(View.VISIBLE);
                btnSend.setVisibility(View.GONE);
                CustomMethods.hideSoftKeyboard(parentActivity);
                orderViewModel.cancelOrder(reservationId, etRefuseReason.getText().toString().trim(), position).observe(ordersFragment, baseResponse -> {
                    progressFrame.setVisibility(View.GONE);
                    btnSend.setVisibility(View.VISIBLE);
                    if (baseResponse.getThrowable() == null && Boolean.TRUE.equals(baseResponse.getStatus())) {
                        dialog.cancel();
                        ordersAdapter.getOrderModels().get(position).setReservationStatus("cancel");
                        ordersAdapter.notifyDataSetChanged();
                    } else if (baseResponse.getThrowable() == null) {
                        Toast.makeText(parentActivity, "" + baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                });
            }
        });
        dialog.setCancelable(true);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        refuseReasonRootLayout.findViewById(R.id.ivClose).setOnClickListener(view -> {
            dialog.cancel();
        });
        dialog.show();
    }
}
