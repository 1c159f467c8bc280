/*
 * Shows a provider's incoming orders as RecyclerView rows and passes row button clicks back to a
 * listener. Orders arrive in batches through addOrders. Each row is inflated from
 * row_provider_new_orders and its views are bound by ButterKnife in the holder. onBindViewHolder
 * copies order fields into the views and wires the apply and new-date buttons. The listener must
 * be set before any button is tapped, because the click lambdas call it without a null check.
 * changeOrderStatus and clearData change the held list and redraw every row.
 */
package com.cyrilio.mutakamil.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.models.new_orders.ProviderNewOrdersModel;

import java.util.List;
import java.util.Locale;

public class ProviderNewOrdersAdapter extends RecyclerView.Adapter<ProviderNewOrdersAdapter.ProviderNewOrdersHolder> {

    private static final String TAG = "ProviderNewOrdersAdapte";
    private final Context context;
    /**
     * Stays null until the first addOrders. The first batch's list object itself is kept, so later
     * batches are appended to the caller's list, and clearData empties that list.
     */
    private List<ProviderNewOrdersModel> orderModels;
    private ProviderOrdersListener ordersListener;

    public void setOrdersListener(ProviderOrdersListener ordersListener) {
        this.ordersListener = ordersListener;
    }

    public ProviderNewOrdersAdapter(Context context) {
        this.context = context;
    }

    public void addOrders(List<ProviderNewOrdersModel> orderModels) {
        if (this.orderModels != null)
            this.orderModels.addAll(orderModels);
        else
            this.orderModels = orderModels;
        // Here orderModels is the parameter, not the field. The start index is the new count minus
        // the batch size. With 4 rows held and a batch of 3, getItemCount is 7, so rows 4 to 6 are
        // announced. For the first batch of 3, the start is 0.
        notifyItemRangeInserted(getItemCount() - orderModels.size(), orderModels.size());
    }

    @Override
    public ProviderNewOrdersHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_provider_new_orders, parent, false);
        return new ProviderNewOrdersHolder(view);
    }

    @Override
    public void onBindViewHolder(ProviderNewOrdersHolder holder, int position) {
        ProviderNewOrdersModel model = orderModels.get(position);

        // Rows whose status is exactly "pending" take the first branch below, which hides both
        // buttons. Any other status shows only the apply button. A null status throws here.
        boolean isConfirmed = model.getStatus().equals("pending");

        holder.tvOrderNo.setText("#" + model.getId());
        holder.tvServiceName.setText(model.getDepartment());
        holder.tvAddress.setText(model.getAddress());
        holder.tvDate.setText(model.getDate());
        holder.tvTime.setText(model.getTime());
        holder.tvPaymentType.setText("--");
        holder.tvServiceProviderName.setText(model.getClient_name());

        if (isConfirmed) {
            holder.btnApplyToOrder.setVisibility(View.GONE);
            holder.btnNewDate.setVisibility(View.GONE);
            Log.d(TAG, "onBindViewHolder: order done");
        } else {
            holder.btnApplyToOrder.setVisibility(View.VISIBLE);
            holder.btnNewDate.setVisibility(View.GONE);
            Log.d(TAG, "onBindViewHolder: order Not Else");
        }


        // The position captured here is the row's index at bind time, and it is passed to the
        // listener unchanged. The holder's spinner and button go with it, so the listener can
        // update this row's views directly.
        holder.btnApplyToOrder.setOnClickListener(v -> ordersListener.apply(model, position, holder.progg, holder.btnApplyToOrder));
        holder.btnNewDate.setOnClickListener(v -> ordersListener.changeTime(model, position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any orders arrive.
        return orderModels != null ? orderModels.size() : 0;
    }

    public void clearData() {
        // Does nothing before the first batch, since there is no list to empty yet.
        if (orderModels != null) {
            orderModels.clear();
            this.notifyDataSetChanged();
        }
    }

    private String srPrice(String price) {
        String srPrice = price.replace(" ر.س", "");
        String formatted = String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(srPrice));
        return formatted + " " + context.getResources().getString(R.string.sr);
    }


    /**
     * The position must index an existing order. The status is changed on the model itself and
     * every row is rebound, so onBindViewHolder reapplies the button visibility for the new
     * status.
     */
    public void changeOrderStatus(String status, int position) {
        orderModels.get(position).setStatus(status);
        this.notifyDataSetChanged();

    }

    static class ProviderNewOrdersHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.tvOnDeliverAdds)
        TextView tvOnDeliverAdds;
        @BindView(R.id.onDeliverLayout)
        LinearLayout onDeliverLayout;
        @BindView(R.id.btnApplyToOrder)
        Button btnApplyToOrder;
        @BindView(R.id.btnNewDate)
        Button btnNewDate;
        @BindView(R.id.progg)
        ProgressBar progg;

        public ProviderNewOrdersHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ProviderOrdersListener {
        void apply(ProviderNewOrdersModel model, int position, ProgressBar progg, Button btnApplyToOrder);

        void changeTime(ProviderNewOrdersModel model, int position);
    }


}
