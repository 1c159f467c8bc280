/*
 * Looks up the fragment's three views by id in the inflated layout and assigns them to its fields,
 * then clears them on unbind. Unbinding works once: it drops the target, so a second call throws
 * IllegalStateException.
 */
package com.cyrilio.mutakamil.ui.fragments.clientMyOrders;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class CurrentOrdersFragment_ViewBinding implements Unbinder {
  private CurrentOrdersFragment target;

  public CurrentOrdersFragment_ViewBinding(CurrentOrdersFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, and the description string names the field in that error.
    target.rvCurrentOrders = Utils.findRequiredViewAsType(source, R.id.rvCurrentOrders, "field 'rvCurrentOrders'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", ConstraintLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CurrentOrdersFragment target = this.target;
    // A cleared target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCurrentOrders = null;
    target.noDataView = null;
    target.swipeRefresh = null;
  }
}
