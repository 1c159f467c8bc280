/*
 * Shows a provider's balance-sheet entries in a RecyclerView, one ProviderBalanceSheetModel per
 * row. Callers feed data through addModels, which appends, and clearData, which empties the list.
 * Both call notifyDataSetChanged so every row is rebound. onBindViewHolder fills each row's text
 * views from its model, adds a currency suffix to money values through srPrice and joins the
 * reservation's department names. It also starts every row with its extra-details block collapsed,
 * which the show-more text then toggles.
 */
package com.cyrilio.mutakamil.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.models.ProviderBalanceSheetModel;
import com.cyrilio.mutakamil.models.client_orders.ReservationDetail;
import com.cyrilio.mutakamil.utils.CustomMethods;

import java.util.ArrayList;
import java.util.List;

public class PaymentStatementProviderAdapter extends RecyclerView.Adapter<PaymentStatementProviderAdapter.PaymentStatementProviderHolder> {

    private Context context;
    // Shared by all rows: read from the tapped row before toggling its extra details
    private boolean isClicked;


    static class PaymentStatementProviderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvOrderNo)
        TextView tvOrderNo;
        @BindView(R.id.li_more)
        LinearLayout li_more;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tvRequiredAmount)
        TextView tvRequiredAmount;
        @BindView(R.id.tvservices_provided)
        TextView tvservices_provided;
        @BindView(R.id.tvTotalServices)
        TextView tvTotalServices;
        @BindView(R.id.tvCommission)
        TextView tvCommission;
        @BindView(R.id.tvTax)
        TextView tvTax;
        @BindView(R.id.tvCashToPay)
        TextView tvCashToPay;
        @BindView(R.id.tvPaymentType)
        TextView tvPaymentType;
        @BindView(R.id.tv_show)
        TextView tv_show;
        @BindView(R.id.tvdate)
        TextView tvdate;

        PaymentStatementProviderHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields from itemView; they are null until it
            // runs, so it has to stay in the constructor before any bind uses them.
            ButterKnife.bind(this, itemView);

        }
    }


    /**
     * Starts empty and is never reassigned, so the adapter begins with zero rows, and addModels
     * and clearData always work on this one list.
     */
    private List<ProviderBalanceSheetModel> balanceSheetModels = new ArrayList<>();

    public void addModels(List<ProviderBalanceSheetModel> balanceSheetModels) {
        // Appends rather than replaces: passing the same list twice shows each entry twice.
        // Elements added to the caller's list afterwards do not appear here.
        this.balanceSheetModels.addAll(balanceSheetModels);
        notifyDataSetChanged();
    }


    public PaymentStatementProviderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public PaymentStatementProviderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row root the RecyclerView's
        // layout params while leaving attachment to the RecyclerView itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_provider_payment_statement, parent, false);
        return new PaymentStatementProviderHolder(view);
    }

    @Override
    public int getItemCount() {
        return balanceSheetModels != null ? balanceSheetModels.size() : 5;
    }

    @Override
    public void onBindViewHolder(PaymentStatementProviderHolder holder, int position) {
        final ProviderBalanceSheetModel model = balanceSheetModels.get(position);

        holder.tvOrderNo.setText(String.valueOf(model.getReservationId()));

        if (model.getReservationPaymentWay() != null)
            CustomMethods.setPaymentTypeText(context,(model.getReservationPaymentWay()));


        holder.tvPaymentType.setText(model.getReservationPaymentWay());
        holder.tv_name.setText(model.getReservationClientName());
        holder.tvRequiredAmount.setText(srPrice(model.getReservationTotal()));
        holder.tvTotalServices.setText(srPrice(model.getReservationTotal()));
        StringBuilder stringBuilder = new StringBuilder();
        String serviceName;
        // Puts " - " between department names but not after the last one. Details A, B, C give "A
        // - B - C", a single detail gives just its name, and no details give an empty string.
        // getReservationDetails() must not be null, since size() is called on it.
        for (int i = 0; i < model.getReservationDetails().size(); i++) {

            stringBuilder.append(((ReservationDetail) model.getReservationDetails().get(i)).getDetailsDepartmentName());

            if(i != model.getReservationDetails().size()-1){
                stringBuilder.append(" - ");
            }
        }
        serviceName = stringBuilder.toString();
        holder.tvservices_provided.setText(serviceName);
        // srPrice takes a String, so the add value is converted with String.valueOf first.
        holder.tvTax.setText(srPrice(String.valueOf(model.getReservationAddValue())));
        holder.tvCommission.setText(srPrice(model.getReservationCommission()));
        holder.tvCashToPay.setText(model.getReservationNet());
        holder.tvdate.setText(model.getReservationDate());

        // Rows are recycled, so the collapsed state and the show_more label are reset on every
        // bind; without this, a reused view could open expanded for a different entry.
        holder.li_more.setVisibility(View.GONE);
        holder.tv_show.setText(context.getString(R.string.show_more));
        // Each bind replaces the previous listener with one that captures this holder, so a tap
        // always toggles the row the holder is currently showing.
        holder.tv_show.setOnClickListener(view -> {
            // The tapped row's current visibility decides the toggle: a visible block collapses
            // and the label becomes show_more, while a hidden block expands and the label becomes
            // show_less.
            isClicked = holder.li_more.getVisibility() == View.VISIBLE;
            if (isClicked) {
                isClicked = false;
                holder.li_more.setVisibility(View.GONE);
                holder.tv_show.setText(context.getString(R.string.show_more));
            } else {
                isClicked = true;
                holder.li_more.setVisibility(View.VISIBLE);
                holder.tv_show.setText(context.getString(R.string.show_less));
            }
        });
    }

    public void clearData() {
        balanceSheetModels.clear();
        notifyDataSetChanged();
    }

    /**
     * Adds a space and the text from CustomMethods.sR(context) without reformatting, so "12.5"
     * stays "12.5" before the suffix. A null input yields "null" plus the suffix.
     */
    private String srPrice(String text) {
        return text +" "+ CustomMethods.sR(context) ;
    }

}
