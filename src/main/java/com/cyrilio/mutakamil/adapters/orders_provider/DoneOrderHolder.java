package com.cyrilio.mutakamil.adapters.orders_provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;

/**
 * Holds the views of one done-order row. It declares the same fields and ids as EndedOrderHolder,
 * so one layout can serve both.
 */
class DoneOrderHolder extends RecyclerView.ViewHolder {

    @BindView(R.ViewIds.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.ViewIds.statusImage)
    ImageView statusImage;
    @BindView(R.ViewIds.tvConfirmed)
    TextView tvConfirmed;
    @BindView(R.ViewIds.tvServiceName)
    TextView tvServiceName;
    @BindView(R.ViewIds.tvAddress)
    TextView tvAddress;
    @BindView(R.ViewIds.tvDate)
    TextView tvDate;
    @BindView(R.ViewIds.tvTime)
    TextView tvTime;
    @BindView(R.ViewIds.tvServiceProviderName)
    TextView tvServiceProviderName;
    @BindView(R.ViewIds.tvPaymentType)
    TextView tvPaymentType;

    @BindView(R.ViewIds.tvTotalServicesPrice)
    TextView tvTotalServicesPrice;
    @BindView(R.ViewIds.tvTotalTax)
    TextView tvTotalTax;
    @BindView(R.ViewIds.tvOnDeliverAdds)
    TextView tvOnDeliverAdds;
    @BindView(R.ViewIds.onDeliverLayout)
    LinearLayout onDeliverLayout;

    @BindView(R.ViewIds.tvRequiredAmount)
    TextView tvRequiredAmount;
    @BindView(R.ViewIds.tvPaidCash)
    TextView tvPaidCash;

    /**
     * Declared as TextView so the layout may put either a TextView or a Button under this id.
     */
    @BindView(R.ViewIds.btnReceiveAndFinish)
    TextView btnReceiveAndFinish;

    @BindView(R.ViewIds.paidCashLinear)
    LinearLayout paidCashLinear;
    @BindView(R.ViewIds.addsLinear)
    LinearLayout addsLinear;

    /**
     * Binding is looked up as DoneOrderHolder_ViewBinding. Every field is required, so any missing
     * id fails here.
     */
    DoneOrderHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
