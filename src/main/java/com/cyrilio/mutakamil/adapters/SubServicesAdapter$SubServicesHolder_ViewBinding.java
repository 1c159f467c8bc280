/*
 * Wires the three views of one sub-service row into the holder's fields and releases them again
 * through ButterKnife's Unbinder. The constructor looks up each view by id and casts it to the
 * required class, and fails if a view is missing or has another type. unbind drops the holder and
 * nulls its fields, and it can run only once.
 */
package com.cyrilio.mutakamil.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class SubServicesAdapter$SubServicesHolder_ViewBinding implements Unbinder {
  private SubServicesAdapter.SubServicesHolder target;

  public SubServicesAdapter$SubServicesHolder_ViewBinding(
      SubServicesAdapter.SubServicesHolder target, View source) {
    this.target = target;

    target.subServiceImage = Utils.findRequiredViewAsType(source, R.id.subServiceImage, "field 'subServiceImage'", ImageView.class);
    target.tvSubServiceName = Utils.findRequiredViewAsType(source, R.id.tvSubServiceName, "field 'tvSubServiceName'", TextView.class);
    target.tvProvidersCount = Utils.findRequiredViewAsType(source, R.id.tvProvidersCount, "field 'tvProvidersCount'", TextView.class);
  }

  @Override
  public void unbind() {
    SubServicesAdapter.SubServicesHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subServiceImage = null;
    target.tvSubServiceName = null;
    target.tvProvidersCount = null;
  }
}
