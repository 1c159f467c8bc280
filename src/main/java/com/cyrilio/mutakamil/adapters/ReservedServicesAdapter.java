/*
 * Shows the departments a user has reserved as rows in a RecyclerView, each with a name, image,
 * duration and price. The price switches between a plain layout and a discounted one. The owner
 * supplies the list through setReservedDepartments, which redraws every row; until then
 * getItemCount reports zero. onBindViewHolder fills each recycled row from the Department at its
 * position, using the adapter's Context for string resources and Glide loading. The inner holder
 * reads a text colour from preferences once, when the row is created.
 */
package com.cyrilio.mutakamil.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.models.home.Department;
import com.cyrilio.mutakamil.utils.PreferencesManager;
import com.bumptech.glide.Glide;

import java.util.List;

public class ReservedServicesAdapter extends RecyclerView.Adapter<ReservedServicesAdapter.ReservedServicesHolder> {

    private Context context;
    private List<Department> reservedDepartments;
    private AddAndRemoveServices removeServices;

    /**
     * Keeps the caller's list reference, so later changes to that list show only after another
     * notify call.
     */
    public void setReservedDepartments(List<Department> reservedDepartments) {
        this.reservedDepartments = reservedDepartments;
        notifyDataSetChanged();
    }

    public void setRemoveServices(AddAndRemoveServices removeServices) {
        this.removeServices = removeServices;
    }

    public ReservedServicesAdapter(Context context) {
        this.context = context;
    }


    @Override
    public ReservedServicesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_reserved_service, parent, false);
        return new ReservedServicesHolder(view);
    }

    @Override
    public void onBindViewHolder(ReservedServicesHolder holder, int position) {
        Department department = reservedDepartments.get(position);
        holder.tvServiceName.setText(department.getDepartmentName());
        // The image name from the model is appended to a fixed base URL, and Glide loads it
        // asynchronously into the row's image view.
        Glide.with(context).load("https://cdn.example/assets/" + department.getImage())
                .into(holder.imgService);

        holder.tvServiceDuration.setText(toString(department.getDuration() + " " + context.getResources().getString(R.string.minutes)));

        // A discount counts only when it is present and is not the string "0". For example, price
        // 100, discount "20" and after-discount 80 give a price of 80 and a visible old price of
        // 100, each followed by the currency text. The label shows the discount string, a space
        // and "20%".
        if (department.getDiscount() != null && !department.getDiscount().equals("0")) {
            holder.tvDiscountValue.setVisibility(View.VISIBLE);
            holder.tvServiceOldPrice.setVisibility(View.VISIBLE);
            holder.tvServicePrice.setText(toString(department.getAfterDiscount()) + currencySuffix());
            holder.tvServiceOldPrice.setText(toString(department.getDepartmentPrice() + currencySuffix()));
            holder.tvDiscountValue.setText(toString(context.getResources().getString(R.string.discount)
                    + " " + department.getDiscount() + "%"));
        } else {
            // Both branches set the visibility of the discount views because rows are recycled.
            // Without this, a row that once showed a discount would keep showing it.
            holder.tvDiscountValue.setVisibility(View.GONE);
            holder.tvServiceOldPrice.setVisibility(View.GONE);
            holder.tvServicePrice.setText(toString(department.getDepartmentPrice() + currencySuffix()));
        }


        holder.btnRemove.setOnClickListener(v -> {
        });

    }

    @Override
    public int getItemCount() {
        if (reservedDepartments != null) {
            return reservedDepartments.size();
        }
        return 0;
    }

    /**
     * String.valueOf turns a null into the text "null" rather than throwing.
     */
    private String toString(Object object) {
        return String.valueOf(object);
    }

    /**
     * Builds the text placed after every price: a space and the R.string.sr resource.
     */
    private String currencySuffix() {
        return " " + context.getResources().getString(R.string.sr);
    }

    /**
     * Declared as an inner class, not a static one, so its constructor can read the adapter's
     * context.
     */
    class ReservedServicesHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivRemove)
        ImageView btnRemove;
        @BindView(R.id.imgService)
        ImageView imgService;
        @BindView(R.id.tvServicePrice)
        TextView tvServicePrice;
        @BindView(R.id.tvServiceOldPrice)
        TextView tvServiceOldPrice;
        @BindView(R.id.tvServiceName)
        TextView tvServiceName;
        @BindView(R.id.tvDiscountValue)
        TextView tvDiscountValue;
        @BindView(R.id.tvServiceDuration)
        TextView tvServiceDuration;

        ReservedServicesHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Color.parseColor needs a colour string such as #RRGGBB. The value comes from the
            // "price_line" preference and is applied once per created row, not on each bind.
            tvServicePrice.setTextColor(Color.parseColor(PreferencesManager.getInstance(context).get("price_line", "")));
        }
    }

}
