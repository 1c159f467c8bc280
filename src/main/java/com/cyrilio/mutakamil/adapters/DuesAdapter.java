/*
 * Lists a provider's dues in one of two modes chosen by duesType: "pay", where the provider owes
 * money, or any other value, where the provider requests a payout. setSingleBalanceDetails takes
 * the first list as is and appends later pages to it. The row holder reads duesType to label its
 * button, and onBindViewHolder reads it to choose which amount and status to show. For that reason
 * setClickEvents must run before the first row is created. A button tap builds either a
 * PayCommissionModel or a reservation id and passes it to DuesClickEvents. setPaid then marks the
 * row locally.
 */
package com.cyrilio.mutakamil.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.models.balances.DueModel;
import com.cyrilio.mutakamil.models.commissions.PayCommissionModel;
import com.cyrilio.mutakamil.ui.fragments.home.balances.DuesClickEvents;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DuesAdapter extends RecyclerView.Adapter<DuesAdapter.PayDuesHolder> {
    /**
     * The first list passed in is kept by reference, and later pages are added into it, so the
     * caller's first list grows with each page.
     */
    private List<DueModel> singleBalanceDetails;
    private Context context;
    private DuesClickEvents clickEvents;
    private String duesType;

    /**
     * Pagination: with 10 rows shown and a page of 5, addAll makes 15 rows, and the insert range
     * starts at 15 - 5 = 10 with a count of 5. An empty page notifies a range of zero.
     */
    public void setSingleBalanceDetails(List<DueModel> singleBalanceDetails) {
        if (this.singleBalanceDetails != null) {
            this.singleBalanceDetails.addAll(singleBalanceDetails);
            notifyItemRangeInserted(getItemCount() - singleBalanceDetails.size(), singleBalanceDetails.size());
        } else {
            this.singleBalanceDetails = singleBalanceDetails;
            notifyDataSetChanged();
        }
    }

    public DuesAdapter(Context context) {
        this.context = context;
    }

    /**
     * Must be called before any holder is created, because the holder constructor and
     * onBindViewHolder both call duesType.equals. Holders that already exist keep the button label
     * chosen when they were made.
     */
    public void setClickEvents(DuesClickEvents clickEvents, String duesType) {
        this.duesType = duesType;
        this.clickEvents = clickEvents;
    }

    @NonNull
    @Override
    public PayDuesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_pay_due, parent, false);
        return new PayDuesHolder(view);
    }

    @Override
    public int getItemCount() {
        return singleBalanceDetails != null ? singleBalanceDetails.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull PayDuesHolder holder, int position) {
        DueModel pay = singleBalanceDetails.get(position);
        // The order number is the hash_tag string followed directly by the reservation id.
        holder.tvOrderNo.setText(context.getString(R.string.hash_tag) + pay.getReservationId());
        holder.tvDate.setText(pay.getReservationDate());
        holder.tvRequiredAmount.setText(srPrice(pay.getReservationMoneyRequired()));
        holder.tvPaidCash.setText(srPrice(pay.getReservationMoneyPaid()));
        holder.tvTotalServices.setText(srPrice(pay.getReservationTotal()));
        // Tax and commission are turned into strings with String.valueOf before the currency label
        // is added, unlike the other amounts, which are used as they come.
        holder.tvTax.setText(srPrice(String.valueOf(pay.getReservationAddValue())));
        holder.tvCommission.setText(srPrice(String.valueOf(pay.getReservationCommissionMoney())));
        // When the rest is null, the view is emptied, so a reused row does not keep another rest.
        if (pay.getReservationRest()!=null) {
            holder.tvRestBalance.setText(pay.getReservationRest());
        } else {
            holder.tvRestBalance.setText("");
        }
        // In pay mode with status "paid", the button is hidden and the label reads completed only
        // when admin_agree is exactly "agree". For example, admin_agree null gives the
        // pending-approval text.
        if (duesType.equals("pay")) {
            holder.tvCashToPay.setText(srPrice(pay.getRequiredFromProvider()));
            // getStatus() is dereferenced here as well, so pay mode also needs a non-null status.
            if (pay.getStatus().equals("paid")) {
                holder.btnPay.setVisibility(View.GONE);
                if (pay.getAdmin_agree()!=null && pay.getAdmin_agree().equals("agree")) {
                    holder.tvPaid.setVisibility(View.VISIBLE);
                    holder.tvPaid.setText(context.getString(R.string.paidCompleted));
                } else {
                    holder.tvPaid.setText(context.getString(R.string.pendingAdminAgree));
                    holder.tvPaid.setVisibility(View.VISIBLE);
                }
            } else {
                // Both views are set in every branch because holders are reused. Without this, a
                // paid row's hidden button would carry over to an unpaid row.
                holder.btnPay.setVisibility(View.VISIBLE);
                holder.tvPaid.setVisibility(View.GONE);
            }
        } else {
            holder.tvCashToPay.setText(srPrice(pay.getPayableToProvider()));
            // The request button shows only when admin_agree is set and the status is not "paid",
            // and the paid label only when it is. getStatus() must be non-null.
            holder.tvPaid.setVisibility(View.GONE);
            if (pay.getAdmin_agree()==null || pay.getStatus().equals("paid")){
                holder.btnPay.setVisibility(View.GONE);
                if (pay.getStatus().equals("paid"))
                    holder.tvPaid.setVisibility(View.VISIBLE);
            } else {
                holder.btnPay.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * After clearing, the list stays non-null, so the next setSingleBalanceDetails appends into it
     * and notifies an inserted range starting at 0 rather than a full refresh.
     */
    public void clearData() {
        if (singleBalanceDetails != null) {
            singleBalanceDetails.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Changes only the local status. The full refresh rebinds the row, which in pay mode hides the
     * button and shows a status label.
     */
    public void setPaid(int position) {
        singleBalanceDetails.get(position).setStatus("paid");
        notifyDataSetChanged();
    }

    class PayDuesHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvOrderNo)
        TextView tvOrderNo;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvRequiredAmount)
        TextView tvRequiredAmount;
        @BindView(R.id.tvPaidCash)
        TextView tvPaidCash;
        @BindView(R.id.tvTotalServices)
        TextView tvTotalServices;
        @BindView(R.id.tvTax)
        TextView tvTax;
        @BindView(R.id.tvCommission)
        TextView tvCommission;
        @BindView(R.id.tvRestBalance)
        TextView tvRestBalance;
        @BindView(R.id.tvCashToPay)
        TextView tvCashToPay;
        @BindView(R.id.tvPaid)
        TextView tvPaid;
        @BindView(R.id.btnPay)
        Button btnPay;

        /**
         * The label is fixed once per holder from the current duesType.
         */
        PayDuesHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (duesType.equals("pay")) {
                btnPay.setText(context.getString(R.string.payDue));
            } else {
                btnPay.setText(context.getString(R.string.requestDue));
            }
        }

        @OnClick(R.id.btnPay)
        public void onViewClicked() {
            if (duesType.equals("pay")) {
                // The position is read when the click happens, not captured at bind time, so it
                // follows rows that moved after binding.
                DueModel pay = singleBalanceDetails.get(getAdapterPosition());
                PayCommissionModel payCommissionModel = new PayCommissionModel();
                // The commission part and moneyToPay are both zero. The reservation id is sent as
                // a form part and also parsed to an int, so a non-numeric id throws
                // NumberFormatException here.
                payCommissionModel.setCommission_money(RequestBody.create("0", MultipartBody.FORM));
                payCommissionModel.setPosition(getAdapterPosition());
                payCommissionModel.setReservation_id(RequestBody.create(pay.getReservationId(), MultipartBody.FORM));
                payCommissionModel.setMoneyToPay(Double.parseDouble("0"));
                payCommissionModel.setReservationIdInt(Integer.parseInt(pay.getReservationId()));
                clickEvents.payDue(getAdapterPosition(), payCommissionModel);
            } else {
                // Request mode passes only the row position and the reservation id parsed as an
                // int.
                clickEvents.requestDue(getAdapterPosition(),Integer.parseInt(singleBalanceDetails.get(getAdapterPosition()).getReservationId()));
            }
        }
    }

    /**
     * Appends a space and the currency label from resources. For example, "150" becomes "150 "
     * followed by that label.
     */
    private String srPrice(String s) {
        return s + " " + context.getString(R.string.sr);
    }
}
