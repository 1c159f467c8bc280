/*
 * Assigns each view of a DoneOrderHolder row from the row view, and clears them again in unbind.
 * Each field is looked up by id and checked against its declared type, so the row layout must
 * contain all of them with compatible classes. unbind runs at most once per instance and leaves
 * every holder field null.
 */
package com.cyrilio.mutakamil.adapters.orders_provider;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class DoneOrderHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. Null afterwards marks the binding as released.
   */
  private DoneOrderHolder target;

  /**
   * Every lookup below searches source and its descendants. target must be the holder that owns
   * source for the fields to point into the right row.
   */
  public DoneOrderHolder_ViewBinding(DoneOrderHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException when a view is missing or has another type. The quoted field
    // name appears in the message so the failing field can be found.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.statusImage = Utils.findRequiredViewAsType(source, R.id.statusImage, "field 'statusImage'", ImageView.class);
    target.tvConfirmed = Utils.findRequiredViewAsType(source, R.id.tvConfirmed, "field 'tvConfirmed'", TextView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tvServiceName, "field 'tvServiceName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvServiceProviderName = Utils.findRequiredViewAsType(source, R.id.tvServiceProviderName, "field 'tvServiceProviderName'", TextView.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tvPaymentType, "field 'tvPaymentType'", TextView.class);
    target.tvTotalServicesPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalServicesPrice, "field 'tvTotalServicesPrice'", TextView.class);
    target.tvTotalTax = Utils.findRequiredViewAsType(source, R.id.tvTotalTax, "field 'tvTotalTax'", TextView.class);
    target.tvOnDeliverAdds = Utils.findRequiredViewAsType(source, R.id.tvOnDeliverAdds, "field 'tvOnDeliverAdds'", TextView.class);
    target.onDeliverLayout = Utils.findRequiredViewAsType(source, R.id.onDeliverLayout, "field 'onDeliverLayout'", LinearLayout.class);
    target.tvRequiredAmount = Utils.findRequiredViewAsType(source, R.id.tvRequiredAmount, "field 'tvRequiredAmount'", TextView.class);
    target.tvPaidCash = Utils.findRequiredViewAsType(source, R.id.tvPaidCash, "field 'tvPaidCash'", TextView.class);
    target.paidCashLinear = Utils.findRequiredViewAsType(source, R.id.paidCashLinear, "field 'paidCashLinear'", LinearLayout.class);
    target.addsLinear = Utils.findRequiredViewAsType(source, R.id.addsLinear, "field 'addsLinear'", LinearLayout.class);
    // Checked against TextView, not Button, so either a TextView or a Button with this id passes
    // the type check.
    target.btnReceiveAndFinish = Utils.findRequiredViewAsType(source, R.id.btnReceiveAndFinish, "field 'btnReceiveAndFinish'", TextView.class);
  }

  @Override
  public void unbind() {
    DoneOrderHolder target = this.target;
    // Calling unbind a second time throws, because the reference was set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the state check above fails on any repeat call.
    this.target = null;

    // Each field is set to null. After this, reading any of them in the holder gives null until a
    // new binding is created.
    target.tvOrderNo = null;
    target.statusImage = null;
    target.tvConfirmed = null;
    target.tvServiceName = null;
    target.tvAddress = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvServiceProviderName = null;
    target.tvPaymentType = null;
    target.tvTotalServicesPrice = null;
    target.tvTotalTax = null;
    target.tvOnDeliverAdds = null;
    target.onDeliverLayout = null;
    target.tvRequiredAmount = null;
    target.tvPaidCash = null;
    target.paidCashLinear = null;
    target.addsLinear = null;
    target.btnReceiveAndFinish = null;
  }
}
