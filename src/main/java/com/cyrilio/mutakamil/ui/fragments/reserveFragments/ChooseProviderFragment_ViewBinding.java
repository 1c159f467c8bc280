/*
 * Binds ChooseProviderFragment's list, empty-state view and filter button from the inflated layout
 * and routes filter-button clicks to onViewClicked; unbind releases them.
 */
package com.cyrilio.mutakamil.ui.fragments.reserveFragments;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class ChooseProviderFragment_ViewBinding implements Unbinder {
    private ChooseProviderFragment target;

    /**
     * The filter button, kept so unbind can remove its click listener.
     */
    private View view7f0a0083;

    /**
     * Every lookup is required, so a layout missing any of these ids fails here with the quoted
     * field name.
     */
    public ChooseProviderFragment_ViewBinding(final ChooseProviderFragment fragment, View view) {
        target = fragment;

        View view1;
        fragment.rvServiceProviders = Utils.findRequiredViewAsType(view, R.id.rvServiceProviders, "field 'rvServiceProviders'", RecyclerView.class);
        fragment.noProviders = Utils.findRequiredViewAsType(view, R.id.noProviders, "field 'noProviders'", ConstraintLayout.class);
        view1 = Utils.findRequiredView(view, R.id.btnFilter, "field 'btnFilter' and method 'onViewClicked'");
        fragment.btnFilter = Utils.castView(view1, R.id.btnFilter, "field 'btnFilter'", ImageView.class);
        view7f0a0083 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the no-argument onViewClicked, so the clicked view is not passed on.
                fragment.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target first makes a second unbind throw IllegalStateException.
        ChooseProviderFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvServiceProviders = null;
        target.noProviders = null;
        target.btnFilter = null;

        view7f0a0083.setOnClickListener(null);
        view7f0a0083 = null;
    }
}
