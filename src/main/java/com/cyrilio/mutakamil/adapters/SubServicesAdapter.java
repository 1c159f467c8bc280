/*
 * Shows a list of sub-services as rows with an image, a name and a provider count, and reports a
 * tap on a row to the listener passed to the constructor. No list is set at first, so the adapter
 * reports zero rows until setSubServices supplies one and redraws. Binding reads each model by its
 * position, loads the model's image with Glide and attaches a new click listener on every bind.
 */
package com.cyrilio.mutakamil.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.models.SubServiceModel;
import com.bumptech.glide.Glide;

import java.util.List;

public class SubServicesAdapter extends RecyclerView.Adapter<SubServicesAdapter.SubServicesHolder> {
    private static final String TAG = "SubServicesAdapter";
    private List<SubServiceModel> subServices;
    private Context context;
    private SubServiceClicks subServiceClicks;

    /**
     * Keeps the given list reference and redraws every row. A null list empties the view, because
     * getItemCount then returns zero.
     */
    public void setSubServices(List<SubServiceModel> subServices) {
        this.subServices = subServices;
        notifyDataSetChanged();
    }

    public SubServicesAdapter(Context context, SubServiceClicks subServiceClicks) {
        this.context = context;
        this.subServiceClicks = subServiceClicks;
    }

    @Override
    public SubServicesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sub_service, parent, false);
        return new SubServicesHolder(v);
    }

    @Override
    public void onBindViewHolder(SubServicesHolder holder, int position) {
        SubServiceModel model = subServices.get(position);
        holder.tvProvidersCount.setText(String.valueOf(model.getProviders_count()));
        holder.tvSubServiceName.setText(model.getName());
        Log.d(TAG, "onBindViewHolder: service Name " + model.getName());

        // The model's image path is appended to a fixed base address and loaded into the row's
        // ImageView with Glide, using the adapter's context.
        Glide.with(context).load("https://images.example/uploads/" + model.getImage()).into(holder.subServiceImage);
        // The listener is replaced on every bind, so a recycled row always reports the id and name
        // of the model it currently shows.
        holder.itemView.setOnClickListener(view -> {
            subServiceClicks.showProviders(model.getId(),model.getName());
        });

    }

    @Override
    public int getItemCount() {
        return subServices != null ? subServices.size() : 0;
    }

    static class SubServicesHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.subServiceImage)
        ImageView subServiceImage;
        @BindView(R.id.tvSubServiceName)
        TextView tvSubServiceName;
        @BindView(R.id.tvProvidersCount)
        TextView tvProvidersCount;

        public SubServicesHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface SubServiceClicks{
        void showProviders(int subServiceId, String ServiceName);
    }
}
