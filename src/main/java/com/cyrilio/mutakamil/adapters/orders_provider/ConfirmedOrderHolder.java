package com.cyrilio.mutakamil.adapters.orders_provider;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;

/**
 * Holds the views of one confirmed-order row. Fields are package-private because
 * ConfirmedOrderHolder_ViewBinding assigns them directly, so making any of them private breaks
 * that class.
 */
class ConfirmedOrderHolder extends RecyclerView.ViewHolder {

    @BindView(R.ViewIds.guideline)
    Guideline guideline;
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


    @BindView(R.ViewIds.linearClientLocation)
    LinearLayout linearClientLocation;
    @BindView(R.ViewIds.linearChat)
    LinearLayout linearChat;
    /**
     * Typed as Button here, while DoneOrderHolder and EndedOrderHolder bind the same id as
     * TextView. Both work against a Button, because Button is a TextView.
     */
    @BindView(R.ViewIds.btnReceiveAndFinish)
    Button btnReceiveAndFinish;
    @BindView(R.ViewIds.btn_add_new_service)
    Button btn_add_new_service;
    @BindView(R.ViewIds.btn_done_and_send_cost)
    Button btn_done_and_send_cost;

    @BindView(R.ViewIds.paidCashLinear)
    LinearLayout paidCashLinear;
    @BindView(R.ViewIds.addsLinear)
    LinearLayout addsLinear;

    @BindView(R.ViewIds.li_extra_service)
    LinearLayout li_extra_service;
    /* ///// extra services /////// */
    @BindView(R.ViewIds.rv_extra_service)
    RecyclerView rv_extra_service;
    @BindView(R.ViewIds.tv_total_extra_service)
    TextView tv_total_extra_service;
    @BindView(R.ViewIds.tv_payment_type_extra_service)
    TextView tv_payment_type_extra_service;

    /**
     * The field name differs from its id, li_total, so search by the id when tracing this view in
     * a layout.
     */
    @BindView(R.ViewIds.li_total)
    LinearLayout liTotal;

    @BindView(R.ViewIds.li_total_service)
    LinearLayout liTotalService;

    /**
     * The view is bound once per holder, not per bind of data, so recycled rows keep the same view
     * references.
     */
    ConfirmedOrderHolder(View itemView) {
        super(itemView);
        // ButterKnife finds ConfirmedOrderHolder_ViewBinding by class name. Renaming this class
        // without renaming that one breaks the lookup. The returned Unbinder is discarded here.
        ButterKnife.bind(this, itemView);
    }
}
