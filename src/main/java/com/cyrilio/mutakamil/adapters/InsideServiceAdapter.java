/*
 * Lists sub-department services with name, image and price, plus a check box that reports each
 * toggle to a ServiceReservationsClicks callback. The list and the callback arrive through setters
 * after construction. Until setSubDepartments runs the adapter reports no rows, and the callback
 * must be set before any box is toggled. A discounted service shows the discounted price with the
 * original price struck through.
 */
package com.cyrilio.mutakamil.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.models.provider_details.SubDepartment;
import com.bumptech.glide.Glide;

import java.util.List;

public class InsideServiceAdapter extends RecyclerView.Adapter<InsideServiceAdapter.InsideServiceHolder> {

    private Context context;
    private List<SubDepartment> subDepartments;
    private ServiceReservationsClicks addRemoveInterface;

    private boolean isLogged;
    private boolean isProvider;

    public void setProvider(boolean provider) {
        isProvider = provider;
    }

    public void setLogged(boolean logged) {
        isLogged = logged;
    }

    public List<SubDepartment> getSubDepartments() {
        return subDepartments;
    }

    public Context getContext() {
        return context;
    }

    public void setAddRemoveInterface(ServiceReservationsClicks addRemoveInterface) {
        this.addRemoveInterface = addRemoveInterface;
    }

    /**
     * Keeps the caller's list object and redraws every row.
     */
    public void setSubDepartments(List<SubDepartment> subDepartments) {
        this.subDepartments = subDepartments;
        notifyDataSetChanged();
    }

    public InsideServiceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public InsideServiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_inside_service, parent, false);
        return new InsideServiceHolder(itemView);
    }

    @Override
    public void onBindViewHolder(InsideServiceHolder holder, int position) {
        SubDepartment subDepartment = subDepartments.get(position);
        holder.tvServiceName.setText(subDepartment.getName());
        Glide.with(context).load("https://media.example/uploads/" + subDepartment.getImage()).into(holder.imgService);
        TextView textViewOldPrice = holder.tvServiceOldPrice;
        TextView textViewNewPrice = holder.tvServicePrice;
        // The discount is compared as text: a discount of "0.00" shows only the price, e.g.
        // "50.00". A discount of "40.00" shows 40.00 with 50.00 struck through.
        // getPriceAfterDiscount must not be null.
        String price = !subDepartment.getPriceAfterDiscount().equals("0.00") ? subDepartment.getPriceAfterDiscount() : subDepartment.getPrice();
        if (!subDepartment.getPriceAfterDiscount().equals("0.00")) {
            textViewOldPrice.setVisibility(View.VISIBLE);
            textViewOldPrice.setText(subDepartment.getPrice() + getCurrencySuffix());
        } else {
            textViewOldPrice.setVisibility(View.GONE);
        }
        textViewNewPrice.setText(price + getCurrencySuffix());
        // Only ever hides the frame. No branch here makes it visible again.
        if (isProvider) holder.checkBoxFrame.setVisibility(View.GONE);
        // Detach the listener of a recycled row so setChecked does not report the previous item
        holder.cbxChoose.setOnCheckedChangeListener(null);
        // A checkStatus of 1 ticks the box, and any other value clears it.
        if (subDepartment.getCheckStatus() == 1) holder.cbxChoose.setChecked(true);
        else holder.cbxChoose.setChecked(false);
        // The lambda captures this bind's subDepartment, so a toggle reports the item the row
        // shows now.
        holder.cbxChoose.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
                addRemoveInterface.addService(subDepartment);
            else
                addRemoveInterface.removeService(subDepartment);
        });
    }

    @Override
    public int getItemCount() {
        return subDepartments != null ? subDepartments.size() : 0;
    }

    class InsideServiceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cbx_choose)
        CheckBox cbxChoose;
        @BindView(R.id.imgService)
        ImageView imgService;
        @BindView(R.id.tvServicePrice)
        TextView tvServicePrice;
        @BindView(R.id.tvServiceOldPrice)
        TextView tvServiceOldPrice;
        @BindView(R.id.tvServiceName)
        TextView tvServiceName;
        @BindView(R.id.checkBoxFrame)
        FrameLayout checkBoxFrame;

        InsideServiceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder: the old-price view always shows a struck-through original
            // price.
            tvServiceOldPrice.setPaintFlags(tvServiceOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }


    }

    private String toString(Object obj) {
        return String.valueOf(obj);
    }

    private String getCurrencySuffix() {
        // Appends a space and then the R.string.sr text to every price shown.
        return " " + context.getResources().getString(R.string.sr);
    }
}
