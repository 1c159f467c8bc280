/*
 * Shows a list of Providers rows with name, date and time, and forwards taps on each row's accept
 * and profile buttons to the OnClickProvider given at construction. setProvidersList keeps the
 * caller's list by reference and redraws every row. It must run before the RecyclerView asks for a
 * count, because getItemCount reads the list with no null check.
 */
package com.cyrilio.mutakamil.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.databinding.ItemProvidersAcceptBinding;
import com.cyrilio.mutakamil.models.Providers;

import java.util.List;

public class AdapterProviderAccept extends RecyclerView.Adapter<AdapterProviderAccept.VH> {
    private List<Providers> providersList;
    private OnClickProvider onClickProvider;


    public AdapterProviderAccept(OnClickProvider onClickProvider) {
        this.onClickProvider = onClickProvider;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemProvidersAcceptBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_providers_accept, parent, false);
        return new VH(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Providers providers = providersList.get(position);
        // The accept callback receives the whole Providers object, while the profile callback
        // receives only its provider id.
        holder.binding.btnAccept.setOnClickListener(view -> onClickProvider.onAcceptProvider(providers));
        holder.binding.btnProfile.setOnClickListener(view -> onClickProvider.onProfileClickd(providersList.get(position).getProvider_id()));

        holder.binding.tvProviderName.setText(providers.getName());
        holder.binding.tvDate.setText(providers.getDate());
        holder.binding.tvTime.setText(providers.getTime());
    }

    @Override
    public int getItemCount() {
        return providersList.size();
    }

    /**
     * Stores the reference, not a copy, and redraws every row. Later edits to the same list show
     * only after another notify call.
     */
    public void setProvidersList(List<Providers> providersList) {
        this.providersList = providersList;
        notifyDataSetChanged();
    }

    class VH extends RecyclerView.ViewHolder {
        ItemProvidersAcceptBinding binding;

        VH(ItemProvidersAcceptBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Both methods are called from button click listeners, so they run on the main thread.
     */
    public interface OnClickProvider {
        void onAcceptProvider(Providers providers);
        void onProfileClickd(int providerId);
    }
}
