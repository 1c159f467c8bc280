/*
 * Shows the first service providers in a RecyclerView, at most six rows. Each row has a
 * Glide-loaded photo with a placeholder, the name, the sub-department names joined into one line,
 * a star rating and a verified badge. A tap reports the row's adapter position to
 * OnItemClickListener. Because rows are the first entries of providers in order, that position
 * also indexes providers.
 */
package com.cyrilio.mutakamil.adapters;

import android.content.Context;
import android.util.Log;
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
import com.cyrilio.mutakamil.models.home.Provider;
import com.cyrilio.mutakamil.models.provider_details.SubDepartment;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeSpecialistAdapter extends RecyclerView.Adapter<HomeSpecialistAdapter.HomeSpecialistHolder> {

    private final static String TAG = "HomeSpecialistAdapter";

    private Context context;
    private List<Provider> providers;
    private OnItemClickListener onItemClickListener;

    public HomeSpecialistAdapter(Context context, List<Provider> providers, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.providers = providers;
        this.onItemClickListener = onItemClickListener;

    }

    @Override
    public HomeSpecialistAdapter.HomeSpecialistHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_specialist, parent, false);
        return new HomeSpecialistHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HomeSpecialistAdapter.HomeSpecialistHolder holder, int position) {
        Provider provider = providers.get(position);
        Glide.with(context)
                .load("https://media.example/uploads/" + provider.getUserImage())
                .placeholder(R.drawable.ic_barber)
                .into(holder.ivServiceProviderImage);
        holder.tvServiceProviderName.setText(provider.getUserName());
        // When sub-departments are null, the services text is cleared during this bind.
        if (provider.getSubDepartments() != null)
            holder.tvServiceProviderServices.setText(departments(provider.getSubDepartments()));
        else
            holder.tvServiceProviderServices.setText("");
        // intValue drops the fraction, so a rate of 4.7 shows 4 stars. getRate must not be null.
        holder.rateProvider.setRating(provider.getRate().intValue());
        // Both branches set visibility because holders are recycled and may still show the
        // previous provider's badge. GONE also frees the badge's space.
        if (provider.getVerified()) {
            holder.ivVerified.setVisibility(View.VISIBLE);
        } else {
            holder.ivVerified.setVisibility(View.GONE);
        }
        Log.i(TAG, "onBindViewHolder: " + provider.getUserName());
    }


    @Override
    public int getItemCount() {
        // Caps the row count: 10 providers give 6 rows, 4 providers give 4.
        if (providers.size() <= 6)
            return providers.size();
        else
            return 6;
    }

    class HomeSpecialistHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivServiceProviderImage)
        CircleImageView ivServiceProviderImage;
        @BindView(R.id.tvServiceProviderName)
        TextView tvServiceProviderName;
        @BindView(R.id.ivVerified)
        ImageView ivVerified;
        @BindView(R.id.tvServiceProviderServices)
        TextView tvServiceProviderServices;
        @BindView(R.id.rateProvider)
        RatingBar rateProvider;

        HomeSpecialistHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the adapter is
            // changing, and it is passed on as is.
            itemView.setOnClickListener(v -> {
                onItemClickListener.onItemClick(getAdapterPosition());
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Puts " - " only between names: [Cut, Shave] gives "Cut - Shave", a single name stays as it
     * is, and an empty list gives "".
     */
    private String departments(List<SubDepartment> subDepartments) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < subDepartments.size(); i++) {
            builder.append(subDepartments.get(i).getName());
            if (i != subDepartments.size() - 1) {
                builder.append(" - ");
            }
        }
        return builder.toString();
    }
}
