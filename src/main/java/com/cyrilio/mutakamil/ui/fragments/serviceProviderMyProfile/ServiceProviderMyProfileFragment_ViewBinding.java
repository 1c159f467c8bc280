/*
 * Sets the tab layout, pager and not-logged view fields of ServiceProviderMyProfileFragment from
 * the inflated layout by id, throwing if any is missing or of another type. unbind nulls those
 * fields and may run only once.
 */
package com.cyrilio.mutakamil.ui.fragments.serviceProviderMyProfile;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;
import com.google.android.material.tabs.TabLayout;

public class ServiceProviderMyProfileFragment_ViewBinding implements Unbinder {
  private ServiceProviderMyProfileFragment target;

  public ServiceProviderMyProfileFragment_ViewBinding(ServiceProviderMyProfileFragment target,
      View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.notLoggedView = Utils.findRequiredViewAsType(source, R.id.notLoggedView, "field 'notLoggedView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServiceProviderMyProfileFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.notLoggedView = null;
  }
}
