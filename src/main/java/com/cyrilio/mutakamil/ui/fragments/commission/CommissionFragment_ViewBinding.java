/*
 * Wires CommissionFragment's two view fields to views looked up by id in the inflated layout, and
 * clears them again on unbind.
 */
package com.cyrilio.mutakamil.ui.fragments.commission;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;
import com.google.android.material.tabs.TabLayout;

public class CommissionFragment_ViewBinding implements Unbinder {
  private CommissionFragment target;

  public CommissionFragment_ViewBinding(CommissionFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, when the view is missing or of
    // another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CommissionFragment target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
