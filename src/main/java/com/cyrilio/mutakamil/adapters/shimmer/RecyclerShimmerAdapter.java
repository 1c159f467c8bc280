/*
 * Fills a RecyclerView with six copies of one layout, whose resource id is given to the
 * constructor. Rows are inflated but never bound to data, so each one shows the layout exactly as
 * it is drawn.
 */
package com.cyrilio.mutakamil.adapters.shimmer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerShimmerAdapter extends RecyclerView.Adapter<RecyclerShimmerAdapter.OrdersShimmerHolder> {

    private int view;

    public RecyclerShimmerAdapter(int view) {
        this.view = view;
    }

    @NonNull
    @Override
    public OrdersShimmerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(view , parent,false);
        return new OrdersShimmerHolder(v);
    }

    /**
     * Left empty on purpose: the placeholder rows carry no data, so nothing needs to change per
     * position.
     */
    @Override
    public void onBindViewHolder(@NonNull OrdersShimmerHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 6;
    }

     class OrdersShimmerHolder extends RecyclerView.ViewHolder {

        OrdersShimmerHolder(View itemView) {
            super(itemView);
        }
    }
}
