/*
 * Lists a client's payment statement entries in a RecyclerView, one row_payment_statement_client
 * row per ProviderBalanceSheetModel. Each row shows order number, payment way, and net amount
 * followed by a currency string. Entries arrive page by page through addModels, which appends them
 * and announces only the new range. clearData empties the list for a fresh load.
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
import com.cyrilio.mutakamil.models.ProviderBalanceSheetModel;
import com.cyrilio.mutakamil.models.client_orders.ReservationDetail;

import java.util.ArrayList;
import java.util.List;

public class PaymentStatementClientAdapter extends RecyclerView.Adapter<PaymentStatementClientAdapter.PaymentStatementHolder> {
    private Context context;
    /**
     * Starts empty rather than null and is only assigned here, so addModels can append at once and
     * the null branch in getItemCount never applies.
     */
    private List<ProviderBalanceSheetModel> balanceSheetModels = new ArrayList<>();


    /**
     * Records the old size before appending so the inserted range can be announced. With 10 items,
     * adding 5 reports positions 10 to 14, letting the list animate the new rows without rebinding
     * the old ones. The list passed in must not be null.
     */
    public void addModels(List<ProviderBalanceSheetModel> balanceSheetModelss) {
        int start = balanceSheetModels.size();
        balanceSheetModels.addAll(balanceSheetModelss);
        notifyItemRangeInserted(start, balanceSheetModelss.size());
    }
    public PaymentStatementClientAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public PaymentStatementHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_payment_statement_client, parent, false);
        return new PaymentStatementHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentStatementHolder holder, int position) {
        ProviderBalanceSheetModel model = balanceSheetModels.get(position);
        holder.tvOrderNo.setText(String.valueOf(model.getReservationId()));
        holder.tvPaymentType.setText(model.getReservationPaymentWay());
        // The net amount is followed by a space and the R.string.sr text.
        holder.tvTotalServicesPrice.setText(model.getReservationNet() + " " + context.getString(R.string.sr));
    }

    @Override
    public int getItemCount() {
        return balanceSheetModels != null ? balanceSheetModels.size() : 0;
    }

    static class PaymentStatementHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvOrderNo)
        TextView tvOrderNo;
        @BindView(R.id.tvTotalServicesPrice)
        TextView tvTotalServicesPrice;
        @BindView(R.id.tvPaymentType)
        TextView tvPaymentType;

        PaymentStatementHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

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

    /**
     * Redraws everything because every position is gone; the next addModels then inserts from
     * position 0.
     */
    public void clearData() {
        balanceSheetModels.clear();
        notifyDataSetChanged();
    }
}
