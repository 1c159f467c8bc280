/*
 * Assigns UnpaidCommissionFragment's list, empty-state view, image view and refresh layout from
 * the inflated view by id; unbind nulls all four and the stored target.
 */
package com.cyrilio.mutakamil.ui.fragments.commission;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class UnpaidCommissionFragment_ViewBinding implements Unbinder {
  private UnpaidCommissionFragment target;

  public UnpaidCommissionFragment_ViewBinding(UnpaidCommissionFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw IllegalStateException naming
    // the field, so the layout must contain all four ids.
    target.rvUnPaidCommission = Utils.findRequiredViewAsType(source, R.id.rvUnPaidCommission, "field 'rvUnPaidCommission'", RecyclerView.class);
    target.noCommissionsView = Utils.findRequiredViewAsType(source, R.id.noCommissionsView, "field 'noCommissionsView'", ConstraintLayout.class);
    target.imageView6 = Utils.findRequiredViewAsType(source, R.id.imageView6, "field 'imageView6'", ImageView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UnpaidCommissionFragment target = this.target;
    // Unbinding twice throws because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUnPaidCommission = null;
    target.noCommissionsView = null;
    target.imageView6 = null;
    target.swipeRefresh = null;
  }
}
