/*
 * Fills the three view fields of a PreviousOrdersFragment from an inflated view, and sets them
 * back to null on unbind.
 */
package com.cyrilio.mutakamil.ui.fragments.clientMyOrders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class PreviousOrdersFragment_ViewBinding implements Unbinder {
  private PreviousOrdersFragment target;

  @UiThread
  public PreviousOrdersFragment_ViewBinding(PreviousOrdersFragment target, View source) {
    this.target = target;

    // Each lookup needs a view with that id and of that type; the quoted field name appears in the
    // error raised when either is wrong.
    target.rvPreviousOrders = Utils.findRequiredViewAsType(source, R.id.rvPreviousOrders, "field 'rvPreviousOrders'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", ConstraintLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviousOrdersFragment target = this.target;
    // The first unbind clears target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPreviousOrders = null;
    target.noDataView = null;
    target.swipeRefresh = null;
  }
}
