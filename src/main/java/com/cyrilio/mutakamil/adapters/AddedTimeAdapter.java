/*
 * Lists time strings, each with a close icon whose tap reports the row's position through the
 * RemoveTimes callback. The constructor's list is kept by reference and is only read here. The
 * adapter itself never removes an item or notifies a change after a tap.
 */
package com.cyrilio.mutakamil.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;

import java.util.List;

public class AddedTimeAdapter extends RecyclerView.Adapter<AddedTimeAdapter.AddedTimeHolder> {
    private List<String> addedTimes;
    /**
     * Set through setRemoveTimes. It must be set before a close icon is tapped, since the listener
     * calls it directly.
     */
    private RemoveTimes removeTimes;

    public void setRemoveTimes(RemoveTimes removeTimes) {
        this.removeTimes = removeTimes;
    }

    public AddedTimeAdapter(List<String> addedTimes) {
        this.addedTimes = addedTimes;
    }

    @NonNull
    @Override
    public AddedTimeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_added_time,parent,false);

        return new AddedTimeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddedTimeHolder holder, final int position) {
        String date= addedTimes.get(position);
        holder.tvDate.setText(date);

        // The callback receives the position captured at this bind, not the holder's current
        // adapter position.
        holder.ivClose.setOnClickListener(v -> removeTimes.remove(position));
    }

    @Override
    public int getItemCount() {
        // Requires the constructor to have been given a non-null list.
        return addedTimes.size();
    }


    class AddedTimeHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tvDate) TextView tvDate;
        @BindView(R.id.ivClose) ImageView ivClose;

        AddedTimeHolder(View itemView) {
            super(itemView);

            // Fills tvDate and ivClose through the matching _ViewBinding class.
            ButterKnife.bind(this,itemView);

        }
    }

    public interface RemoveTimes {

        void remove(int position);
    }
}
