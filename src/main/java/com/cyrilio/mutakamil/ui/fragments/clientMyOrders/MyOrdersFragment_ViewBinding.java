/*
 * Assigns the tab layout and view pager from the inflated layout to the fragment's fields and
 * clears them on unbind. A second unbind throws because the target was already dropped.
 */
package com.cyrilio.mutakamil.ui.fragments.clientMyOrders;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;
import com.google.android.material.tabs.TabLayout;

public class MyOrdersFragment_ViewBinding implements Unbinder {
  private MyOrdersFragment target;

  public MyOrdersFragment_ViewBinding(MyOrdersFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyOrdersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
