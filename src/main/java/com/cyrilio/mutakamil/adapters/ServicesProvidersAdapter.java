/*
 * Shows service providers in a RecyclerView and reports taps by provider user id. The list starts
 * empty and grows through addProviders, which appends rather than replaces, while clearData
 * empties it; both redraw every row. Binding fills name, verified badge, joined service names,
 * discount label, image and rating from the AllProvidersModel at the row's position. The click
 * listener, set once per holder, reads the row's current position when tapped and passes that
 * row's user id to the OnItemClickListener given to the constructor.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.models.AllProvidersModel;
import com.cyrilio.mutakamil.models.provider_details.SubDepartment;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ServicesProvidersAdapter extends RecyclerView.Adapter<ServicesProvidersAdapter.ServiceProviderHolder> {
    private static final String TAG = "ServicesProvidersAdapte";
    private Context context;
    /**
     * Owned by the adapter and never null: it starts as an empty list and is only appended to or
     * cleared.
     */
    private List<AllProvidersModel> providersModels = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    /**
     * Appends to the existing rows, so calling this twice with the same list shows each provider
     * twice. Call clearData first to replace the contents.
     */
    public void addProviders(List<AllProvidersModel> providersModels) {
        this.providersModels.addAll(providersModels);
        Log.i(TAG, "addProviders: ");
        notifyDataSetChanged();
    }

    public void clearData() {
        providersModels.clear();
        notifyDataSetChanged();
    }

    public ServicesProvidersAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ServiceProviderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_service_provider, parent, false);
        return new ServiceProviderHolder(view);
    }

    @Override
    public void onBindViewHolder(ServiceProviderHolder holder, int position) {
        AllProvidersModel provider = providersModels.get(position);

        holder.tvServiceProviderName.setText(provider.getUserName());

        // Each case sets the badge visibility explicitly, so a recycled row does not keep the
        // badge of the provider it showed before.
        if (provider.getVerified()) holder.ivVerified.setVisibility(View.VISIBLE);
        else holder.ivVerified.setVisibility(View.GONE);
        // Service names are joined by departments(). A missing list sets empty text, so the
        // previous row's text is not left behind.
        if (provider.getSubDepartments() != null)
            holder.tvServiceProviderServices.setText(departments(provider.getSubDepartments()));
        else holder.tvServiceProviderServices.setText("");

        // The offer label appears only for a non-null, non-zero discount and shows the number as
        // text; for example, a discount of 15 shows as "15".
        if (provider.getDiscount() == null || provider.getDiscount().intValue() == 0) {
            holder.tvUserOffer.setVisibility(View.GONE);
        } else {
            holder.tvUserOffer.setVisibility(View.VISIBLE);
            holder.tvUserOffer.setText(String.valueOf(provider.getDiscount()));
        }


        Glide.with(context)
                .load("https://cdn.example/assets/" + provider.getUserImage())
                .into(holder.ivServiceProviderImage);

        // intValue drops any fraction, so a rate of 4.5 shows 4 stars; a missing rate shows 0.
        if (provider.getRate() != null) {
            holder.rbServiceProviderRating.setRating(provider.getRate().intValue());
        } else {
            holder.rbServiceProviderRating.setRating(0);
        }

    }

    @Override
    public int getItemCount() {
        return providersModels != null ? providersModels.size() : 0;
    }

    class ServiceProviderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rowBeautificationClick)
        CardView rowClick;
        @BindView(R.id.ivServiceProviderImage)
        CircleImageView ivServiceProviderImage;
        @BindView(R.id.ivVerified)
        ImageView ivVerified;
        @BindView(R.id.tvServiceProviderName)
        TextView tvServiceProviderName;
        @BindView(R.id.tvUserOffer)
        TextView tvUserOffer;
        @BindView(R.id.tvServiceProviderServices)
        TextView tvServiceProviderServices;
        @BindView(R.id.rbServiceProviderRating)
        RatingBar rbServiceProviderRating;

        ServiceProviderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The listener is set once per holder and reads getAdapterPosition at tap time, so it
            // follows the holder as it is rebound to different rows.
            itemView.setOnClickListener(v -> {
                // NO_POSITION means the row is being removed or the list is mid-update, and
                // indexing the list with it would fail.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(providersModels.get(getAdapterPosition()).getUserId());
                }
            });
        }
    }


    /**
     * Joins names in list order with " - " between them. Names Hair and Nails give "Hair - Nails",
     * a single name gives just that name, and an empty list gives an empty string.
     */
    private String departments(List<SubDepartment> departments) {

        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < departments.size(); i++) {
            stringBuilder.append(departments.get(i).getName());
            if (i != departments.size() - 1) {
                stringBuilder.append(" - ");
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Receives the user id of the tapped provider, not its position.
     */
    public interface OnItemClickListener {
        void onItemClick(int userId);
    }
}
