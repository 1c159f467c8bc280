/*
 * Row holder with the same order-detail, price and payment views as ConfirmedOrderHolder, but
 * without the extra-service list and the extra buttons and layouts. The constructor binds every
 * field through ButterKnife before returning, so a layout missing any of these ids makes
 * construction throw.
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

class DoneOrderHolder extends RecyclerView.ViewHolder {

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
     * Typed as TextView, so a Button in the layout still binds because Button extends TextView.
     * Only TextView methods are reachable without a cast.
     */
    @BindView(R.id.btnReceiveAndFinish)
    TextView btnReceiveAndFinish;

    @BindView(R.id.paidCashLinear)
    LinearLayout paidCashLinear;
    @BindView(R.id.addsLinear)
    LinearLayout addsLinear;

    DoneOrderHolder(View itemView) {
        super(itemView);
        // The matching DoneOrderHolder_ViewBinding does the lookups. The returned Unbinder is
        // discarded, so these fields stay set for the holder's lifetime.
        ButterKnife.bind(this, itemView);
    }
}
