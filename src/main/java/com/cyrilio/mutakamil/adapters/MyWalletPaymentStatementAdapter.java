/*
 * Shows wallet transactions in a RecyclerView. Each row has the balance before, the amount, the
 * balance after and the notes, each turned into text with String.valueOf. The list starts empty
 * and is replaced as a whole by setTransactions, which redraws every row.
 */
package com.cyrilio.mutakamil.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.models.wallet.WalletTransaction;

import java.util.ArrayList;
import java.util.List;

public class MyWalletPaymentStatementAdapter extends RecyclerView.Adapter<MyWalletPaymentStatementAdapter.PaymentStatementHolder> {

    /**
     * Starts empty, so the list shows no rows before setTransactions is called.
     */
    private List<WalletTransaction> transactions = new ArrayList<>();
    private Context context;

    public MyWalletPaymentStatementAdapter(Context context) {
        this.context = context;
    }

    public void setTransactions(List<WalletTransaction> transactions) {
        // The adapter stores the given list itself, and null is accepted.
        this.transactions = transactions;
        notifyDataSetChanged();
    }

    @Override
    public PaymentStatementHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.row_my_wallet_payment_statement, parent, false);
        return new PaymentStatementHolder(view);
    }

    @Override
    public void onBindViewHolder(MyWalletPaymentStatementAdapter.PaymentStatementHolder holder, int position) {
        WalletTransaction transaction = transactions.get(position);
        holder.tvPrevBalance.setText(String.valueOf(transaction.getTransactionInitialBalance()));
        holder.tvAmount.setText(String.valueOf(transaction.getTransactionAmount()));
        holder.tvCurrentBalance.setText(String.valueOf(transaction.getTransactionCurrentBalance()));
        // The notes go into the view bound as tvBalance.
        holder.tvBalance.setText(String.valueOf(transaction.getTransactionNotes()));
    }

    @Override
    public int getItemCount() {
        // A null list from setTransactions gives zero rows instead of a failed size call.
        if (transactions == null) {
            return 0;
        }
        return transactions.size();
    }

    class PaymentStatementHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvPrevBalance)
        TextView tvPrevBalance;
        @BindView(R.id.tvAmount)
        TextView tvAmount;
        @BindView(R.id.tvCurrentBalance)
        TextView tvCurrentBalance;
        @BindView(R.id.tvBalance)
        TextView tvBalance;

        PaymentStatementHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
