/*
 * Binds the nine text views of one paid-commission row to the fields of a
 * PaidCommissionAdapter.PaidCommissionHolder, serving as that holder's ButterKnife Unbinder. The
 * constructor looks up each view by id in the row and assigns it. unbind() drops the holder
 * reference, nulls the same nine fields, and can run once per binding.
 */
package com.cyrilio.mutakamil.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class PaidCommissionAdapter$PaidCommissionHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value marks the binding as already
   * released.
   */
  private PaidCommissionAdapter.PaidCommissionHolder target;

  @UiThread
  public PaidCommissionAdapter$PaidCommissionHolder_ViewBinding(
      PaidCommissionAdapter.PaidCommissionHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the row has no view with that id or
    // the view is not a TextView. A layout missing any of these ids therefore fails as soon as the
    // holder is built.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tvClientName, "field 'tvClientName'", TextView.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tvPaymentType, "field 'tvPaymentType'", TextView.class);
    target.tvOfferedServices = Utils.findRequiredViewAsType(source, R.id.tvOfferedServices, "field 'tvOfferedServices'", TextView.class);
    target.tvTotalServicesPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalServicesPrice, "field 'tvTotalServicesPrice'", TextView.class);
    target.tvSalonCommission = Utils.findRequiredViewAsType(source, R.id.tvSalonCommission, "field 'tvSalonCommission'", TextView.class);
    target.tvVat = Utils.findRequiredViewAsType(source, R.id.tvVat, "field 'tvVat'", TextView.class);
    target.tvTaxNumber = Utils.findRequiredViewAsType(source, R.id.tvTaxNumber, "field 'tvTaxNumber'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaidCommissionAdapter.PaidCommissionHolder target = this.target;
    // Calling unbind() twice throws here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNo = null;
    target.tvClientName = null;
    target.tvPaymentType = null;
    target.tvOfferedServices = null;
    target.tvTotalServicesPrice = null;
    target.tvSalonCommission = null;
    target.tvVat = null;
    target.tvTaxNumber = null;
    target.tvTotal = null;
  }
}
