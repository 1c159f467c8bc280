/*
 * Displays previous orders (ApplicantsModel entries) in a RecyclerView and sends the row buttons'
 * taps back to the caller through OnClickOrders. The list comes from setOrderModels, which keeps
 * the caller's list. removeFromList and clearData change that same list and redraw the whole
 * adapter. Each bind writes the order's number, service, address, date, time and provider count,
 * then wires the cancel and show-providers buttons to the callback with that order's id.
 */
package com.cyrilio.mutakamil.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.models.ApplicantsModel;
import com.cyrilio.mutakamil.models.Providers;

import java.util.List;
import java.util.Locale;

public class PreviousOrdersAdapter extends RecyclerView.Adapter<PreviousOrdersAdapter.PreviousOrdersHolder> {
    private static final String TAG = "PreviousOrdersAdapter";

    private Context context;
    /**
     * Every row's listeners call into this one instance, so it must be non-null by the time any
     * button is tapped.
     */
    private OnClickOrders onClickOrders;

    /**
     * Both methods are invoked from view click listeners, so they run on the UI thread.
     */
    public interface OnClickOrders {
        void onCncel(int orderId);

        void onShowProviders(List<Providers> providersModelList, int orderId);
    }


    /**
     * Declared as an inner (non-static) class, so each holder keeps a reference to its adapter
     * instance.
     */
    class PreviousOrdersHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btnCancel)
        Button btnCancel;
        @BindView(R.id.btnShowProviders)
        Button btnShowProviders;
        @BindView(R.id.tv_count)
        TextView tv_count;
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
        @BindView(R.id.tvOrderNo)
        TextView tvOrderNo;
        @BindView(R.id.textOrderNo)
        TextView textOrderNo;


        PreviousOrdersHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


    private List<ApplicantsModel> orderModels;

    public PreviousOrdersAdapter(Context context,OnClickOrders onClickOrders) {
        this.context = context;
        this.onClickOrders = onClickOrders;
    }

    public void setOrderModels(List<ApplicantsModel> orderModels) {
        this.orderModels = orderModels;
        notifyDataSetChanged();
    }

    @Override
    public PreviousOrdersHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_order_previous, parent, false);
        return new PreviousOrdersHolder(view);
    }

    @Override
    public void onBindViewHolder(PreviousOrdersHolder holder, int position) {
        // RecyclerView only binds positions below getItemCount, so a bind implies orderModels was
        // already set and has this index.
        final ApplicantsModel model = orderModels.get(position);

        // The id is shown with a leading "#": id 42 gives "#42".
        holder.tvOrderNo.setText("#" + model.getId());
        holder.tvServiceName.setText(model.getService());
        holder.tvAddress.setText(model.getAddress());
        holder.tvDate.setText(model.getDate());

        holder.tvTime.setText(model.getTime());
        // Shows the provider list's size as text, e.g. "3"; getProviders() must not be null, since
        // size() is called on it here.
        holder.tv_count.setText("" + model.getProviders().size());

        // The show-providers listener is set only when the order has providers; for an empty list
        // the listener is cleared.
        if (!model.getProviders().isEmpty()){
            holder.tv_count.setText("" + model.getProviders().size());
            // The lambda captures this row's model, so a tap passes that order's providers and id.
            holder.btnShowProviders.setOnClickListener(v ->
                    onClickOrders.onShowProviders(model.getProviders(), model.getId()));
        } else {
            // Needed because recycled holders keep the listener from their previous order; without
            // it, a row with no providers could open another order's provider list.
            holder.btnShowProviders.setOnClickListener(null);
        }


        // Set on every bind so a recycled row always cancels the order it currently shows.
        holder.btnCancel.setOnClickListener(v -> onClickOrders.onCncel(model.getId()));


    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setOrderModels supplies a list.
        return orderModels != null ? orderModels.size() : 0;
    }

    /**
     * Converts any value to text through String.valueOf; null becomes "null".
     */
    private String toString(Object value) {
        return String.valueOf(value);
    }

    public void removeFromList(int position) {
        // Removes by list index; an index outside the list throws IndexOutOfBoundsException. The
        // full redraw then rebinds every row against the shortened list.
        orderModels.remove(position);
        notifyDataSetChanged();
    }

    public void clearData() {
        // With no list set there is nothing to clear, but the redraw still happens.
        if (orderModels != null)
            orderModels.clear();

        notifyDataSetChanged();
    }

    private String srPrice(String text) {
        if (text != null) {
            // Strips the suffix text from the input, parses the rest as a double and formats it
            // with two decimals in Locale.ENGLISH, then adds a space and R.string.sr. For example,
            // "12.5" gives "12.50" plus that string. Other non-numeric text throws
            // NumberFormatException.
            return String.format(Locale.ENGLISH, "%.2f", Double.valueOf(text.replace(" ر.س", "")))
                    + " " + context.getResources().getString(R.string.sr);
        } else return "";
    }
}
