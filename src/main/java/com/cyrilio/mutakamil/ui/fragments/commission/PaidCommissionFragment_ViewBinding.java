/*
 * Assigns PaidCommissionFragment's list, empty-state view and refresh layout from the inflated
 * view by id, and clears all three on unbind so the fragment holds no views afterwards.
 */
package com.cyrilio.mutakamil.ui.fragments.commission;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class PaidCommissionFragment_ViewBinding implements Unbinder {
  private PaidCommissionFragment target;

  public PaidCommissionFragment_ViewBinding(PaidCommissionFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent or the view
    // has another type.
    target.rvPaidCommission = Utils.findRequiredViewAsType(source, R.id.rvPaidCommission, "field 'rvPaidCommission'", RecyclerView.class);
    target.noCommissionsView = Utils.findRequiredViewAsType(source, R.id.noCommissionsView, "field 'noCommissionsView'", ConstraintLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PaidCommissionFragment target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPaidCommission = null;
    target.noCommissionsView = null;
    target.swipeRefresh = null;
  }
}
