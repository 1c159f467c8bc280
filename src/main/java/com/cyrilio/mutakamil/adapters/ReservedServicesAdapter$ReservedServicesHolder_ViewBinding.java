/*
 * Connects a ReservedServicesHolder to the seven views of its row. The constructor finds each view
 * in the inflated row by id and stores it in the matching holder field, and unbind later sets
 * those same fields back to null. ButterKnife.bind in the holder reaches this class through the
 * holder's binary name plus the _ViewBinding suffix, so this class name has to match the holder's.
 */
package com.cyrilio.mutakamil.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class ReservedServicesAdapter$ReservedServicesHolder_ViewBinding implements Unbinder {
  private ReservedServicesAdapter.ReservedServicesHolder target;

  public ReservedServicesAdapter$ReservedServicesHolder_ViewBinding(
      ReservedServicesAdapter.ReservedServicesHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view is not of the given
    // class. The quoted field name appears in that error message.
    target.btnRemove = Utils.findRequiredViewAsType(source, R.id.ivRemove, "field 'btnRemove'", ImageView.class);
    target.imgService = Utils.findRequiredViewAsType(source, R.id.imgService, "field 'imgService'", ImageView.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tvServicePrice, "field 'tvServicePrice'", TextView.class);
    target.tvServiceOldPrice = Utils.findRequiredViewAsType(source, R.id.tvServiceOldPrice, "field 'tvServiceOldPrice'", TextView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tvServiceName, "field 'tvServiceName'", TextView.class);
    target.tvDiscountValue = Utils.findRequiredViewAsType(source, R.id.tvDiscountValue, "field 'tvDiscountValue'", TextView.class);
    target.tvServiceDuration = Utils.findRequiredViewAsType(source, R.id.tvServiceDuration, "field 'tvServiceDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    ReservedServicesAdapter.ReservedServicesHolder target = this.target;
    // Clearing target first makes a second unbind fail here instead of writing into a holder that
    // was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRemove = null;
    target.imgService = null;
    target.tvServicePrice = null;
    target.tvServiceOldPrice = null;
    target.tvServiceName = null;
    target.tvDiscountValue = null;
    target.tvServiceDuration = null;
  }
}
