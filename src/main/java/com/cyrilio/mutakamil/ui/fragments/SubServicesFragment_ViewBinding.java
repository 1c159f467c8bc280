/*
 * Wires the views of SubServicesFragment to its fields and clears them again. The constructor
 * looks up each id in the inflated view and assigns it, failing with the quoted field name if a
 * view is missing or has another type. unbind nulls the same fields and can run only once.
 */
package com.cyrilio.mutakamil.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class SubServicesFragment_ViewBinding implements Unbinder {
  private SubServicesFragment target;

  public SubServicesFragment_ViewBinding(SubServicesFragment target, View source) {
    this.target = target;

    target.rvSubServices = Utils.findRequiredViewAsType(source, R.id.rvSubDepartments, "field 'rvSubServices'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tvServiceName, "field 'tvServiceName'", TextView.class);
    target.serviceImageView = Utils.findRequiredViewAsType(source, R.id.serviceImage, "field 'serviceImageView'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    SubServicesFragment target = this.target;
    // Throws on a repeated call because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSubServices = null;
    target.tvTitle = null;
    target.tvServiceName = null;
    target.serviceImageView = null;
    target.tvNoData = null;
  }
}
