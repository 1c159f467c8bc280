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
 * Holds the views of one ended-order row. Its fields and ids are identical to DoneOrderHolder's,
 * so a change to the shared layout affects both.
 */
class EndedOrderHolder extends RecyclerView.ViewHolder {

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
     * TextView typing lets the id resolve to a TextView or a Button in the layout.
     */
    @BindView(R.ViewIds.btnReceiveAndFinish)
    TextView btnReceiveAndFinish;

    @BindView(R.ViewIds.paidCashLinear)
    LinearLayout paidCashLinear;
    @BindView(R.ViewIds.addsLinear)
    LinearLayout addsLinear;

    /**
     * Every field is required. ButterKnife locates EndedOrderHolder_ViewBinding by name, so
     * renaming this class alone breaks binding.
     */
    EndedOrderHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
