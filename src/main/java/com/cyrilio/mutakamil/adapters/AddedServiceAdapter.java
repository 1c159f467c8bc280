/*
 * Shows a provider's SubDepartment services with image, name and price, and lets the user add an
 * offer, remove an offer or remove the service. Each tap goes to the ServicesListener set through
 * setServicesListener. If priceAfterDiscount is "0.00", only the regular price shows and only the
 * add-offer button is enabled. Otherwise the discounted price shows beside the struck-through old
 * price and only remove-offer is enabled. removeService, setServiceOffer and clearData change the
 * held list and notify the RecyclerView.
 */
package com.cyrilio.mutakamil.adapters;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.models.provider_details.SubDepartment;
import com.bumptech.glide.Glide;

import java.util.List;

public class AddedServiceAdapter extends RecyclerView.Adapter<AddedServiceAdapter.AddedServicesHolder> {
    private static final String TAG = "AddedServiceAdapter";

    /**
     * Kept by reference, not copied. Until setServicesList runs it is null and the count is 0.
     */
    private List<SubDepartment> servicesList;
    /**
     * Must be set before any button is tapped, since the click lambdas call it with no null check.
     */
    private ServicesListener servicesListener;

    public void setServicesListener(ServicesListener servicesListener) {
        this.servicesListener = servicesListener;
    }

    public void setServicesList(List<SubDepartment> servicesList) {
        this.servicesList = servicesList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AddedServicesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_added_service,parent,false);

        return new AddedServicesHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AddedServicesHolder holder, final int position) {
        SubDepartment subDepartment= servicesList.get(position);

        holder.tvServiceName.setText(subDepartment.getName());

        String price = "";
        // Example: a price of "120" with priceAfterDiscount "0.00" shows "120 " plus the
        // R.string.sr text and hides the old price. With priceAfterDiscount "90", it shows "90 …"
        // and the struck-through old price "120 …". Any other string, including "0" or "0.0",
        // counts as a discount.
        if (subDepartment.getPriceAfterDiscount().equals("0.00")){
            price = subDepartment.getPrice() +  " " +holder.itemView.getContext().getString(R.string.sr);
            holder.tvOldPrice.setVisibility(View.GONE);

            // Each branch sets the enabled state and background of both buttons, so a recycled
            // holder never keeps the previous row's button state.
            holder.btnAddOffer.setEnabled(true);
            holder.btnAddOffer.setBackgroundResource(R.drawable.btn_primary);

            holder.btnRemoveOffer.setEnabled(false);
            holder.btnRemoveOffer.setBackgroundResource(R.drawable.bg_gray);

        }else {
            price = subDepartment.getPriceAfterDiscount() +  " " +holder.itemView.getContext().getString(R.string.sr);
            holder.tvOldPrice.setVisibility(View.VISIBLE);
            holder.tvOldPrice.setText(subDepartment.getPrice() +  " " +holder.itemView.getContext().getString(R.string.sr));

            holder.btnAddOffer.setEnabled(false);
            holder.btnAddOffer.setBackgroundResource(R.drawable.bg_gray);

            holder.btnRemoveOffer.setEnabled(true);
            holder.btnRemoveOffer.setBackgroundResource(R.drawable.bg_light_orange_btn);
        }

        holder.tvPrice.setText(price);

        // A null or empty image name cancels any pending Glide load and clears the drawable. This
        // stops a recycled row from showing another service's picture, whether already shown or
        // arriving late.
        if (subDepartment.getImage() != null && !subDepartment.getImage().equals(""))
            Glide.with(holder.itemView.getContext())
                    .load("https://app-server.example/uploads/"+subDepartment.getImage())
                    .into(holder.serviceImage);
        else {
            Glide.with(holder.itemView.getContext()).clear(holder.serviceImage);
            holder.serviceImage.setImageDrawable(null);
        }

        // The listener receives the service id together with the row's position at tap time.
        int id = subDepartment.getId();

        holder.btnAddOffer.setOnClickListener(v -> servicesListener.addOffer(id,holder.getAdapterPosition()));
        holder.btnRemoveOffer.setOnClickListener(v -> servicesListener.removeOffer(id,holder.getAdapterPosition()));
        // The service name is read from the item bound here and is passed only to removeService.
        holder.btnRemoveService.setOnClickListener(v -> servicesListener.removeService(id,subDepartment.getName(),holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return servicesList != null ? servicesList.size() : 0;
    }


    static class AddedServicesHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.serviceImage) ImageView serviceImage;
        @BindView(R.id.tvServiceName) TextView tvServiceName;
        @BindView(R.id.tvPrice) TextView tvPrice;
        @BindView(R.id.tvOldPrice) TextView tvOldPrice;
        @BindView(R.id.btnAddOffer) Button btnAddOffer;
        @BindView(R.id.btnRemoveOffer) Button btnRemoveOffer;
        @BindView(R.id.btnRemoveService) LinearLayout btnRemoveService;

        public AddedServicesHolder(View itemView) {
            super(itemView);
            
            // Fills the @BindView fields through the matching _ViewBinding class; the fields stay
            // null until this call.
            ButterKnife.bind(this,itemView);

            // Set once per holder, so every bind reuses the strike-through on the old price,
            // whether or not that price is visible.
            tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        }
    }

    public interface ServicesListener {

        void removeService(int id, String name, int position);
        void addOffer(int id, int position);
        void removeOffer(int id, int position);
    }
    /**
     * Removes one row and animates only that row.
     */
    public void removeService(int removedServicePosition) {
        if (servicesList != null) {
            // The position must be within the held list, or remove throws
            // IndexOutOfBoundsException.
            servicesList.remove(removedServicePosition);
            notifyItemRemoved(removedServicePosition);
        }
    }

    /**
     * Stores the new discounted price on the item and redraws all rows, so onBindViewHolder reruns
     * the "0.00" check and swaps which offer button is enabled. Passing "0.00" returns the row to
     * the no-offer state.
     */
    public void setServiceOffer(int position, String priceAfterDiscount) {
        if (servicesList != null) {
            servicesList.get(position).setPriceAfterDiscount(priceAfterDiscount);
            notifyDataSetChanged();
            Log.d(TAG, "setServiceOffer: "+priceAfterDiscount);
        }
    }

    /**
     * Empties the shared list and notifies, so the rows on screen are removed at once.
     */
    public void clearData() {
        servicesList.clear();
        notifyDataSetChanged();
    }
}
