/*
 * Shows the sub-departments a provider offers as a RecyclerView of cards, each with a name and an
 * image. The owner passes the list through setSubDepartments, which rebinds all rows; with no list
 * set, the adapter has no items. Binding reads the SubDepartment at the row's position and loads
 * its image with Glide through the Context given to the constructor.
 */
package com.cyrilio.mutakamil.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.models.provider_details.SubDepartment;
import com.bumptech.glide.Glide;

import java.util.List;

public class ServiceProviderServicesAdapter extends RecyclerView.Adapter<ServiceProviderServicesAdapter.ServiceHolder> {

    private Context context;
    private List<SubDepartment> subDepartments;

    public void setSubDepartments(List<SubDepartment> subDepartments) {
        this.subDepartments = subDepartments;
        notifyDataSetChanged();
    }

    public ServiceProviderServicesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ServiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's Context rather than the parent's. attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.row_home_services, parent, false);
        return new ServiceHolder(view);
    }

    @Override
    public void onBindViewHolder(ServiceHolder holder, int position) {
        SubDepartment subDepartment = subDepartments.get(position);

        holder.tvServiceTitle.setText(subDepartment.getName());

        // Only the file name comes from the model; it is appended to a fixed base URL and loaded
        // into the row's image view.
        Glide.with(context).load("https://cdn.example/assets/" + subDepartment.getImage()).into(holder.imgServiceImage);
    }

    @Override
    public int getItemCount() {
        if (subDepartments != null) {
            return subDepartments.size();
        }
        return 0;
    }

    /**
     * Inner rather than static, and bound through ButterKnife, which fills the three annotated
     * fields from the row view in the constructor.
     */
    class ServiceHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgServiceImage)
        ImageView imgServiceImage;
        @BindView(R.id.tvServiceTitle)
        TextView tvServiceTitle;
        @BindView(R.id.homeServiceClick)
        CardView homeServiceClick;

        ServiceHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
