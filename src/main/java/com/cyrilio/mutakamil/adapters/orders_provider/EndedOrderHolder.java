/*
 * Row holder with the same fields, view ids and types as DoneOrderHolder, but bound through its
 * own EndedOrderHolder_ViewBinding. The constructor binds every field with ButterKnife before
 * returning, so a row layout lacking one of these ids, or holding it with an incompatible class,
 * makes construction throw.
 */
package com.cyrilio.mutakamil.adapters.orders_provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;

class EndedOrderHolder extends RecyclerView.ViewHolder {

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

    /**
     * Declared as TextView. A Button with this id also binds because Button extends TextView, but
     * button-only methods need a cast.
     */
    @BindView(R.id.btnReceiveAndFinish)
    TextView btnReceiveAndFinish;

    @BindView(R.id.paidCashLinear)
    LinearLayout paidCashLinear;
    @BindView(R.id.addsLinear)
    LinearLayout addsLinear;

    EndedOrderHolder(View itemView) {
        super(itemView);
        // The Unbinder returned here is not stored, so the view references live as long as the
        // holder does.
        ButterKnife.bind(this, itemView);
    }
}
