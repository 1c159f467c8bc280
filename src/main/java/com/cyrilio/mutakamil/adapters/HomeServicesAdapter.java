/*
 * Shows departments in a RecyclerView, each row with a title and an image loaded through Glide,
 * and narrows the rows with an Android Filter. departmentList keeps the list given to the
 * constructor and filterList the rows shown. Both start as the same list object, and
 * publishResults swaps filterList and redraws every row. Counting and binding read filterList,
 * while the click callback looks the department up in departmentList.
 */
package com.cyrilio.mutakamil.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.models.home.Department;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists departments and filters them by name. Clicks report the position within the full list,
 * also while a filter is applied.
 */
public class HomeServicesAdapter extends RecyclerView.Adapter<HomeServicesAdapter.HomeServicesHolder> implements Filterable {

    private Context context;
    private List<Department> departmentList;
    /**
     * Rows currently shown: either departmentList itself or a new list built by the filter.
     */
    private List<Department> filterList;
    private itemClick itemClick;

    public HomeServicesAdapter(Context context, List<Department> departmentList, HomeServicesAdapter.itemClick itemClick) {
        this.context = context;
        this.departmentList = departmentList;
        this.itemClick = itemClick;
        this.filterList = departmentList;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint) {
                // The constraint must not be null. An empty one puts the whole list back.
                String charString = constraint.toString();
                List<Department> resultList;
                if (charString.isEmpty()) {
                    // The full list object itself is returned, not a copy.
                    resultList = departmentList;
                } else {
                    List<Department> filteredList = new ArrayList<>();
                    for (Department row : departmentList) {
                        // Case-sensitive substring match: "Hair" matches "Haircut", but "hair"
                        // does not.
                        if (row.getDepartmentName().contains(charString)) {
                            filteredList.add(row);
                        }
                    }

                    resultList = filteredList;
                }

                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
                // Android runs performFiltering on a worker thread and this method on the main
                // thread, so filterList is only replaced here.
                filterList = (List<Department>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public HomeServicesAdapter.HomeServicesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_services, parent, false);
        // Each row is at least as large as the parent's measured size, so one row fills the
        // visible list. Before the parent is measured these are 0 and set no minimum.
        int width = parent.getMeasuredWidth();
        int height = parent.getMeasuredHeight();
        itemView.setMinimumWidth(width);
        itemView.setMinimumHeight(height);
        return new HomeServicesHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return filterList.size();
    }

    @Override
    public void onBindViewHolder(HomeServicesAdapter.HomeServicesHolder holder, final int position) {
        final Department department = filterList.get(position);
        // The title comes from Department.toString(), while the filter matches
        // getDepartmentName().
        holder.tvServiceTitle.setText(department.toString());
        // The image URL is a fixed prefix followed by the department's image value.
        Glide.with(context).load("https://media.example/uploads/" + department.getImage()).into(holder.imgServiceImage);
        // The tapped department's index in the full list, whatever filter is shown.
        holder.homeServiceClick.setOnClickListener(v -> itemClick.item(departmentList.indexOf(department)));
    }

    /**
     * Receives the position of a tapped row within the full list.
     */
    public interface itemClick {
        void item(int position);
    }

    class HomeServicesHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.homeServiceClick)
        CardView homeServiceClick;
        @BindView(R.id.imgServiceImage)
        ImageView imgServiceImage;
        @BindView(R.id.tvServiceTitle)
        TextView tvServiceTitle;

        HomeServicesHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields through the matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
