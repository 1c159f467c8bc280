/*
 * Lists the areas a provider works in, one text row per WorkPlace. setWorkPlaces stores the list
 * and redraws every row, and getItemCount treats a missing list as empty. Each bind writes the
 * city and district of its WorkPlace into the single text view found when the holder is created.
 */
package com.cyrilio.mutakamil.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.models.provider_details.WorkPlace;

import java.util.List;

public class ServiceProviderWorkAreasAdapter extends RecyclerView.Adapter<ServiceProviderWorkAreasAdapter.WorkAreaHolder> {

    private Context context;
    private List<WorkPlace> workPlaces;

    public void setWorkPlaces(List<WorkPlace> workPlaces) {
        this.workPlaces = workPlaces;
        notifyDataSetChanged();
    }

    public ServiceProviderWorkAreasAdapter(Context context) {
        this.context = context;
    }

    @Override
    public WorkAreaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_work_area, parent, false);
        return new WorkAreaHolder(view);
    }

    @Override
    public void onBindViewHolder(WorkAreaHolder holder, int position) {
        WorkPlace workPlace = workPlaces.get(position);

        String district = workPlace.getDistrictName();
        String city = workPlace.getCity_name();

        // City comes first: city "City A" with district "District B" shows as "City A - District
        // B".
        holder.tvWorkAreas.setText(city + " - " + district);
    }

    @Override
    public int getItemCount() {
        return workPlaces != null ? workPlaces.size() : 0;
    }

    class WorkAreaHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up with findViewById in the constructor, so each recycled row reuses the
         * reference instead of searching its layout on every bind.
         */
        private TextView tvWorkAreas;

        WorkAreaHolder(View view) {
            super(view);
            tvWorkAreas = view.findViewById(R.id.tvWorkAreas);
        }
    }
}
