/*
 * Lists service providers as single-choice rows. Checking a row's radio button records its
 * position and provider id, and a full refresh then unchecks every other row. Each row shows the
 * provider's name, address, rating and avatar, plus a verified mark, a certification and a
 * discount when these are present. Tapping a row opens the provider's profile, and the chat button
 * opens a chat with that provider, both through the hosting MainActivity's fragment replacer. The
 * chosen id is read back with getProviderId.
 */
package com.cyrilio.mutakamil.adapters;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.models.reservation.ChooseProviderModel;
import com.cyrilio.mutakamil.ui.MainActivity;
import com.cyrilio.mutakamil.ui.fragments.ChatFragment;
import com.cyrilio.mutakamil.ui.fragments.serviceProviderProfile.ServiceProviderProfileFragment;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChooseProviderAdapter extends RecyclerView.Adapter<ChooseProviderAdapter.ChooseProviderHolder> {

    private static final String TAG = "ChooseProviderAdapter";

    private List<ChooseProviderModel> providerModels;
    /**
     * Position of the checked row, or -1 when no row is checked; only the checked listener sets
     * it.
     */
    private int selectedPosition = -1;
    private MainActivity context;
    /**
     * Id of the checked provider; setProviderId changes only this value and does not mark any row
     * as checked.
     */
    private int providerId;
    /**
     * True only while onBindViewHolder restores the radio state, so the checked listener ignores
     * those changes.
     */
    private boolean onBind;

    public int getProviderId() {
        return providerId;
    }

    public void setProviderId(int providerId) {
        this.providerId = providerId;
    }

    public ChooseProviderAdapter(MainActivity context) {
        this.context = context;
    }

    public void setProviderModels(List<ChooseProviderModel> providerModels) {
        this.providerModels = providerModels;
        notifyDataSetChanged();
    }

    @Override
    public ChooseProviderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_choose_service_providers,parent,false);
        return new ChooseProviderHolder(view);
    }

    @Override
    public void onBindViewHolder(ChooseProviderHolder holder, int position) {
        ChooseProviderModel model = providerModels.get(position);

        holder.tvProviderName.setText(model.getUserName());
        holder.tvProviderAddress.setText(String.valueOf(model.getUserAddress()));
        // intValue truncates the rate, so a rate of 3.7 shows as 3 stars.
        holder.ratingBar.setRating(model.getRate().intValue());
        Glide
                .with(context)
                .load("https://media-host.example/uploads/"+model.getUserImage())
                .placeholder(R.drawable.girl)
                .into(holder.circleImageView);

        // Suppresses the checked listener while the row's state is restored
        onBind = true;
        // The listener attached at this point is still the one from this holder's previous
        // binding, with that binding's position and model; without the flag, restoring the state
        // could select the wrong row.
        if (selectedPosition == position) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        onBind = false;

        // A new listener captures this binding's position and model. When the row is checked,
        // notifyDataSetChanged rebinds every row, and since only selectedPosition stays checked,
        // the earlier choice is cleared. Unchecking records nothing.
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(!onBind) {
                if(isChecked) {
                    selectedPosition = position;
                    providerId = model.getUserId();
                    notifyDataSetChanged();
                }
            }
        });

        // The verified mark shows only when the flag is true.
        if(model.getVerified().equals(true)) {
            holder.ivVerified.setVisibility(View.VISIBLE);
        } else {
            holder.ivVerified.setVisibility(View.GONE);
        }

        // Both certification views stay hidden unless the flag is present and true, and the
        // certifier text is set only in the visible case.
        if(model.getCertified() != null) {
            Log.i(TAG, "onBindViewHolder: Certified Not Null");
            if (model.getCertified().equals(true)) {
                Log.i(TAG, "onBindViewHolder: Certified True");
                holder.certifiedFromTitle.setVisibility(View.VISIBLE);
                holder.tvCertifiedFrom.setVisibility(View.VISIBLE);
                holder.tvCertifiedFrom.setText(model.getCertifiedFrom());
            } else {
                holder.certifiedFromTitle.setVisibility(View.GONE);
                holder.tvCertifiedFrom.setVisibility(View.GONE);
            }
        } else {
            holder.certifiedFromTitle.setVisibility(View.GONE);
            holder.tvCertifiedFrom.setVisibility(View.GONE);
        }

        if (model.getDiscount() != null) {
            holder.tvDiscount.setVisibility(View.VISIBLE);
            // Example: a discount of 15 shows as the discount string, a space, then 15%.
            holder.tvDiscount.setText(context.getResources().getString(R.string.discount) + " " + model.getDiscount() + "%");
        } else {
            holder.tvDiscount.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if(providerModels != null)
            return providerModels.size();
        return 0;
    }

    /**
     * ButterKnife.bind fills the annotated fields from the row view through the matching binding
     * class.
     */
    class ChooseProviderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.checkBox)
        RadioButton checkBox;
        @BindView(R.id.circleImageView)
        CircleImageView circleImageView;
        @BindView(R.id.tvProviderName)
        TextView tvProviderName;
        @BindView(R.id.ratingBar2)
        RatingBar ratingBar;
        @BindView(R.id.tvProviderAddress)
        TextView tvProviderAddress;
        @BindView(R.id.tvCertifiedFrom)
        TextView tvCertifiedFrom;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;
        @BindView(R.id.ivVerified)
        ImageView ivVerified;
        @BindView(R.id.certifiedFromTitle)
        TextView certifiedFromTitle;
        @BindView(R.id.chatBtn)
        ImageView chatBtn;

        ChooseProviderHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The position is looked up at tap time, so the profile that opens belongs to the
            // row's current provider, whose id is passed as provider_id.
            itemView.setOnClickListener((view) -> {
                ServiceProviderProfileFragment fragment = new ServiceProviderProfileFragment();
                Bundle bundle = new Bundle();
                int provider_id = providerModels.get(getAdapterPosition()).getUserId();
                bundle.putInt("provider_id", provider_id);
                fragment.setArguments(bundle);
                context.getFragmentsReplacer().addFragment(fragment);
            });
            // Opens the chat with this provider's id and name, under the keys clientId and
            // clientName, in the bundle given to ChatFragment.
            chatBtn.setOnClickListener(view -> {
                int clientId = providerModels.get(getAdapterPosition()).getUserId();
                String clientName = providerModels.get(getAdapterPosition()).getUserName();

                Bundle bundle = new Bundle();
                bundle.putInt("clientId",clientId);
                bundle.putString("clientName",clientName);

                context.getFragmentsReplacer().addFragment(new ChatFragment(),bundle);
            });
        }
    }
}
