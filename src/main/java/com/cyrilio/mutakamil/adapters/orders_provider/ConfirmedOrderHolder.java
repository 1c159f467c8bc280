/*
 * Keeps references to the child views of one list row so whoever binds the row can fill them
 * without searching the layout again. The constructor passes the row view to ButterKnife, which
 * finds ConfirmedOrderHolder_ViewBinding and assigns every annotated field before the constructor
 * returns. All fields are therefore ready as soon as the holder exists.
 */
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

class ConfirmedOrderHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.guideline)
    Guideline guideline;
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


    @BindView(R.id.linearClientLocation)
    LinearLayout linearClientLocation;
    @BindView(R.id.linearChat)
    LinearLayout linearChat;
    @BindView(R.id.btnReceiveAndFinish)
    Button btnReceiveAndFinish;
    @BindView(R.id.btn_add_new_service)
    Button btn_add_new_service;
    @BindView(R.id.btn_done_and_send_cost)
    Button btn_done_and_send_cost;

    @BindView(R.id.paidCashLinear)
    LinearLayout paidCashLinear;
    @BindView(R.id.addsLinear)
    LinearLayout addsLinear;

    /**
     * This row nests a second RecyclerView. It shows no items until it is given an adapter and a
     * layout manager, and nothing here sets them.
     */
    @BindView(R.id.li_extra_service)
    LinearLayout li_extra_service;
    /* ///// extra services /////// */
    @BindView(R.id.rv_extra_service)
    RecyclerView rv_extra_service;
    @BindView(R.id.tv_total_extra_service)
    TextView tv_total_extra_service;
    @BindView(R.id.tv_payment_type_extra_service)
    TextView tv_payment_type_extra_service;

    @BindView(R.id.li_total)
    LinearLayout liTotal;

    @BindView(R.id.li_total_service)
    LinearLayout liTotalService;

    ConfirmedOrderHolder(View itemView) {
        super(itemView);
        // Binding throws if any annotated view is missing from itemView or has the wrong type, so
        // the row layout must contain every one of them. The returned Unbinder is not kept.
        ButterKnife.bind(this, itemView);
    }
}
