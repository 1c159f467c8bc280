/*
 * Connects ProviderHomeFragment to its inflated layout: the constructor finds the tab layout and
 * the orders pager by id and stores them in the fragment's fields, and unbind sets those fields
 * back to null. The target is held until unbind, which may be called only once.
 */
package com.cyrilio.mutakamil.ui.fragments.provider_orders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;
import com.google.android.material.tabs.TabLayout;

public class ProviderHomeFragment_ViewBinding implements Unbinder {
    private ProviderHomeFragment target;

    @UiThread
    public ProviderHomeFragment_ViewBinding(ProviderHomeFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.ordersViewPager = Utils.findRequiredViewAsType(source, R.id.ordersViewPager, "field 'ordersViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProviderHomeFragment target = this.target;
        // A second unbind throws because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.ordersViewPager = null;
    }
}
