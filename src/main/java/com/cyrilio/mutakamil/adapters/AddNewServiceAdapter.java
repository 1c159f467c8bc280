/*
 * Lists ReservationDetail rows from the public servicesList. Only extra items show a name and
 * price, and only they can be deleted. A type_from of 1 hides the divider and the delete control.
 * A delete first removes the row here and redraws all rows, then reports the removed position
 * through ServicesListener.
 */
package com.cyrilio.mutakamil.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.databinding.ItemAddServiceBinding;
import com.cyrilio.mutakamil.models.client_orders.ReservationDetail;

import java.util.ArrayList;
import java.util.List;

public class AddNewServiceAdapter extends RecyclerView.Adapter<AddNewServiceAdapter.AddedServicesHolder> {

    /**
     * Public, so callers add rows to it directly. It starts empty, so the count is 0 until items
     * are added.
     */
    public List<ReservationDetail> servicesList = new ArrayList<>();
    private ServicesListener servicesListener;
    /**
     * Mode flag from the constructor. Only the value 1 changes the layout, by hiding lineView and
     * liDelete.
     */
    private int type_from;

    public AddNewServiceAdapter(ServicesListener servicesListener, int type_from) {
        this.servicesListener=servicesListener;
        this.type_from=type_from;
    }

    @NonNull
    @Override
    public AddedServicesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemAddServiceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_add_service, parent, false);
                return new AddedServicesHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AddedServicesHolder holder, final int position) {
        ReservationDetail reservationDetail= servicesList.get(position);

        if (type_from == 1){
            holder.binding.lineView.setVisibility(View.GONE);
            holder.binding.liDelete.setVisibility(View.GONE);
        }

        // Only extra services show text and get a delete action. Other rows are blanked and their
        // click listener is cleared, so a recycled holder cannot keep an earlier row's text or
        // delete handler.
        if (reservationDetail.isIs_extra()){
            holder.binding.tvName.setText(reservationDetail.getService_name());
            holder.binding.tvPrice.setText(reservationDetail.getDetailsPrice());

            holder.binding.liDelete.setOnClickListener(view -> {
                // The list changes before the listener is told, so a listener that reads
                // servicesList already sees the row gone. Example: deleting position 2 of five
                // rows leaves four rows and calls delete(2).
                servicesList.remove(position);
                notifyDataSetChanged();
                servicesListener.delete(position);
            });
        } else {
            holder.binding.tvName.setText("");
            holder.binding.tvPrice.setText("");
            holder.binding.liDelete.setOnClickListener(null);
        }


    }

    @Override
    public int getItemCount() {
        // Guards against a null list, although the field starts as an empty list.
        return servicesList != null ? servicesList.size() : 0;
    }


    static class AddedServicesHolder extends RecyclerView.ViewHolder{
        ItemAddServiceBinding binding;

        public AddedServicesHolder(ItemAddServiceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ServicesListener {

        void delete(int position);
    }
}
