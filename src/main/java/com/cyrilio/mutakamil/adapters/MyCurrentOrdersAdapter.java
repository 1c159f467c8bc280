/*
 * Shows a client's current orders in a RecyclerView, picking one of four row layouts from each
 * order's reservation status string and filling it from a ClientOrderModel. getItemViewType maps
 * the status to a type code, and onCreateViewHolder inflates the matching layout and holder.
 * onBindViewHolder formats the shared values (order number, joined service names, prices, payment
 * label) and then fills only the views of that row type, routing button taps to the
 * MyCurrentOrdersClicks callback. The list is held by reference and changed in place by
 * setOrderDone, setOrderCancel, setBankPaid, removeFromList and clearData, each of which notifies
 * the adapter so rows rebind, possibly as a new type. setOrdersClicks must be called before any
 * row button is tapped, because every listener except the chat one calls ordersClicks without a
 * null check.
 */
package com.cyrilio.mutakamil.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.models.client_orders.ClientOrderModel;
import com.cyrilio.mutakamil.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyCurrentOrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "MyCurrentOrdersAdapter";
    /**
     * Row type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. Only their distinctness matters.
     */
    private static final int CHANGE_DATE = 4;
    private static final int CONFIRMED = 1;
    private static final int NOT_CONFIRMED = 2;
    private static final int REFUSED = 3;
    private static final int AGREEMENT = 5;

    /**
     * The list starts empty so the adapter can be attached before data arrives. setOrderModels
     * replaces it with the caller's own list object, so the mutating methods below change that
     * caller's list too.
     */
    private List<ClientOrderModel> orderModels = new ArrayList<>();
    /**
     * Used for strings, colours and resources during binding. Layouts are inflated from the parent
     * view's context instead.
     */
    private Context context;
    /**
     * Receives every row action. Only the chat listener checks it for null.
     */
    private MyCurrentOrdersClicks ordersClicks;

    public void setOrdersClicks(MyCurrentOrdersClicks ordersClicks) {
        this.ordersClicks = ordersClicks;
    }

    public MyCurrentOrdersAdapter(Context context) {
        this.context = context;
    }

    /**
     * Swaps in the whole list and redraws every row. If the list passed in is null, getItemCount
     * reports zero.
     */
    public void setOrderModels(List<ClientOrderModel> orderModels) {
        this.orderModels = orderModels;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Switching on a String throws NullPointerException if the status is null. For example,
        // "waiting_for_payment" gives CONFIRMED, "cancel" gives REFUSED, and a status not listed
        // here falls to the default not-confirmed row.
        switch (orderModels.get(position).getReservationStatus()) {
            case "waiting_time": {
                return CHANGE_DATE;
            }
            case "cancel": {
                return REFUSED;
            }
            // initial, bank_admin_agree and every unlisted status share NOT_CONFIRMED. Case order
            // is irrelevant because each case returns.
            case "initial":
            case "bank_admin_agree":
            default:
                return NOT_CONFIRMED;
            case "done":
            case "waiting_for_payment":
                return CONFIRMED;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with attachToRoot false because RecyclerView attaches them itself. Any
        // type other than the three named cases, NOT_CONFIRMED included, gets the not-confirmed
        // layout and holder.
        View itemView;
        RecyclerView.ViewHolder holder;
        //viewType equal  view holder type
        switch (viewType) {
            case CONFIRMED:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_order_confirmed, parent, false);
                holder = new ConfirmedOrder(itemView);
                break;
            case REFUSED:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_order_refused, parent, false);
                holder = new RefusedOrder(itemView);
                break;
            case CHANGE_DATE:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_order_change_date, parent, false);
                holder = new ChangeDateOrder(itemView);
                break;
            default:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_order_not_confirmed, parent, false);
                holder = new NotConfirmedOrder(itemView);
                break;
        }
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mainHolder, int position) {

        // Values shared by all four row types are computed up front. Only the branch matching the
        // holder's type then writes them into its views.
        ClientOrderModel model = orderModels.get(position);

        StringBuilder reservationDetails = new StringBuilder();

        model.isReservation_if_follow_open();
        // Joins the department names with " - ", so for example [A, B, C] becomes "A - B - C". The
        // separator is skipped after the last entry, and an empty list gives an empty service
        // name.
        for (int i = 0; i < model.getReservationDetails().size(); i++) {

            reservationDetails.append(model.getReservationDetails().get(i).getDetailsDepartmentName());

            if (i != model.getReservationDetails().size() - 1)
                reservationDetails.append(" - ");
        }

        // The reservation id is turned into text here. CHANGE_DATE rows parse this text back into
        // an int for their callbacks, so it must be a plain integer.
        String orderNo = toString(model.getReservationId());
        String ServiceName = reservationDetails.toString();
        String address = model.getReservationAddress();
        String date = model.getReservationDate();
        String time = DateTimeUtils.timeFormatAmPm(model.getReservationTime());
        // setPaymentTypeText switches on this string, so a null payment type throws here. The
        // equals checks further down also rely on it being non-null.
        String paymentType = setPaymentTypeText(model.getReservationPaymentType());
        // srPrice returns the value with two decimals and the currency label, for example "150"
        // becomes "150.00" followed by a space and the sr string. A null value gives a fixed
        // literal instead.
        String requiredAmount = srPrice(model.getReservationNet());
        String addsOnDeliver = model.getVisit_price();
        String totalPricy = srPrice(model.getReservationTotal());
        // The added value is a double, so it is made into text before formatting. For example,
        // 22.5 becomes "22.5" and then "22.50" with the label.
        String totalTax = srPrice(String.valueOf(model.getReservationAddedValue()));
        // The raw number is kept separately for hideAddValueView, which compares it with 0.0.
        double getTotalValueTax = model.getReservationAddedValue();

        Log.i(TAG, "onBindViewHolder: reservation payment " + model.getReservationPaymentType());

        // Orders without a provider name show an empty string.
        String proName = "";
        if (model.getReservationProviderName() != null) {
            proName = model.getReservationProviderName();
        }

        // This is the type code chosen when the holder was created. Each branch casts to the
        // holder class that onCreateViewHolder built for that code.
        final int holderType = mainHolder.getItemViewType();

        if (holderType == NOT_CONFIRMED) {
            NotConfirmedOrder holder = (NotConfirmedOrder) mainHolder;
            // This is an exact string match: only "0.00" hides the totals, while "0" or "0.0"
            // would keep them visible.
            if (model.getReservationTotal().equals("0.00")) {
                holder.li_total.setVisibility(View.GONE);
                holder.li_total_service.setVisibility(View.GONE);
            } else {
                holder.li_total.setVisibility(View.VISIBLE);
                holder.li_total_service.setVisibility(View.VISIBLE);
            }
            // Hides the added-value container when the tax is exactly zero.
            hideAddValueView(getTotalValueTax, holder.addsLinear);
            holder.tvOrderNo.setText(orderNo);
            holder.tvServiceName.setText(ServiceName);
            holder.tvAddress.setText(address);
            holder.tvDate.setText(date);
            holder.tvTime.setText(time);
            holder.tvPaymentType.setText(paymentType);
            holder.tvServiceProviderName.setText(proName);

            // bank_admin_agree rows show the pending-bank text with an orange label and a dark
            // gray tint multiplied over the status icon.
            if (model.getReservationStatus().equals("bank_admin_agree")) {
                holder.tvConfirmed.setText(context.getString(R.string.pendingBankAgreement));
                holder.tvConfirmed.setTextColor(context.getResources().getColor(R.color.colorLightOrange));
                holder.statusImage.setColorFilter(ContextCompat.getColor(context, R.color.colorGrayDark), PorterDuff.Mode.MULTIPLY);

            }


            holder.tvTotalServicesPrice.setText(totalPricy);
            holder.tvTotalTax.setText(totalTax);
            holder.tvRequiredAmount.setText(requiredAmount);
            // on_deliver rows reveal the extra visit price, formatted through srPrice. All other
            // payment types hide that container.
            if (model.getReservationPaymentType().equals("on_deliver")) {
                holder.onDeliverLayout.setVisibility(View.VISIBLE);
                holder.tvOnDeliverAdds.setText(srPrice(addsOnDeliver));
            } else {
                holder.onDeliverLayout.setVisibility(View.GONE);
            }
            // getAdapterPosition is read when the button is tapped, not at bind time, so the
            // callback gets the row's current position even if earlier rows have since been
            // removed.
            holder.btnCancel.setOnClickListener(v -> ordersClicks.cancelOrder(holder.getAdapterPosition(), model.getReservationId()));

        } else if (holderType == CONFIRMED) {
            ConfirmedOrder holder = (ConfirmedOrder) mainHolder;

            if (model.getReservationTotal().equals("0.00")) {
                holder.li_total.setVisibility(View.GONE);
                holder.li_total_service.setVisibility(View.GONE);
            } else {
                holder.li_total.setVisibility(View.VISIBLE);
                holder.li_total_service.setVisibility(View.VISIBLE);
            }
            // waiting_for_payment hides chat, call, e-payment and tracking. Pay-and-rate and
            // refuse appear only while getReservationIfClientEnd is false.
            if (model.getReservationStatus().equals("waiting_for_payment")) {
                holder.tvConfirmed.setText(context.getString(R.string.waiting_for_paying));
                holder.tvConfirmed.setTextColor(context.getColor(R.color.blue));
                holder.statusImage.setColorFilter(context.getResources().getColor(R.color.blue));
                holder.linearChat.setVisibility(View.GONE);
                holder.linearcall.setVisibility(View.GONE);
                holder.linearEPayment.setVisibility(View.GONE);
                holder.linearTraceProvider.setVisibility(View.GONE);
                if (model.getReservationIfClientEnd()) {
                    holder.linearPayAndRate.setVisibility(View.GONE);
                    holder.btnRefuse.setVisibility(View.GONE);
                } else {
                    holder.linearPayAndRate.setVisibility(View.VISIBLE);
                    holder.btnRefuse.setVisibility(View.VISIBLE);
                }
            } else {
                // getItemViewType gives CONFIRMED only for done and waiting_for_payment, so this
                // branch styles done orders. They get a green label and tint, chat, call and
                // tracking are shown, and pay-and-rate and refuse are hidden.
                holder.statusImage.setColorFilter(context.getResources().getColor(R.color.green));
                holder.tvConfirmed.setText(context.getString(R.string.confirmed));
                holder.tvConfirmed.setTextColor(context.getColor(R.color.green));
                holder.linearChat.setVisibility(View.VISIBLE);
                holder.linearcall.setVisibility(View.VISIBLE);
                holder.linearTraceProvider.setVisibility(View.VISIBLE);
                holder.linearPayAndRate.setVisibility(View.GONE);
                holder.btnRefuse.setVisibility(View.GONE);
            }

            // Tapping call passes the provider's phone number from the model to the callback.
            holder.linearcall.setOnClickListener(view -> ordersClicks.call(model.getProvider_phone()));

            holder.tvOrderNo.setText(orderNo);
            holder.tvServiceName.setText(ServiceName);
            holder.tvAddress.setText(address);
            holder.tvDate.setText(date);
            holder.tvTime.setText(time);
            holder.tvPaymentType.setText(paymentType);
            holder.tvServiceProviderName.setText(proName);


            // The bank transaction container is hidden in both branches. Only done-and-rate
            // depends on the payment type, and it is shown for every type except on_deliver.
            if (model.getReservationPaymentType().equals("on_deliver")) {
                holder.linearDoneAndRate.setVisibility(View.GONE);
                holder.linearBankTransaction.setVisibility(View.GONE);
            } else {
                holder.linearDoneAndRate.setVisibility(View.VISIBLE);
                holder.linearBankTransaction.setVisibility(View.GONE);
            }

            holder.btnRefuse.setOnClickListener(view -> ordersClicks.refuseOrder(holder.getAdapterPosition(), model.getReservationId()));


            holder.tvTotalServicesPrice.setText(totalPricy);
            holder.tvTotalTax.setText(totalTax);
            holder.tvRequiredAmount.setText(requiredAmount);
            if (model.getReservationPaymentType().equals("on_deliver")) {
                holder.onDeliverLayout.setVisibility(View.VISIBLE);
                holder.tvOnDeliverAdds.setText(srPrice(addsOnDeliver));
            } else {
                holder.onDeliverLayout.setVisibility(View.GONE);
            }

            // The cancel button is hidden on every confirmed row.
            holder.btnCancel.setVisibility(View.GONE);


            // The provider id is stored as a string and parsed only when tapped, so a non-numeric
            // id throws NumberFormatException at click time.
            holder.linearTraceProvider.setOnClickListener(v
                    -> ordersClicks.traceProvider(Integer.parseInt(model.getReservationProviderId())));
            // Done-and-rate and pay-and-rate both lead to endReservation with the same model and
            // the current position.
            holder.linearDoneAndRate.setOnClickListener(v
                    -> ordersClicks.endReservation(model, holder.getAdapterPosition()));
            holder.linearPayAndRate.setOnClickListener(v
                    -> ordersClicks.endReservation(model, holder.getAdapterPosition()));
            holder.linearBankTransaction.setOnClickListener(v
                    -> ordersClicks.bankPayment(model, holder.getAdapterPosition()));

            holder.linearEPayment.setOnClickListener(v
                    -> ordersClicks.ePayment(model, holder.getAdapterPosition()));
            // Logs the payment label only for the first row, which keeps the log to one line per
            // full bind.
            if (position == 0)
                Log.i(TAG, "onBindViewHolder: Payment " + paymentType + " Saved State Payment on_deliver");


        } else if (holderType == REFUSED) {
            RefusedOrder holder = (RefusedOrder) mainHolder;

            // Refused rows share the added-value rule but have no totals toggle and no status
            // restyling.
            hideAddValueView(getTotalValueTax, holder.addsLinear);

            holder.tvOrderNo.setText(orderNo);
            holder.tvServiceName.setText(ServiceName);
            holder.tvAddress.setText(address);
            holder.tvDate.setText(date);
            holder.tvTime.setText(time);
            holder.tvPaymentType.setText(paymentType);
            holder.tvTotalServicesPrice.setText(totalPricy);
            holder.tvTotalTax.setText(totalTax);
            holder.tvRequiredAmount.setText(requiredAmount);
            if (model.getReservationPaymentType().equals("on_deliver")) {
                holder.onDeliverLayout.setVisibility(View.VISIBLE);
                holder.tvOnDeliverAdds.setText(srPrice(addsOnDeliver));
            } else {
                holder.onDeliverLayout.setVisibility(View.GONE);
            }

            holder.tvServiceProviderName.setText(proName);

            // The cancel reason is shown only when one is set, and otherwise the tap is just
            // logged. setOrderCancel stores the reason that this reads.
            holder.btnCancelRequest.setOnClickListener(view -> {
                if (model.getReservationCancelReason() != null)
                    ordersClicks.showRefuseReason(model.getReservationId(), model.getReservationCancelReason().toString(), holder.getAdapterPosition());
                else {
                    Log.d(TAG, "onBindViewHolder: null ");
                }
            });

        } else if (holderType == CHANGE_DATE) {

            // Used for waiting_time orders. Their two buttons offer cancelling or choosing one of
            // the times suggested for the reservation.
            ChangeDateOrder holder = (ChangeDateOrder) mainHolder;

            hideAddValueView(getTotalValueTax, holder.addsLinear);
            holder.tvOrderNo.setText(orderNo);
            holder.tvServiceName.setText(ServiceName);
            holder.tvAddress.setText(address);
            holder.tvDate.setText(date);
            holder.tvTime.setText(time);
            holder.tvPaymentType.setText(paymentType);
            holder.tvTotalServicesPrice.setText(totalPricy);
            holder.tvTotalTax.setText(totalTax);
            holder.tvRequiredAmount.setText(requiredAmount);
            if (model.getReservationPaymentType().equals("on_deliver")) {
                holder.onDeliverLayout.setVisibility(View.VISIBLE);
                holder.tvOnDeliverAdds.setText(srPrice(addsOnDeliver));
            } else {
                holder.onDeliverLayout.setVisibility(View.GONE);
            }
            holder.tvServiceProviderName.setText(proName);
            // The id passed to cancelOrder here is orderNo parsed back, which equals the
            // reservation id as an int.
            holder.btnCancelOrder.setOnClickListener(view -> ordersClicks.cancelOrder(holder.getAdapterPosition(),
                    Integer.parseInt(orderNo)));

            // Passes the model's suggested times together with the id and the current position, so
            // the caller can update this row afterwards.
            holder.btnAnotherTimeSuggestion.setOnClickListener(view -> ordersClicks.showSuggestedDates(model.getReservationSuggestNewTime(), Integer.parseInt(orderNo), holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        // A null list from setOrderModels is reported as zero rows instead of throwing.
        if (orderModels != null) {
            return orderModels.size();
        }
        return 0;
    }

    /**
     * Sets status done and redraws every row. On rebind, getItemViewType now returns CONFIRMED, so
     * a waiting_for_payment row switches to the done styling in the same layout. The position must
     * be a valid index, or List.get throws.
     */
    public void setOrderDone(int position) {
        orderModels.get(position).setReservationStatus("done");
        notifyDataSetChanged();
    }

    /**
     * Status cancel maps to REFUSED, so the row is rebuilt with the refused layout. The stored
     * reason is what btnCancelRequest later shows.
     */
    public void setOrderCancel(int position, String reason) {
        orderModels.get(position).setReservationStatus("cancel");
        orderModels.get(position).setReservationCancelReason(reason);
        notifyDataSetChanged();
    }

    /**
     * Status bank_admin_agree maps to NOT_CONFIRMED with the pending-bank styling. Setting the
     * payment type to bank makes the label read as bank transfer and hides the on-delivery
     * container.
     */
    public void setBankPaid(int position) {
        orderModels.get(position).setReservationStatus("bank_admin_agree");
        orderModels.get(position).setReservationPaymentType("bank");
        notifyDataSetChanged();
    }

    /**
     * Only wallet, bank and e_payment have their own labels. Every other value, on_deliver
     * included, gets the pay-on-delivery text.
     */
    private String setPaymentTypeText(String payType) {

        String finalText;

        switch (payType) {
            case "wallet":
                finalText = context.getResources().getString(R.string.pay_in_points);
                break;
            case "bank":
                finalText = context.getResources().getString(R.string.bank_transfer);
                break;
            case "e_payment":
                finalText = context.getResources().getString(R.string.electronic_payment);
                break;
            default:
                finalText = context.getResources().getString(R.string.pay_on_delivery);
        }

        return finalText;
    }


    /**
     * String.valueOf turns a null id into the text "null" rather than throwing.
     */
    private String toString(Object o) {
        return String.valueOf(o);
    }

    /**
     * The position must be in the range 0 to size-1, or List.remove throws. notifyItemRemoved
     * updates only that row, and later rows keep correct callbacks because their listeners read
     * getAdapterPosition when tapped.
     */
    public void removeFromList(int position) {
        orderModels.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Empties the list object given to setOrderModels itself, not a copy, and then redraws.
     */
    public void clearData() {
        orderModels.clear();
        notifyDataSetChanged();
    }

    /**
     * Declared static, so unlike the other holders it cannot reach the adapter's fields. All of
     * its clicks are wired in onBindViewHolder.
     */
    static class NotConfirmedOrder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvOrderNo)
        TextView tvOrderNo;
        @BindView(R.id.li_total_service)
        LinearLayout li_total_service;
        @BindView(R.id.li_total)
        LinearLayout li_total;
        @BindView(R.id.statusImage)
        ImageView statusImage;
        @BindView(R.id.tvConfirmed)
        TextView tvConfirmed;
        @BindView(R.id.tvServiceName)
        TextView tvServiceName;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvServiceProviderName)
        TextView tvServiceProviderName;
        @BindView(R.id.tvPaymentType)
        TextView tvPaymentType;
        @BindView(R.id.tvTotalServicesPrice)
        TextView tvTotalServicesPrice;
        @BindView(R.id.tvTotalTax)
        TextView tvTotalTax;
        @BindView(R.id.tvOnDeliverAdds)
        TextView tvOnDeliverAdds;
        @BindView(R.id.onDeliverLayout)
        LinearLayout onDeliverLayout;
        @BindView(R.id.tvRequiredAmount)
        TextView tvRequiredAmount;
        @BindView(R.id.tvPaidCash)
        TextView tvPaidCash;
        @BindView(R.id.btnCancel)
        Button btnCancel;
        @BindView(R.id.addsLinear)
        LinearLayout addsLinear;

        /**
         * ButterKnife.bind fills the annotated fields through the matching _ViewBinding class, so
         * the fields are usable once the constructor returns.
         */
        NotConfirmedOrder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * An inner class, so its constructor can read ordersClicks and orderModels from the adapter
     * that created it.
     */
    class ConfirmedOrder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvOrderNo)
        TextView tvOrderNo;
        @BindView(R.id.linearcall)
        LinearLayout linearcall;
        @BindView(R.id.li_total_service)
        LinearLayout li_total_service;
        @BindView(R.id.li_total)
        LinearLayout li_total;
        @BindView(R.id.btnRefuse)
        Button btnRefuse;
        @BindView(R.id.statusImage)
        ImageView statusImage;
        @BindView(R.id.tvConfirmed)
        TextView tvConfirmed;
        @BindView(R.id.tvServiceName)
        TextView tvServiceName;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvServiceProviderName)
        TextView tvServiceProviderName;
        @BindView(R.id.tvPaymentType)
        TextView tvPaymentType;
        @BindView(R.id.tvTotalServicesPrice)
        TextView tvTotalServicesPrice;
        @BindView(R.id.tvTotalTax)
        TextView tvTotalTax;
        @BindView(R.id.tvOnDeliverAdds)
        TextView tvOnDeliverAdds;
        @BindView(R.id.onDeliverLayout)
        LinearLayout onDeliverLayout;
        @BindView(R.id.tvRequiredAmount)
        TextView tvRequiredAmount;
        @BindView(R.id.tvPaidCash)
        TextView tvPaidCash;
        @BindView(R.id.linearTraceProvider)
        LinearLayout linearTraceProvider;
        @BindView(R.id.linearEPayment)
        LinearLayout linearEPayment;
        @BindView(R.id.linearChat)
        LinearLayout linearChat;
        @BindView(R.id.linearBankTransaction)
        LinearLayout linearBankTransaction;
        @BindView(R.id.linearPayAndRate)
        LinearLayout linearPayAndRate;
        @BindView(R.id.linearDoneAndRate)
        LinearLayout linearDoneAndRate;
        @BindView(R.id.btnCancel)
        Button btnCancel;
        @BindView(R.id.addsLinear)
        LinearLayout addsLinear;


        ConfirmedOrder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
            // The chat listener is set once per holder rather than on every bind. It looks up the
            // model by the current adapter position when tapped, and does nothing if no callback
            // is set or the holder has no position.
            linearChat.setOnClickListener(v -> {
                if (ordersClicks != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    ordersClicks.onChatClicked(orderModels.get(getAdapterPosition()));
                }
            });

        }
    }

    /**
     * Holder for cancel rows. Its button listener is set on every bind because it captures that
     * row's model.
     */
    class RefusedOrder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvOrderNo)
        TextView tvOrderNo;
        @BindView(R.id.tvConfirmed)
        TextView tvConfirmed;
        @BindView(R.id.tvServiceName)
        TextView tvServiceName;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvServiceProviderName)
        TextView tvServiceProviderName;
        @BindView(R.id.tvPaymentType)
        TextView tvPaymentType;
        @BindView(R.id.tvTotalServicesPrice)
        TextView tvTotalServicesPrice;
        @BindView(R.id.tvTotalTax)
        TextView tvTotalTax;
        @BindView(R.id.tvOnDeliverAdds)
        TextView tvOnDeliverAdds;
        @BindView(R.id.onDeliverLayout)
        LinearLayout onDeliverLayout;
        @BindView(R.id.tvRequiredAmount)
        TextView tvRequiredAmount;
        @BindView(R.id.tvPaidCash)
        TextView tvPaidCash;
        @BindView(R.id.btnCancelRequest)
        Button btnCancelRequest;
        @BindView(R.id.addsLinear)
        LinearLayout addsLinear;

        RefusedOrder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Holder for waiting_time rows. Both buttons are wired per bind with that row's id and
     * suggested times.
     */
    class ChangeDateOrder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvOrderNo)
        TextView tvOrderNo;
        @BindView(R.id.statusImage)
        ImageView statusImage;
        @BindView(R.id.tvConfirmed)
        TextView tvConfirmed;
        @BindView(R.id.tvServiceName)
        TextView tvServiceName;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvServiceProviderName)
        TextView tvServiceProviderName;
        @BindView(R.id.tvPaymentType)
        TextView tvPaymentType;
        @BindView(R.id.tvTotalServicesPrice)
        TextView tvTotalServicesPrice;
        @BindView(R.id.tvTotalTax)
        TextView tvTotalTax;
        @BindView(R.id.tvOnDeliverAdds)
        TextView tvOnDeliverAdds;
        @BindView(R.id.onDeliverLayout)
        LinearLayout onDeliverLayout;
        @BindView(R.id.tvRequiredAmount)
        TextView tvRequiredAmount;
        @BindView(R.id.tvPaidCash)
        TextView tvPaidCash;
        @BindView(R.id.btnCancelOrder)
        Button btnCancelOrder;
        @BindView(R.id.btnAnotherTimeSuggestion)
        Button btnAnotherTimeSuggestion;
        @BindView(R.id.addsLinear)
        LinearLayout addsLinear;

        ChangeDateOrder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Strips a fixed currency suffix if present, parses the rest as a double, and formats it with
     * two decimals under Locale.ENGLISH, so the result always uses ASCII digits and a dot. For
     * example, "99.5" becomes "99.50 " followed by the sr string. Text that is not a number throws
     * NumberFormatException, and null returns a fixed literal.
     */
    @SuppressLint("DefaultLocale")
    private String srPrice(String _currentPrice) {
        if (_currentPrice != null) {
            String currentPrice = _currentPrice.replace(" ر.س", "");
            double price = Double.parseDouble(currentPrice);
            String finalPrice = String.format(Locale.ENGLISH, "%.2f", price);
            return finalPrice + " " + context.getResources().getString(R.string.sr);
        } else {
            return "مجانا";
        }


    }

    /**
     * Shows the view when followStat is true and otherwise makes it INVISIBLE, which unlike GONE
     * keeps its space in the layout.
     */
    private void traceProviderButton(boolean followStat, View view) {
        if (followStat)
            view.setVisibility(View.VISIBLE);
        else
            view.setVisibility(View.INVISIBLE);
    }

    /**
     * This is an exact comparison, so only a tax equal to 0.0 (or -0.0) hides the view. GONE
     * removes its space from the row.
     */
    private void hideAddValueView(double totalValueTax, View view) {

        if (totalValueTax == 0.0)
            view.setVisibility(View.GONE);
        else
            view.setVisibility(View.VISIBLE);

    }

}
