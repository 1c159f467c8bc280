/*
 * Keeps direct references to every view in one order row of a RecyclerView list, so code that
 * fills the row can set text, images, button handlers and visibility without repeated lookups. The
 * constructor hands the row view to RecyclerView.ViewHolder and then has ButterKnife assign each
 * annotated field from that same view. The fields are package-private because ButterKnife writes
 * them from a binding class in the same package rather than through reflection on private members.
 * Each field stays null until that binding has run.
 */
package com.cyrilio.mutakamil.adapters.orders_provider;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;

class NewOrderHolder extends RecyclerView.ViewHolder {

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

    /**
     * Payment and amount views for the order, separate from the header details above.
     */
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
    /**
     * Action buttons for the order; the holder only exposes them, and listeners must be attached
     * elsewhere.
     */
    @BindView(R.id.btnConfirmOrder)
    Button btnConfirmOrder;
    @BindView(R.id.btnRefuse)
    Button btnRefuse;
    @BindView(R.id.btnNewDate)
    Button btnNewDate;
    @BindView(R.id.paidCashLinear)
    LinearLayout paidCashLinear;
    @BindView(R.id.addsLinear)
    LinearLayout addsLinear;
    @BindView(R.id.li_total)
    LinearLayout li_total;
    @BindView(R.id.li_total_service)
    LinearLayout li_total_service;

    NewOrderHolder(View itemView) {
        super(itemView);
        // Binding comes after super so the row view is already stored; every annotated id must
        // exist in this view or construction fails.
        ButterKnife.bind(this, itemView);
    }
}
