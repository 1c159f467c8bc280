/*
 * Lists unpaid commissions, one row per reservation, and turns a tap on a row's pay button into a
 * request model that it hands to the caller. Each row shows the reservation number, client,
 * payment type, joined service names, net amount, commission, VAT and a tax number read from
 * stored preferences. The caller sets the list, removes a paid item by position through
 * removeItem, or empties the list with clearData. setUnPaidCommissions only stores the list and
 * makes no notify call.
 */
package com.cyrilio.mutakamil.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.models.client_orders.ReservationDetail;
import com.cyrilio.mutakamil.models.commissions.PayCommissionModel;
import com.cyrilio.mutakamil.models.commissions.UnPaidCommission;
import com.cyrilio.mutakamil.utils.CustomMethods;
import com.cyrilio.mutakamil.utils.PreferencesManager;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UnpaidCommissionAdapter extends RecyclerView.Adapter<UnpaidCommissionAdapter.UnpaidCommissionHolder> {
    private Context context;
    private List<UnPaidCommission> unPaidCommissions;
    private PayCommissionClick commissionClick;

    /**
     * Clears the held list in place, which also empties the caller's list object because the
     * reference is shared, and then redraws. If no list is set, it does nothing.
     */
    public void clearData() {
        if (unPaidCommissions != null) {
            unPaidCommissions.clear();
            notifyDataSetChanged();
        }
    }

    public UnpaidCommissionAdapter(Context context, PayCommissionClick commissionClick) {
        this.context = context;
        this.commissionClick = commissionClick;
    }

    public void setUnPaidCommissions(List<UnPaidCommission> unPaidCommissions) {
        this.unPaidCommissions = unPaidCommissions;
    }

    @Override
    public UnpaidCommissionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_commission_unpaid, parent, false);
        return new UnpaidCommissionHolder(v);
    }

    @Override
    public void onBindViewHolder(UnpaidCommissionHolder holder, int position) {

        UnPaidCommission commission = unPaidCommissions.get(position);
        holder.tvOrderNo.setText(String.valueOf(commission.getReservationId()));
        holder.tvClientName.setText(String.valueOf(commission.getReservationClientName()));
        // The payment type stays empty when the reservation has no payment way. Otherwise
        // CustomMethods maps the payment way to display text using the context.
        String payemntTypeText ="";
        if(commission.getReservationPaymentWay()!=null){
            payemntTypeText = CustomMethods.setPaymentTypeText(context,commission.getReservationPaymentWay());
        }
        holder.tvPaymentType.setText(payemntTypeText);
        holder.tvOfferedServices.setText(getReservationDetails(commission.getReservationDetails()));
        holder.tvTotalServicesPrice.setText(commission.getReservationNet());
        holder.tvSalonCommission.setText(commission.getReservationCommission());
        holder.tvVat.setText(commission.getReservationAddValue());
        // Every row shows the same tax number, read from preferences under tax_number, with an
        // empty string when the key is absent.
        holder.tvTaxNumber.setText(PreferencesManager.getInstance(context).get("tax_number",""));
        holder.tvTotal.setText(commission.getReservationNet());
        holder.btnPayCommission.setOnClickListener(view->{
            // Every occurrence of the fixed literal is removed from the commission text, so 12.50
            // with that literal appended directly becomes 12.50. The result is then wrapped as a
            // form-data part.
            RequestBody commissionFees = RequestBody.create(commission.getReservationCommission().replace("ر.س", ""), MultipartBody.FORM);
            RequestBody reservationId = RequestBody.create(String.valueOf(commission.getReservationId()), MultipartBody.FORM);
            PayCommissionModel model = new PayCommissionModel();
            model.setReservation_id(reservationId);
            model.setCommission_money(commissionFees);
            // The position captured at bind time travels with the model, so the caller can later
            // remove this row with removeItem.
            model.setPosition(position);
            commissionClick.payCommission(model,commission);
        });
    }

    @Override
    public int getItemCount() {
        return unPaidCommissions != null ? unPaidCommissions.size() : 0;
    }

    /**
     * Joins the details' department names with a dash separator and puts none after the last name.
     * For names A, B and C it returns A - B - C, and for an empty list it returns an empty string.
     */
    private String getReservationDetails(List<ReservationDetail> details) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < details.size(); i++) {
            builder.append(details.get(i).getDetailsDepartmentName());
            if (i != details.size() - 1)
                builder.append(" - ");
        }

        return builder.toString();
    }

    /**
     * Removes the item at pos from the shared list and redraws all rows, so each later item's
     * position shifts down by one.
     */
    public void removeItem(int pos) {
        unPaidCommissions.remove(pos);
        notifyDataSetChanged();
    }

    class UnpaidCommissionHolder extends RecyclerView.ViewHolder {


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
        @BindView(R.id.btnPayCommission)
        Button btnPayCommission;

        UnpaidCommissionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface PayCommissionClick {
        void payCommission(PayCommissionModel model, UnPaidCommission commission);
    }

}
