/*
 * Binds a list of service reservations to RecyclerView rows, choosing one of four row layouts from
 * each order's status text and filling it with order number, service names, address, date, time,
 * client name and formatted amounts. getItemViewType maps the status to a view-type code,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder casts the holder back by
 * that same code before filling it. Button presses are handed to the ProviderOrdersClicks callback
 * given at construction. The order list stays null until setOrderModels is first called, so
 * getItemCount reports zero until then.
 */
package com.cyrilio.mutakamil.adapters.orders_provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.adapters.AddNewServiceAdapter;
import com.cyrilio.mutakamil.models.client_orders.ClientOrderModel;
import com.cyrilio.mutakamil.models.client_orders.ReservationDetail;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProviderOrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "ProviderOrdersAdapter";
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; the three switches must agree, or a holder gets cast to the wrong class.
     */
    private static final int NEW_ORDER = 1;
    private static final int CONFIRMED_ORDER = 2;
    private static final int ORDER_DONE = 3;
    private static final int CHANGE_TIME_ = 4;
    private static final int ENDED_ORDER = 5;
    /**
     * Null until the first setOrderModels call; after that it is the list object passed on that
     * first call.
     */
    private List<ClientOrderModel> orderModels;
    /**
     * Scratch buffer used only while binding a confirmed row: it collects that row's extra details
     * and is cleared at the end of the bind, so the next bind starts empty.
     */
    private List<ReservationDetail> details = new ArrayList<>();
    private ProviderOrdersClicks ordersClicks;
    private Context context;

    public ProviderOrdersAdapter(Context context, ProviderOrdersClicks ordersClicks) {
        this.ordersClicks = ordersClicks;
        this.context = context;
    }

    public List<ClientOrderModel> getOrderModels() {
        return orderModels;
    }

    /**
     * The first call adopts the given list itself, and later calls append to it, so setting [a, b]
     * and then [c] leaves [a, b, c]. The whole list is then redrawn.
     */
    public void setOrderModels(List<ClientOrderModel> orderModels) {
        if (this.orderModels != null) {
            this.orderModels.addAll(orderModels);
        } else {
            this.orderModels = orderModels;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Status text picks the layout: "initial" gives a new row, "cancel" a done row,
        // "waiting_time" a change-time row and "end" an ended row. Every other status, including
        // "waiting_for_payment", falls to the confirmed layout.
        switch (orderModels.get(position).getReservationStatus()) {
            case "initial":
                return NEW_ORDER;
            case "cancel":
                return ORDER_DONE;
            case "waiting_time":
                return CHANGE_TIME_;
            case "end":
                return ENDED_ORDER;
            default:
                return CONFIRMED_ORDER;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The change-time type reuses the new-order layout and holder class, but RecyclerView
        // pools holders by view type, so a holder changed for one type is not reused for the
        // other.
        switch (viewType) {
            case NEW_ORDER:
                return new NewOrderHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_provider_order_new, parent, false));
            case CHANGE_TIME_:
                return new NewOrderHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_provider_order_new, parent, false));
            case CONFIRMED_ORDER:
                return new ConfirmedOrderHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_provider_orders_confirmed, parent, false));
            case ENDED_ORDER:
                return new EndedOrderHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_provider_orders_end, parent, false));
            default:
                return new DoneOrderHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_provider_orders_done, parent, false));

        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The holder's own view type decides the cast below; it matches the type getItemViewType
        // gave for this position.
        int type = holder.getItemViewType();
        final ClientOrderModel model = orderModels.get(position);
        StringBuilder services = new StringBuilder();
        // Joins only the non-extra detail names with " - ", for example "A - B". The separator
        // goes before each name after the first appended one. The detail list must be non-null.
        for (int i = 0; i < model.getReservationDetails().size(); i++) {
            if (!model.getReservationDetails().get(i).isIs_extra()) {
                if (services.length() > 0) {
                    services.append(" - ");
                }
                services.append(model.getReservationDetails().get(i).getDetailsDepartmentName());
            }
        }

        String orderId = CustomMethods.objectToString(model.getReservationId());
        String departmentsName = services.toString();
        String address = model.getReservationAddress();
        String date = model.getReservationDate();
        String time = DateTimeUtils.timeFormatAmPm(model.getReservationTime());

        // Each amount goes through srPrice, so a null amount shows the fixed fallback text rather
        // than a number.
        String cash_paid = srPrice(model.getReservationNet());
        String totalService = srPrice(model.getReservationTotal());
        String totalExtraService = srPrice(model.getExtra_total());
        String client_name = model.getReservationClientName();
        String visit_price = model.getVisit_price();

        // The added value is a double turned into text first, so 15.0 becomes "15.0" and then
        // prints as "15.00" with the currency label.
        String addedValue = srPrice(String.valueOf(model.getReservationAddedValue()));
        double add_value = model.getReservationAddedValue();
        String money_paid = srPrice(model.getReservation_money_pay());
        Log.d(TAG, "onBindViewHolder: Add Value " + addedValue);
        // The payment-type label stays empty when the model has no payment type.
        String paymentType = "";
        if (model.getReservationPaymentType() != null)
            paymentType = CustomMethods.setPaymentTypeText(context, model.getReservationPaymentType());

        switch (type) {
            case NEW_ORDER:
                NewOrderHolder newOrderHolder = (NewOrderHolder) holder;
                // The tax row is hidden only when the added value is exactly zero.
                hideAddValueView(add_value, newOrderHolder.addsLinear);
                newOrderHolder.tvOrderNo.setText(orderId);
                newOrderHolder.tvServiceName.setText(departmentsName);
                newOrderHolder.tvAddress.setText(address);
                newOrderHolder.tvDate.setText(date);
                newOrderHolder.tvTime.setText(time);
                newOrderHolder.tvPaymentType.setText(paymentType);
                newOrderHolder.tvServiceProviderName.setText(client_name);
                newOrderHolder.tvPaidCash.setText(money_paid);
                newOrderHolder.tvTotalServicesPrice.setText(totalService);
                newOrderHolder.tvTotalTax.setText(addedValue);
                newOrderHolder.tvRequiredAmount.setText(cash_paid);
                // Pay-on-delivery shows the delivery block with the visit price and hides the
                // paid-cash row; any other payment type does the reverse. Both branches set both
                // views because holders are recycled.
                if (model.getReservationPaymentType().equals("on_deliver")) {
                    newOrderHolder.onDeliverLayout.setVisibility(View.VISIBLE);
                    newOrderHolder.paidCashLinear.setVisibility(View.GONE);
                    newOrderHolder.tvOnDeliverAdds.setText(srPrice(visit_price));
                } else {
                    newOrderHolder.onDeliverLayout.setVisibility(View.GONE);
                    newOrderHolder.paidCashLinear.setVisibility(View.VISIBLE);
                }
                // This is an exact text comparison, so only the string "0.00" hides the total
                // rows; "0" or "0.0" keeps them visible.
                if (model.getReservationTotal().equals("0.00")) {
                    newOrderHolder.li_total.setVisibility(View.GONE);
                    newOrderHolder.li_total_service.setVisibility(View.GONE);
                } else {
                    newOrderHolder.li_total.setVisibility(View.VISIBLE);
                    newOrderHolder.li_total_service.setVisibility(View.VISIBLE);
                }
                // The position is read from the holder when the button is pressed, so it reflects
                // the row's current place in the list, not the place it had at bind time.
                newOrderHolder.btnConfirmOrder.setOnClickListener(v -> ordersClicks
                        .confirmOrder(newOrderHolder.getAdapterPosition(), model.getReservationId()));
                newOrderHolder.btnNewDate.setOnClickListener(v -> ordersClicks
                        .requestAnotherDate(newOrderHolder.getAdapterPosition(), model.getReservationId()));
                newOrderHolder.btnRefuse.setOnClickListener(v -> ordersClicks
                        .refuseOrder(newOrderHolder.getAdapterPosition(), model.getReservationId()));
                break;
            case ENDED_ORDER:
                EndedOrderHolder endedOrderHolder = (EndedOrderHolder) holder;
                hideAddValueView(add_value, endedOrderHolder.addsLinear);
                endedOrderHolder.tvOrderNo.setText(orderId);
                endedOrderHolder.tvServiceName.setText(departmentsName);
                endedOrderHolder.tvAddress.setText(address);
                endedOrderHolder.tvDate.setText(date);
                endedOrderHolder.tvTime.setText(time);
                endedOrderHolder.tvPaymentType.setText(paymentType);
                endedOrderHolder.tvServiceProviderName.setText(client_name);
                endedOrderHolder.tvPaidCash.setText(money_paid);
                endedOrderHolder.tvTotalServicesPrice.setText(totalService);
                endedOrderHolder.tvTotalTax.setText(addedValue);
                endedOrderHolder.tvRequiredAmount.setText(cash_paid);
                // Unlike new and confirmed rows, an ended pay-on-delivery row keeps the paid-cash
                // row visible next to the delivery block.
                if (model.getReservationPaymentType().equals("on_deliver")) {
                    endedOrderHolder.onDeliverLayout.setVisibility(View.VISIBLE);
                    endedOrderHolder.paidCashLinear.setVisibility(View.VISIBLE);
                    endedOrderHolder.tvOnDeliverAdds.setText(srPrice(visit_price));
                } else {
                    endedOrderHolder.onDeliverLayout.setVisibility(View.GONE);
                    endedOrderHolder.paidCashLinear.setVisibility(View.VISIBLE);
                }

                break;
            case CHANGE_TIME_:
                // Same fields and buttons as a new order, bound the same way, plus the status
                // tweak below.
                NewOrderHolder changeTimeHolder = (NewOrderHolder) holder;
                hideAddValueView(add_value, changeTimeHolder.addsLinear);
                changeTimeHolder.tvOrderNo.setText(orderId);
                changeTimeHolder.tvServiceName.setText(departmentsName);
                changeTimeHolder.tvAddress.setText(address);
                changeTimeHolder.tvDate.setText(date);
                changeTimeHolder.tvTime.setText(time);
                changeTimeHolder.tvPaymentType.setText(paymentType);
                changeTimeHolder.tvServiceProviderName.setText(client_name);
                changeTimeHolder.tvPaidCash.setText(money_paid);
                changeTimeHolder.tvTotalServicesPrice.setText(totalService);
                changeTimeHolder.tvTotalTax.setText(addedValue);
                changeTimeHolder.tvRequiredAmount.setText(cash_paid);
                if (model.getReservationPaymentType().equals("on_deliver")) {
                    changeTimeHolder.onDeliverLayout.setVisibility(View.VISIBLE);
                    changeTimeHolder.paidCashLinear.setVisibility(View.GONE);
                    changeTimeHolder.tvOnDeliverAdds.setText(srPrice(visit_price));
                } else {
                    changeTimeHolder.onDeliverLayout.setVisibility(View.GONE);
                    changeTimeHolder.paidCashLinear.setVisibility(View.VISIBLE);
                }
                changeTimeHolder.btnConfirmOrder.setOnClickListener(v -> ordersClicks
                        .confirmOrder(changeTimeHolder.getAdapterPosition(), model.getReservationId()));
                changeTimeHolder.btnNewDate.setOnClickListener(v -> ordersClicks
                        .requestAnotherDate(changeTimeHolder.getAdapterPosition(), model.getReservationId()));
                changeTimeHolder.btnRefuse.setOnClickListener(v -> ordersClicks
                        .refuseOrder(changeTimeHolder.getAdapterPosition(), model.getReservationId()));
                // Only "waiting_time" maps to this type, so this always runs here: the new-date
                // button is hidden and the status text says another appointment was requested.
                if (model.getReservationStatus().equals("waiting_time")) {
                    changeTimeHolder.btnNewDate.setVisibility(View.GONE);
                    changeTimeHolder.tvConfirmed.setText(context.getResources().getString(R.string.another_appointment_requested));
                }
                break;
            case CONFIRMED_ORDER:
                ConfirmedOrderHolder confirmedOrderHolder = (ConfirmedOrderHolder) holder;
                hideAddValueView(add_value, confirmedOrderHolder.addsLinear);

                // Waiting for payment shows a blue status and hides the add-service and send-cost
                // buttons. Any other confirmed status shows them with a green "confirmed" label.
                if (model.getReservationStatus().equals("waiting_for_payment")) {
                    confirmedOrderHolder.tvConfirmed.setText(context.getString(R.string.waiting_for_paying));
                    confirmedOrderHolder.tvConfirmed.setTextColor(context.getColor(R.color.blue));
                    confirmedOrderHolder.statusImage.setColorFilter(context.getResources().getColor(R.color.blue));
                    confirmedOrderHolder.btn_add_new_service.setVisibility(View.GONE);
                    confirmedOrderHolder.btn_done_and_send_cost.setVisibility(View.GONE);
                } else {
                    confirmedOrderHolder.btn_add_new_service.setVisibility(View.VISIBLE);
                    confirmedOrderHolder.btn_done_and_send_cost.setVisibility(View.VISIBLE);
                    confirmedOrderHolder.statusImage.setColorFilter(context.getResources().getColor(R.color.green));
                    confirmedOrderHolder.tvConfirmed.setText(context.getString(R.string.confirmed));
                    confirmedOrderHolder.tvConfirmed.setTextColor(context.getColor(R.color.green));

                }

                // The receive-and-finish button appears only once the client side has marked the
                // order as ended.
                if (model.getReservationIfClientEnd()) {
                    confirmedOrderHolder.btnReceiveAndFinish.setVisibility(View.VISIBLE);
                } else {
                    confirmedOrderHolder.btnReceiveAndFinish.setVisibility(View.GONE);
                }
                if (model.getReservationTotal().equals("0.00")) {
                    confirmedOrderHolder.liTotal.setVisibility(View.GONE);
                    confirmedOrderHolder.liTotalService.setVisibility(View.GONE);
                } else {
                    confirmedOrderHolder.liTotal.setVisibility(View.VISIBLE);
                    confirmedOrderHolder.liTotalService.setVisibility(View.VISIBLE);
                }

                // A fresh nested adapter is built on every bind, with a callback that does
                // nothing, so the extra-service list holds no state from the holder's previous
                // order.
                AddNewServiceAdapter newServiceAdapter = new AddNewServiceAdapter(servicesList -> {

                },1);

                confirmedOrderHolder.rv_extra_service.setAdapter(newServiceAdapter);
                confirmedOrderHolder.rv_extra_service.setLayoutManager(new LinearLayoutManager(context));

                // the extra services section is shown when at least one detail is an extra
                confirmedOrderHolder.li_extra_service.setVisibility(View.GONE);
                // The section starts hidden and is shown when any detail is an extra; those
                // details are gathered into the shared buffer. For example, with details [A,
                // B(extra), C(extra)], the section shows B and C.
                for (int i = 0; i < model.getReservationDetails().size(); i++) {
                    if (model.getReservationDetails().get(i).isIs_extra()){
                        confirmedOrderHolder.li_extra_service.setVisibility(View.VISIBLE);
                        details.add(model.getReservationDetails().get(i));
                    }
                }

                confirmedOrderHolder.tv_total_extra_service.setText(totalExtraService);
                // The gathered extras are added to the nested adapter's list before the buffer is
                // cleared for the next bind.
                newServiceAdapter.servicesList.addAll(details);
                newServiceAdapter.notifyDataSetChanged();
                details.clear();

                confirmedOrderHolder.tvOrderNo.setText(orderId);
                confirmedOrderHolder.tvServiceName.setText(departmentsName);
                confirmedOrderHolder.tvAddress.setText(address);
                confirmedOrderHolder.tvDate.setText(date);
                confirmedOrderHolder.tvTime.setText(time);
                confirmedOrderHolder.tvPaymentType.setText(paymentType);
                confirmedOrderHolder.tvPaidCash.setText(money_paid);
                confirmedOrderHolder.tvTotalServicesPrice.setText(totalService);
                confirmedOrderHolder.tvTotalTax.setText(addedValue);
                confirmedOrderHolder.tvRequiredAmount.setText(cash_paid);
                if (model.getReservationPaymentType().equals("on_deliver")) {
                    confirmedOrderHolder.onDeliverLayout.setVisibility(View.VISIBLE);
                    confirmedOrderHolder.tvOnDeliverAdds.setText(srPrice(visit_price));
                    confirmedOrderHolder.paidCashLinear.setVisibility(View.GONE);
                } else {
                    confirmedOrderHolder.onDeliverLayout.setVisibility(View.GONE);
                    confirmedOrderHolder.paidCashLinear.setVisibility(View.VISIBLE);
                }

                // This listener and the add-service one pass the position captured at bind time,
                // while the other buttons read the holder's current position when clicked.
                confirmedOrderHolder.btn_done_and_send_cost.setOnClickListener(view -> ordersClicks.apply(model, position));
                confirmedOrderHolder.tvServiceProviderName.setText(client_name);
                // The chat target is looked up in the list at the holder's current position, not
                // taken from the bound model.
                confirmedOrderHolder.linearChat.setOnClickListener(v -> ordersClicks.startChat(orderModels.get(confirmedOrderHolder.getAdapterPosition())));
                confirmedOrderHolder.linearClientLocation.setOnClickListener(v -> ordersClicks.locateClient(model));
                // Pay-on-delivery orders go to receiveCash; all others go to endOrder. The button
                // label set below follows the same split.
                confirmedOrderHolder.btnReceiveAndFinish.setOnClickListener(v -> {
                    if (model.getReservationPaymentType().equals("on_deliver")) {
                        ordersClicks.receiveCash(confirmedOrderHolder.getAdapterPosition(), model);
                    } else {
                        ordersClicks.endOrder(confirmedOrderHolder.getAdapterPosition(), model);
                    }
                });
                if (!model.getReservationPaymentType().equals("on_deliver")) {
                    confirmedOrderHolder.btnReceiveAndFinish.setText(context.getResources().getString(R.string.finishService));
                } else {
                    confirmedOrderHolder.btnReceiveAndFinish.setText(context.getResources().getString(R.string.get_cash_and_finish));
                }
                confirmedOrderHolder.btn_add_new_service.setOnClickListener(view -> ordersClicks.addNewOrder(position,model));
                break;
            case ORDER_DONE:
                // Only the "cancel" status maps to this type, so the refusal styling below applies
                // to every done row.
                DoneOrderHolder doneOrderHolder = (DoneOrderHolder) holder;
                hideAddValueView(add_value, doneOrderHolder.addsLinear);
                doneOrderHolder.tvOrderNo.setText(orderId);
                doneOrderHolder.tvServiceName.setText(departmentsName);
                doneOrderHolder.tvAddress.setText(address);
                doneOrderHolder.tvDate.setText(date);
                doneOrderHolder.tvTime.setText(time);
                doneOrderHolder.tvPaymentType.setText(paymentType);
                doneOrderHolder.tvServiceProviderName.setText(client_name);
                doneOrderHolder.tvPaidCash.setText(money_paid);
                doneOrderHolder.tvTotalServicesPrice.setText(totalService);
                doneOrderHolder.tvTotalTax.setText(addedValue);
                doneOrderHolder.tvRequiredAmount.setText(cash_paid);
                // Here the delivery block and the paid-cash row are shown together for
                // pay-on-delivery and hidden together otherwise.
                if (model.getReservationPaymentType().equals("on_deliver")) {
                    doneOrderHolder.onDeliverLayout.setVisibility(View.VISIBLE);
                    doneOrderHolder.paidCashLinear.setVisibility(View.VISIBLE);
                    doneOrderHolder.tvOnDeliverAdds.setText(srPrice(visit_price));
                } else {
                    doneOrderHolder.onDeliverLayout.setVisibility(View.GONE);
                    doneOrderHolder.paidCashLinear.setVisibility(View.GONE);
                }
                if (model.getReservationStatus().equals("cancel")) {
                    doneOrderHolder.tvConfirmed.setText(context.getResources().getString(R.string.refused));
                    doneOrderHolder.btnReceiveAndFinish.setText(context.getResources().getString(R.string.refused));
                    doneOrderHolder.btnReceiveAndFinish.setBackground(context.getResources().getDrawable(R.drawable.bg_red_btn));
                    doneOrderHolder.btnReceiveAndFinish.setTextColor(Color.WHITE);
                    // The press does nothing when the order has no cancel reason; otherwise the
                    // reason's text is passed on with the id and bind-time position.
                    doneOrderHolder.btnReceiveAndFinish.setOnClickListener(v -> {
                        if (model.getReservationCancelReason() != null) {
                            ordersClicks.showRefuseReason(model.getReservationId(), model.getReservationCancelReason().toString(), position);
                        }
                    });
                }
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Zero until setOrderModels has supplied a list.
        return orderModels != null ? orderModels.size() : 0;
    }

    /**
     * Clear Adapter data (reset list)
     */

    public void clearData() {
        // Requires setOrderModels to have been called first, because the list is null before that.
        // Clearing empties the same list object, which the next setOrderModels call appends to.
        orderModels.clear();
        notifyDataSetChanged();
    }

    /**
     * Turns an amount string into two-decimal text followed by a space and the currency label
     * resource; a null amount yields a fixed fallback text instead.
     */
    private String srPrice(String price) {
        String result;
        if (price != null) {
            // A fixed currency suffix is stripped before parsing. Any other non-numeric text makes
            // Double.parseDouble throw NumberFormatException.
            @SuppressLint("DefaultLocale") double formattedPrice = Double.parseDouble(price.replace(" ر.س", ""));
            // Locale.ENGLISH keeps ASCII digits and a dot separator, so "12.5" becomes "12.50"
            // followed by the label.
            result = String.format(Locale.ENGLISH, "%.2f", formattedPrice) + " " + context.getResources().getString(R.string.sr);
        } else {
            result = "مجانا";
        }
        return result;
    }

    private void hideAddValueView(double add_value, View addValue) {
        // This is an exact double comparison, so any nonzero value, however small, keeps the view
        // visible.
        if (add_value == 0) {
            addValue.setVisibility(View.GONE);
        } else {
            addValue.setVisibility(View.VISIBLE);
        }
    }
}
