/*
 * Looks up the tab strip and pager of MyWalletFragment by id and assigns them to its fields;
 * unbind sets both back to null.
 */
package com.cyrilio.mutakamil.ui.fragments.home.my_wallet;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;
import com.google.android.material.tabs.TabLayout;

public class MyWalletFragment_ViewBinding implements Unbinder {
  private MyWalletFragment target;

  /**
   * Throws if either id is missing or the view has another class.
   */
  public MyWalletFragment_ViewBinding(MyWalletFragment target, View source) {
    this.target = target;

    target.walletTabs = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'walletTabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  /**
   * A second call throws, because the first one nulls target.
   */
  @Override
  public void unbind() {
    MyWalletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletTabs = null;
    target.viewPager = null;
  }
}
