/*
 * Fills the six view fields of ProvidersFragment by looking up their ids in a root view, and sets
 * them back to null on unbind; ProvidersFragment keeps this object as its Unbinder.
 */
package com.cyrilio.mutakamil.ui.fragments.providers_fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;
import com.github.vellavan.LoadingView;
import com.google.android.material.tabs.TabLayout;

public class ProvidersFragment_ViewBinding implements Unbinder {
  private ProvidersFragment target;

  /**
   * Each lookup throws if the id is missing from the layout or the view has another type; the
   * quoted field name appears in that error.
   */
  public ProvidersFragment_ViewBinding(ProvidersFragment target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tvNoProviders = Utils.findRequiredViewAsType(source, R.id.tvNoProviders, "field 'tvNoProviders'", TextView.class);
    target.rvProviders = Utils.findRequiredViewAsType(source, R.id.rvProviders, "field 'rvProviders'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    ProvidersFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.tvTitle = null;
    target.tabLayout = null;
    target.tvNoProviders = null;
    target.rvProviders = null;
    target.loadingView = null;
  }
}
