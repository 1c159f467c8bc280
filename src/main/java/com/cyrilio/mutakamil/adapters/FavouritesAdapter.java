/*
 * Shows the user's favourite providers, one row_favourite row each, with the name, the
 * sub-department names joined by " - ", the rating and the avatar. Two callbacks go to
 * FavouritesEvents: the delete icon sends the provider's user id and row position to
 * removeFavourite, and a tap on the row sends the user id to showDetails. removeFav lets the owner
 * drop the row once removal has been handled. setFavouritesEvents must be called before either tap
 * happens.
 */
package com.cyrilio.mutakamil.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.models.AllProvidersModel;
import com.cyrilio.mutakamil.models.provider_details.SubDepartment;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FavouritesAdapter extends RecyclerView.Adapter<FavouritesAdapter.FavouriteHolder>{
    /**
     * Kept by reference from setProvidersModels, so removeFav and clearData change the caller's
     * list.
     */
    private List<AllProvidersModel> providersModels;
    private Context context;
    private FavouritesEvents favouritesEvents;

    public void setFavouritesEvents(FavouritesEvents favouritesEvents) {
        this.favouritesEvents = favouritesEvents;
    }

    /**
     * Removes by index and refreshes every row. The full rebind also refreshes the positions
     * captured by the delete listeners, so they stay in step after a removal.
     */
    public void removeFav(int position) {
        providersModels.remove(position);
        notifyDataSetChanged();
    }

    public void setProvidersModels(List<AllProvidersModel> providersModels) {
        this.providersModels = providersModels;
        notifyDataSetChanged();
    }

    public FavouritesAdapter(Context context) {
        this.context=context;
    }

    @Override
    public FavouriteHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view=LayoutInflater.from(context).inflate(R.layout.row_favourite,viewGroup,false);
        return new FavouriteHolder(view);
    }

    @Override
    public void onBindViewHolder(FavouriteHolder holder, int i) {
        AllProvidersModel allProvidersModel= providersModels.get(i);
        holder.tvServiceProviderName.setText(allProvidersModel.getUserName());
        // A null sub-department list clears the services text.
        if (allProvidersModel.getSubDepartments()!=null) {
            holder.tvServiceProviderServices.setText(departments(allProvidersModel.getSubDepartments()));
        } else {
            holder.tvServiceProviderServices.setText("");
        }
        // intValue drops the fraction, so a rate of 4.7 shows 4 full stars. A null rate throws
        // during binding.
        holder.rbServiceProviderRating.setRating(allProvidersModel.getRate().intValue());
        Glide.with(context).load("https://provider.example/files/" + allProvidersModel.getUserImage()).into(holder.ivServiceProviderImage);
        // Captures the bind-time position i, which stays correct because list changes go through
        // full refreshes.
        holder.ivDeleteFromFavourite.setOnClickListener(v -> favouritesEvents.removeFavourite(allProvidersModel.getUserId(),i));
    }

    @Override
    public int getItemCount() {
        return providersModels != null ? providersModels.size() : 0;
    }

    class FavouriteHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivServiceProviderImage)
        CircleImageView ivServiceProviderImage;
        @BindView(R.id.ivVerified)
        ImageView ivVerified;
        @BindView(R.id.tvServiceProviderName)
        TextView tvServiceProviderName;
        @BindView(R.id.ivDeleteFromFavourite)
        ImageView ivDeleteFromFavourite;
        @BindView(R.id.tvServiceProviderServices)
        TextView tvServiceProviderServices;
        @BindView(R.id.rbServiceProviderRating)
        RatingBar rbServiceProviderRating;

        FavouriteHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder rather than on each bind. It reads the position when the tap
            // happens, so a reused holder opens the provider it currently shows.
            itemView.setOnClickListener(v -> favouritesEvents.showDetails(providersModels.get(getAdapterPosition()).getUserId()));
        }
    }
    /**
     * Joins the names with " - " between items only. For example, A, B, C gives "A - B - C", a
     * single name gives just that name, and an empty list gives "".
     */
    private String departments(List<SubDepartment> list){
        StringBuilder s= new StringBuilder();
        for (int i=0;i< list.size();i++){
            s.append(list.get(i).getName());
            if (i!= list.size()-1){
                s.append(" - ");
            }
        }
        return s.toString();
    }
    /**
     * Implemented by the owning screen. removeFavourite gets the provider id and the row index,
     * and showDetails gets only the id.
     */
    public interface FavouritesEvents{
        void removeFavourite(int id, int position);
        void showDetails(int id);
    }
    /**
     * Notifies even when there is no list, because getItemCount already reports zero in that case.
     */
    public void clearData(){
        if (providersModels!=null)
        providersModels.clear();
        notifyDataSetChanged();
    }
}
