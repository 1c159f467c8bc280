/*
 * Shows one removable list, either work departments or districts, as rows with a label and a
 * delete icon, and reports deletes to one of two callbacks. Each list is replaced as a whole
 * through setDepartments or setDistrictModels, and every row is redrawn. getItemCount and
 * onBindViewHolder both put departments first, so districts appear only while no department list
 * is set. The matching callback must be set before its delete icon is tapped.
 */
package com.cyrilio.mutakamil.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrilio.mutakamil.R;
import com.cyrilio.mutakamil.models.cities.DistrictModel;
import com.cyrilio.mutakamil.models.home.Department;

import java.util.List;

public class RegWorkFieldsAdapter extends RecyclerView.Adapter<RegWorkFieldsAdapter.RegWorkFieldsHolder> {

    private List<Department> departments;
    private List<DistrictModel> districtModels;
    private AddAndRemoveServices removeServices;
    private DistrictsInterface districtsInterface;
    /**
     * Must be an AppCompatActivity for showSubDepartmentsDialog, which casts it.
     */
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setDistrictsInterface(DistrictsInterface districtsInterface) {
        this.districtsInterface = districtsInterface;
    }

    public void setDistrictModels(List<DistrictModel> districtModels) {
        this.districtModels = districtModels;
        this.notifyDataSetChanged();
    }

    public void setRemoveServices(AddAndRemoveServices removeServices) {
        this.removeServices = removeServices;
    }

    public void setDepartments(List<Department> departments) {
        this.departments = departments;
        this.notifyDataSetChanged();
    }

    /**
     * Returns the held list itself, so changes made through it are not announced to the
     * RecyclerView.
     */
    public List<Department> getDepartments() {
        return departments;
    }

    public List<DistrictModel> getDistrictModels() {
        return districtModels;
    }

    @Override
    public RegWorkFieldsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_work_fields_reg, parent, false);
        return new RegWorkFieldsHolder(view);

    }

    @Override
    public void onBindViewHolder(final RegWorkFieldsHolder holder, int position) {
        if (departments != null) {
            Department department = departments.get(position);
            holder.tvWorkField.setText(department.getDepartmentName());

            // The adapter does not remove the row itself; it passes the department to the
            // callback.
            holder.ivDelete.setOnClickListener(v -> removeServices.removeFromList(department));
        } else {
            // getItemCount is zero when both lists are null, so a bind always finds one of them
            // set.
            if (districtModels != null) {
                DistrictModel districtModel = districtModels.get(position);
                // A district's label comes from its toString.
                holder.tvWorkField.setText(districtModel.toString());
                holder.ivDelete.setOnClickListener(v -> districtsInterface.removeDistrict(districtModel));
            }
        }

    }

    private void showSubDepartmentsDialog(String departmentName) {
        AlertDialog.Builder builder = new AlertDialog.Builder((AppCompatActivity) context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sub_departments, null);
        TextView tvMainDepartment = view.findViewById(R.id.tvMainDepartment);
        tvMainDepartment.setText(departmentName);
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();

    }

    @Override
    public int getItemCount() {
        // With 3 departments and 5 districts set, this returns 3 and the rows show departments.
        // Calling setDepartments(null) switches to 5 district rows.
        if (departments != null)
            return departments.size();
        else if (districtModels != null)
            return districtModels.size();
        else
            return 0;
    }


    static class RegWorkFieldsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_workField)
        TextView tvWorkField;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        RegWorkFieldsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for district rows, separate from the department callback set through
     * setRemoveServices.
     */
    public interface DistrictsInterface {
        void removeDistrict(DistrictModel district);
    }
}
