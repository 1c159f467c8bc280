/*
 * Finds tabLayout, viewPager and notLoggedView by id in the inflated view and assigns them to the
 * fragment's package-private fields, throwing from the Utils lookup if an id is missing or has the
 * wrong type. unbind nulls the same three fields and may run only once.
 */
package com.cyrilio.mutakamil.ui.fragments.clientMyProfile;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;
import com.google.android.material.tabs.TabLayout;

public class ClientMyProfileFragment_ViewBinding implements Unbinder {
  private ClientMyProfileFragment target;

  @UiThread
  public ClientMyProfileFragment_ViewBinding(ClientMyProfileFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.notLoggedView = Utils.findRequiredViewAsType(source, R.id.notLoggedView, "field 'notLoggedView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientMyProfileFragment target = this.target;
    // target is cleared first, so a second unbind fails on this null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.notLoggedView = null;
  }
}
