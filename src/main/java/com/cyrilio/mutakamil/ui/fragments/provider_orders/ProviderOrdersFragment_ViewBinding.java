/*
 * Sets a ProviderOrdersFragment's three view fields from the source view when constructed, and
 * nulls them in unbind. Each lookup fails at once if its id is missing or of another type, naming
 * the field. No listeners are attached, so unbind only clears fields and the target reference.
 */
package com.cyrilio.mutakamil.ui.fragments.provider_orders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

/**
 * Binds the fragment's list, its SwipeRefreshLayout and the empty-list text.
 */
public class ProviderOrdersFragment_ViewBinding implements Unbinder {
    private ProviderOrdersFragment target;

    @UiThread
    public ProviderOrdersFragment_ViewBinding(ProviderOrdersFragment target, View source) {
        this.target = target;

        target.rvProviderOrders = Utils.findRequiredViewAsType(source, R.id.rvProviderOrders, "field 'rvProviderOrders'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProviderOrdersFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes any repeated unbind stop at the check above.
        this.target = null;

        target.rvProviderOrders = null;
        target.swipeRefresh = null;
        target.noDataView = null;
    }
}
