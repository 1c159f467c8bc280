/*
 * Wires the twelve views of a payment-statement row into a PaymentStatementProviderHolder, then
 * detaches them again. The constructor looks up each view id under the row's root view and stores
 * the view on the holder's matching field. unbind nulls those same fields so the holder no longer
 * references the views, and it may run only once per binding.
 */
package com.cyrilio.mutakamil.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class PaymentStatementProviderAdapter$PaymentStatementProviderHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It stays non-null until unbind, which uses its null state to detect a
   * repeated call.
   */
  private PaymentStatementProviderAdapter.PaymentStatementProviderHolder target;

  public PaymentStatementProviderAdapter$PaymentStatementProviderHolder_ViewBinding(
      PaymentStatementProviderAdapter.PaymentStatementProviderHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // not found under source or the view is of another class. So a row layout missing any of these
    // twelve ids fails at bind time rather than on first use.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.li_more = Utils.findRequiredViewAsType(source, R.id.li_more, "field 'li_more'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tvRequiredAmount = Utils.findRequiredViewAsType(source, R.id.tvRequiredAmount, "field 'tvRequiredAmount'", TextView.class);
    target.tvservices_provided = Utils.findRequiredViewAsType(source, R.id.tvservices_provided, "field 'tvservices_provided'", TextView.class);
    target.tvTotalServices = Utils.findRequiredViewAsType(source, R.id.tvTotalServices, "field 'tvTotalServices'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tvCommission, "field 'tvCommission'", TextView.class);
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tvTax, "field 'tvTax'", TextView.class);
    target.tvCashToPay = Utils.findRequiredViewAsType(source, R.id.tvCashToPay, "field 'tvCashToPay'", TextView.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tvPaymentType, "field 'tvPaymentType'", TextView.class);
    target.tv_show = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tv_show'", TextView.class);
    target.tvdate = Utils.findRequiredViewAsType(source, R.id.tvdate, "field 'tvdate'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentStatementProviderAdapter.PaymentStatementProviderHolder target = this.target;
    // A second unbind finds target already null and fails here instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the row's views be garbage-collected even if the holder object
    // itself is kept alive.
    target.tvOrderNo = null;
    target.li_more = null;
    target.tv_name = null;
    target.tvRequiredAmount = null;
    target.tvservices_provided = null;
    target.tvTotalServices = null;
    target.tvCommission = null;
    target.tvTax = null;
    target.tvCashToPay = null;
    target.tvPaymentType = null;
    target.tv_show = null;
    target.tvdate = null;
  }
}
