/*
 * Binds a ProviderBalancesFragment's tab strip, view pager and not-logged-in view from its layout,
 * casting each to its type. unbind nulls them again along with the stored target, and a repeated
 * unbind throws IllegalStateException.
 */
package com.cyrilio.mutakamil.ui.fragments.home.balances;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;
import com.google.android.material.tabs.TabLayout;

public class ProviderBalancesFragment_ViewBinding implements Unbinder {
  private ProviderBalancesFragment target;

  public ProviderBalancesFragment_ViewBinding(ProviderBalancesFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.notLoggedView = Utils.findRequiredViewAsType(source, R.id.notLoggedView, "field 'notLoggedView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProviderBalancesFragment target = this.target;
    // Guards against a second unbind after the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.notLoggedView = null;
  }
}
