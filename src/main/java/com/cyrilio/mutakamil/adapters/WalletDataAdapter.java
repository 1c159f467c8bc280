/*
 * Shows wallet transactions as rows with an order number, a status and three reservation amounts,
 * and forwards taps on the refund and convert-to-points buttons to a separately set listener. The
 * constructor takes the list, and binding reads it directly by position. setTransactionsClicks
 * must be called before any button is tapped, because the click handlers call the listener without
 * a null check.
 */
package com.cyrilio.mutakamil.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.models.wallet.WalletTransaction;

import java.util.List;

public class WalletDataAdapter extends RecyclerView.Adapter<WalletDataAdapter.WalletDataHolder> {
    private Context context;
    private List<WalletTransaction> transactionList;
    private WalletTransactionsClicks transactionsClicks;

    /**
     * Keeps the given list reference. A null list gives zero rows.
     */
    public WalletDataAdapter(Context context, List<WalletTransaction> transactionList) {
        this.transactionList = transactionList;
        this.context = context;
    }

    public void setTransactionsClicks(WalletTransactionsClicks transactionsClicks) {
        this.transactionsClicks = transactionsClicks;
    }

    @Override
    public WalletDataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_wallet_data, parent, false);
        return new WalletDataHolder(v);
    }

    @Override
    public void onBindViewHolder(WalletDataHolder holder, int position) {
        WalletTransaction transaction = transactionList.get(position);
        // With no reservation id, the order number text is cleared.
        if (transaction.getTransactionReservationId() != null) {
            holder.tvOrderNo.setText(transaction.getTransactionReservationId().toString());
        } else {
            holder.tvOrderNo.setText("");
        }
        // The status string chooses the label and whether the button container is shown. Only wait
        // leaves the buttons visible, while convert_to_points and account_recovery hide them. Any
        // other value changes neither the label nor the container.
        switch (transaction.getTransaction_status()) {
            case "wait":
                holder.tvOrderStatus.setText(context.getString(R.string.waiting));
                holder.btnLinear.setVisibility(View.VISIBLE);
                break;
            case "convert_to_points":
                holder.tvOrderStatus.setText(context.getString(R.string.convertToPoints));
                holder.btnLinear.setVisibility(View.GONE);
                break;
            case "account_recovery":
                holder.tvOrderStatus.setText(context.getString(R.string.cashBack));
                holder.btnLinear.setVisibility(View.GONE);
                break;
        }
        // Each amount is followed by a space and the currency string, so a net of 150 shows as 150
        // followed by that resource text. With no reservation, all three amounts are blanked so a
        // recycled row keeps no old values.
        if (transaction.getReservation() != null) {
            holder.tvPaidCash.setText(transaction.getReservation().getReservationMoneyPay()+ " "+context.getString(R.string.sr));
            holder.tvRestCash.setText(transaction.getReservation().getReservation_rest()+ " "+context.getString(R.string.sr));
            holder.tvCashToPay.setText(transaction.getReservation().getReservationNet()+ " "+context.getString(R.string.sr));
        } else {
            holder.tvPaidCash.setText("");
            holder.tvRestCash.setText("");
            holder.tvCashToPay.setText("");
        }
        // Both listeners pass only the bind-time position, so the receiver has to map it back to a
        // transaction.
        holder.btnConvertToPoints.setOnClickListener(view->{
            transactionsClicks.convertToPoints(position);
        });

        holder.btnRefund.setOnClickListener(view->{
            transactionsClicks.cashBack(position);
        });


    }

    @Override
    public int getItemCount() {
        return transactionList != null ? transactionList.size() : 0;
    }

    static class WalletDataHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvOrderNo)
        TextView tvOrderNo;
        @BindView(R.id.tvOrderStatus)
        TextView tvOrderStatus;
        @BindView(R.id.tvCashToPay)
        TextView tvCashToPay;
        @BindView(R.id.tvPaidCash)
        TextView tvPaidCash;
        @BindView(R.id.tvRestCash)
        TextView tvRestCash;
        @BindView(R.id.btnRefund)
        Button btnRefund;
        @BindView(R.id.btnConvertToPoints)
        Button btnConvertToPoints;
        @BindView(R.id.btnLinear)
        LinearLayout btnLinear;

        WalletDataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface WalletTransactionsClicks{
        void convertToPoints(int position);
        void cashBack(int position);
    }
}
