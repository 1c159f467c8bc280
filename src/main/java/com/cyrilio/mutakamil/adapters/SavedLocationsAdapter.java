/*
 * Lists a user's saved places in a RecyclerView, one row per SinglePlace with its title and a
 * delete icon. The caller sets the list with setPlaces and a RemovePlace callback with
 * setRemovePlace. Tapping delete passes the place id and row position to that callback. The caller
 * can then drop the row with removeItem.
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
import com.cyrilio.mutakamil.models.places.SinglePlace;

import java.util.List;

public class SavedLocationsAdapter extends RecyclerView.Adapter<SavedLocationsAdapter.SavedLocationsHolder> {
    private RemovePlace removePlace;
    private List<SinglePlace> places;

    public void setRemovePlace(RemovePlace removePlace) {
        this.removePlace = removePlace;
    }

    public void setPlaces(List<SinglePlace> places) {
        this.places = places;
        notifyDataSetChanged();
    }

    /**
     * Receives the place id and the position of the row whose delete icon was tapped.
     */
    public interface RemovePlace {
        void removePlace(int id, int position);
    }

    @NonNull
    @Override
    public SavedLocationsAdapter.SavedLocationsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_saved_locations, parent, false);
        return new SavedLocationsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SavedLocationsAdapter.SavedLocationsHolder holder, int position) {
        SinglePlace place = places.get(position);
        holder.tvLocationAddress.setText(place.getPlaceTitle());

        // The position is captured when the row is bound. removeItem refreshes the whole list, so
        // every row is rebound and picks up its new position.
        holder.ivDelete.setOnClickListener(v -> removePlace.removePlace(place.getPlaceId(), position));
    }

    @Override
    public int getItemCount() {
        if (places == null) {
            return 0;
        }
        return places.size();
    }

    /**
     * Removes from the list the adapter holds, which is the caller's own list from setPlaces. The
     * position must be between 0 and size-1, or List.remove throws.
     */
    public void removeItem(int position) {
        places.remove(position);
        notifyDataSetChanged();
    }

    class SavedLocationsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvLocationAddress)
        TextView tvLocationAddress;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        SavedLocationsHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
