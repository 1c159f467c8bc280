/*
 * Lists service providers as RecyclerView rows with a photo, name, experience, rating and
 * favourite toggle, and forwards taps to a ProvidersClicks callback. Pages of providers are
 * appended with addProviders. Each bind loads the photo with Glide and chooses which of two
 * favourite icons to show from the model's favourite flag. When the stored login flag is true,
 * tapping an icon shows the row's spinner and asks the callback to flip the favourite.
 * setFavourite records a result on the model, clears its loading flag and redraws.
 */
package com.cyrilio.mutakamil.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.models.ServiceProvidersModel;
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ProvidersAdapter extends RecyclerView.Adapter<ProvidersAdapter.ProvidersHolder> {
    /**
     * Created empty in the constructor and never replaced, so adding, clearing and counting need
     * no null checks.
     */
    private List<ServiceProvidersModel> providersModels;
    private ProvidersClicks providersClicks;

    public ProvidersAdapter() {
        this.providersModels = new ArrayList<>();
    }

    public void addProviders(List<ServiceProvidersModel> providersModels) {
        this.providersModels.addAll(providersModels);
        // With 10 providers held and a page of 5, the count becomes 15, so rows 10 to 14 are
        // announced as inserted.
        notifyItemRangeInserted(getItemCount() - providersModels.size(), providersModels.size());
    }

    public void setProvidersClicks(ProvidersClicks providersClicks) {
        this.providersClicks = providersClicks;
    }

    @Override
    public ProvidersHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_provider, parent, false);
        return new ProvidersHolder(v);
    }

    @Override
    public void onBindViewHolder(ProvidersHolder holder, int position) {
        ServiceProvidersModel model = providersModels.get(position);
        holder.tvExperience.setText(model.getExperience());
        holder.tvProviderName.setText(model.getUser_name());
        holder.ratingBarProvider.setRating(model.getRate());
        Log.d("TAG", "onBindViewHolder:getUser_image " + "https://media.example/files/" + model.getUser_image());
        // The stored image name is appended to a fixed base URL. The line above logs the same
        // string.
        Glide.with(holder.itemView.getContext()).load("https://media.example/files/" + model.getUser_image()).into(holder.providerImage);

        //fav
        boolean isLoggedIn = PreferencesManager.getInstance(holder.itemView.getContext()).get("isLoggedIn", false);
        // Exactly one of the two icons is visible. A favourite shows the filled icon, whose tap
        // asks to remove it. Otherwise the outline icon shows, and its tap asks to add.
        if (model.getIsFav()) {
            holder.ivIsFavourite.setVisibility(View.VISIBLE);
            holder.ivFavouriteServiceProvider.setVisibility(View.GONE);
        } else {
            holder.ivIsFavourite.setVisibility(View.GONE);
            holder.ivFavouriteServiceProvider.setVisibility(View.VISIBLE);
        }

        // The spinner follows the model's loading flag. A tap shows the spinner on the view
        // directly without setting that flag.
        if (model.isLoading())
            holder.favProgressBar.setVisibility(View.VISIBLE);
        else
            holder.favProgressBar.setVisibility(View.GONE);


        // isLoggedIn was read when the row was bound, so a login change reaches these taps only
        // after a rebind. When it is false, taps on either icon do nothing.
        holder.ivIsFavourite.setOnClickListener(v -> {
            if (isLoggedIn) {
                holder.favProgressBar.setVisibility(View.VISIBLE);
                providersClicks.changeFavStat(model.getUser_id(), position, false);
            }
        });
        holder.ivFavouriteServiceProvider.setOnClickListener(v -> {
            if (isLoggedIn) {
                holder.favProgressBar.setVisibility(View.VISIBLE);
                providersClicks.changeFavStat(model.getUser_id(), position, true);

            }
        });

        // The whole row opens details by provider user id, so the callback must be set before any
        // tap.
        holder.itemView.setOnClickListener(v -> providersClicks.showProviderDetails(model.getUser_id()));
    }

    @Override
    public int getItemCount() {
        return providersModels.size();
    }

    public void clearData() {
        providersModels.clear();
        notifyDataSetChanged();
    }

    /**
     * The position must be in range. Clearing loading here hides the spinner once all rows are
     * rebound.
     */
    public void setFavourite(boolean isFav, int position) {
        ServiceProvidersModel model = providersModels.get(position);
        model.setIsFav(isFav);
        model.setLoading(false);
        notifyDataSetChanged();
    }

    public interface ProvidersClicks {
        void changeFavStat(int id, int position, boolean addFav);

        void showProviderDetails(int id);
    }

    class ProvidersHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.providerImage)
        ImageView providerImage;
        @BindView(R.id.ivFavouriteServiceProvider)
        ImageView ivFavouriteServiceProvider;
        @BindView(R.id.ivIsFavourite)
        ImageView ivIsFavourite;
        @BindView(R.id.favProgressBar)
        ProgressBar favProgressBar;
        @BindView(R.id.tvProviderName)
        TextView tvProviderName;
        @BindView(R.id.tvExperience)
        TextView tvExperience;
        @BindView(R.id.ratingBarProvider)
        RatingBar ratingBarProvider;

        public ProvidersHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
