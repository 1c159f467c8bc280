/*
 * Finds four views in the fragment's inflated layout by id and stores them in the fragment's
 * fields. unbind clears those fields again and can be called only once.
 */
package com.cyrilio.mutakamil.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class AllServicesFragment_ViewBinding implements Unbinder {
  private AllServicesFragment target;

  public AllServicesFragment_ViewBinding(AllServicesFragment target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, this throws, and the quoted field
    // description goes into the error message.
    target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.etSearchInput, "field 'etSearchInput'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", ImageButton.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rvAllServices = Utils.findRequiredViewAsType(source, R.id.rvAllServices, "field 'rvAllServices'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllServicesFragment target = this.target;
    // A second unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchInput = null;
    target.btnSearch = null;
    target.refreshLayout = null;
    target.rvAllServices = null;
  }
}
