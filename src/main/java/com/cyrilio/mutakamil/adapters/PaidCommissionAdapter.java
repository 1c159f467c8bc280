/*
 * Lists paid commissions in a RecyclerView, one row_commission_paid row per UnPaidCommission. Each
 * row shows order number, client name, payment type, offered services, amounts and the provider's
 * tax number. The owner supplies the list with setPaidCommissions, and onBindViewHolder turns each
 * item's fields into text. It uses CustomMethods for the payment label and getReservationDetails
 * to join service names, while clearData empties the list and redraws.
 */
package com.cyrilio.mutakamil.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.models.client_orders.ReservationDetail;
import com.cyrilio.mutakamil.models.commissions.UnPaidCommission;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.utils.PreferencesManager;

import java.util.List;

public class PaidCommissionAdapter extends RecyclerView.Adapter<PaidCommissionAdapter.PaidCommissionHolder> {
    private Context context;
    /**
     * Null until setPaidCommissions is called, which getItemCount reports as no rows. The list is
     * stored by reference, so clearData empties the caller's list too.
     */
    private List<UnPaidCommission> paidCommissions;

    public PaidCommissionAdapter(Context context) {
        this.context = context;
    }
    public void setPaidCommissions(List<UnPaidCommission> paidCommissions) {
        this.paidCommissions = paidCommissions;
    }

    @NonNull
    @Override
    public PaidCommissionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_commission_paid, parent, false);
        return new PaidCommissionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaidCommissionHolder holder, int position) {
        UnPaidCommission commission = paidCommissions.get(position);
        holder.tvOrderNo.setText(String.valueOf(commission.getReservationId()));
        holder.tvClientName.setText(String.valueOf(commission.getReservationClientName()));
        // The label defaults to empty so a recycled row never keeps the previous item's payment
        // type when this item has no payment way.
        String paymentType = "";
        if (commission.getReservationPaymentWay() != null) {
            paymentType = CustomMethods.setPaymentTypeText(context,(commission.getReservationPaymentWay()));
        }
        holder.tvPaymentType.setText(paymentType);
        // Service names are joined into one line, for example "Hair - Nails".
        holder.tvOfferedServices.setText(getReservationDetails(commission.getReservationDetails()));
        holder.tvTotalServicesPrice.setText(commission.getReservationNet());
        holder.tvSalonCommission.setText(commission.getReservationCommission());
        holder.tvVat.setText(commission.getReservationAddValue());
        // The tax number comes from saved preferences under "tax_number", not from the item. Every
        // row therefore shows the same value, or an empty string if none was saved.
        holder.tvTaxNumber.setText(PreferencesManager.getInstance(context).get("tax_number",""));
        holder.tvTotal.setText(commission.getReservationNet());
    }

    @Override
    public int getItemCount() {
        return paidCommissions != null ? paidCommissions.size() : 0;
    }

    public void clearData() {
        if (paidCommissions != null) {
            paidCommissions.clear();
            notifyDataSetChanged();
        }
    }

    class PaidCommissionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvOrderNo)
        TextView tvOrderNo;
        @BindView(R.id.tvClientName)
        TextView tvClientName;
        @BindView(R.id.tvPaymentType)
        TextView tvPaymentType;
        @BindView(R.id.tvOfferedServices)
        TextView tvOfferedServices;
        @BindView(R.id.tvTotalServicesPrice)
        TextView tvTotalServicesPrice;
        @BindView(R.id.tvSalonCommission)
        TextView tvSalonCommission;
        @BindView(R.id.tvVat)
        TextView tvVat;
        @BindView(R.id.tvTaxNumber)
        TextView tvTaxNumber;
        @BindView(R.id.tvTotal)
        TextView tvTotal;

        PaidCommissionHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Joins the department names of the reservation details with " - " between them and none after
     * the last: [A, B, C] gives "A - B - C". One item gives just its name, and an empty list gives
     * an empty string. The list must not be null.
     */
    private String getReservationDetails(List<ReservationDetail> reservationDetail) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < reservationDetail.size(); i++) {
            builder.append(reservationDetail.get(i).getDetailsDepartmentName());
            if (i != reservationDetail.size() - 1) {
                builder.append(" - ");
            }
        }

        return builder.toString();
    }

}
