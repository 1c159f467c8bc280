/*
 * Connects PendingExecutionOrdersFragment to its inflated layout: the constructor finds the list
 * and the refresh layout by id and stores them in the fragment's fields, and unbind clears them.
 * The binding keeps the fragment as its target until unbind, which must run only once.
 */
package com.cyrilio.mutakamil.ui.fragments.provider_orders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class PendingExecutionOrdersFragment_ViewBinding implements Unbinder {
    private PendingExecutionOrdersFragment target;

    @UiThread
    public PendingExecutionOrdersFragment_ViewBinding(PendingExecutionOrdersFragment target, View source) {
        this.target = target;

        target.rvExecutionOrders = Utils.findRequiredViewAsType(source, R.id.rvExecutionOrders, "field 'rvExecutionOrders'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PendingExecutionOrdersFragment target = this.target;
        // A second unbind throws, since the target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvExecutionOrders = null;
        target.swipeRefresh = null;
    }
}
