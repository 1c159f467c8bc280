/*
 * Binds the profile fragment's tab layout and view pager from a source view, and clears them again
 * in unbind. A second unbind throws.
 */
package com.cyrilio.mutakamil.ui.fragments.serviceProviderProfile;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;
import com.google.android.material.tabs.TabLayout;

public class ServiceProviderProfileFragment_ViewBinding implements Unbinder {
  private ServiceProviderProfileFragment target;

  public ServiceProviderProfileFragment_ViewBinding(ServiceProviderProfileFragment target,
      View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ServiceProviderProfileFragment target = this.target;
    // A null target means unbind has already run, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
