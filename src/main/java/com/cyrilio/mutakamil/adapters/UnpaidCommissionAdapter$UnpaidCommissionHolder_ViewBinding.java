/*
 * Connects the ten views of an unpaid-commission row, nine text views and a pay button, to the
 * matching holder fields, and implements ButterKnife's Unbinder to release them. Each lookup is by
 * id with a required class, so the constructor fails if the layout lacks a view or holds one of
 * another class. unbind drops the holder reference first and then nulls each field.
 */
package com.cyrilio.mutakamil.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class UnpaidCommissionAdapter$UnpaidCommissionHolder_ViewBinding implements Unbinder {
  private UnpaidCommissionAdapter.UnpaidCommissionHolder target;

  public UnpaidCommissionAdapter$UnpaidCommissionHolder_ViewBinding(
      UnpaidCommissionAdapter.UnpaidCommissionHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message raised when the view cannot be found
    // or cast.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tvClientName, "field 'tvClientName'", TextView.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tvPaymentType, "field 'tvPaymentType'", TextView.class);
    target.tvOfferedServices = Utils.findRequiredViewAsType(source, R.id.tvOfferedServices, "field 'tvOfferedServices'", TextView.class);
    target.tvTotalServicesPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalServicesPrice, "field 'tvTotalServicesPrice'", TextView.class);
    target.tvSalonCommission = Utils.findRequiredViewAsType(source, R.id.tvSalonCommission, "field 'tvSalonCommission'", TextView.class);
    target.tvVat = Utils.findRequiredViewAsType(source, R.id.tvVat, "field 'tvVat'", TextView.class);
    target.tvTaxNumber = Utils.findRequiredViewAsType(source, R.id.tvTaxNumber, "field 'tvTaxNumber'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.btnPayCommission = Utils.findRequiredViewAsType(source, R.id.btnPayCommission, "field 'btnPayCommission'", Button.class);
  }

  @Override
  public void unbind() {
    UnpaidCommissionAdapter.UnpaidCommissionHolder target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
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
    target.btnPayCommission = null;
  }
}
