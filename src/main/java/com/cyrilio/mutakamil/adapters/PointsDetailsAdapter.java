/*
 * Lists PointsModel entries in a RecyclerView, one row per entry showing the order number,
 * required and paid amounts, gained points and a statement. setPointsModels replaces the backing
 * list with the caller's own list and redraws. Until it is called, the adapter reports zero rows.
 * Amounts pass through srPrice, which rounds them to two decimals and adds a currency label.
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
import com.cyrilio.mutakamil.models.PointsModel;

import java.util.List;
import java.util.Locale;

public class PointsDetailsAdapter extends RecyclerView.Adapter<PointsDetailsAdapter.PointsDetailsHolder> {

    private List<PointsModel> pointsModels;
    private Context context;

    public PointsDetailsAdapter(Context context) {
        this.context = context;
    }

    public void setPointsModels(List<PointsModel> pointsModels) {
        // Keeps the caller's list itself rather than a copy, so clearData later empties that same
        // list for the caller too.
        this.pointsModels = pointsModels;
        notifyDataSetChanged();
    }

    @Override
    public PointsDetailsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_points_details, parent, false);
        return new PointsDetailsHolder(view);
    }

    @Override
    public void onBindViewHolder(PointsDetailsHolder holder, int position) {
        final PointsModel model = pointsModels.get(position);

        holder.tvOrderNo.setText(model.getPoint_reservation_id());
        holder.tvCashToPay.setText(srPrice(model.getPointAmountRequired()));
        holder.tvGainedPoints.setText(model.getPointPracticalPoints());
        // A null paid amount shows "--" instead of going through srPrice, which cannot parse null.
        holder.tvPaidCash.setText(model.getPointAmountPaid() != null ? srPrice(model.getPointAmountPaid()) : "--");
        holder.tvStatement.setText(model.getPointStatement());

    }

    @Override
    public int getItemCount() {
        return pointsModels != null ? pointsModels.size() : 0;
    }

    static class PointsDetailsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvOrderNo)
        TextView tvOrderNo;
        @BindView(R.id.tvCashToPay)
        TextView tvCashToPay;
        @BindView(R.id.tvPaidCash)
        TextView tvPaidCash;
        @BindView(R.id.tvGainedPoints)
        TextView tvGainedPoints;
        @BindView(R.id.tvStatement)
        TextView tvStatement;

        PointsDetailsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public void clearData() {
        // Before any setPointsModels there is nothing to clear, and no redraw happens.
        if (pointsModels != null) {
            pointsModels.clear();
            notifyDataSetChanged();
        }
    }

    private String srPrice(String text) {
        // Parses the text as a double and formats it with Locale.ENGLISH so the decimal mark stays
        // "." on any device locale. For example, "12.5" gives "12.50", then a space and
        // R.string.sr. Non-numeric text throws NumberFormatException.
        return String.format(Locale.ENGLISH,"%.2f", Double.valueOf(text)) + " " + context.getResources().getString(R.string.sr);

    }
}
