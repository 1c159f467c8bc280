/*
 * Looks up the order number, total price and payment type text views in a payment statement row
 * and stores them in a PaymentStatementClientAdapter.PaymentStatementHolder, acting as its
 * ButterKnife Unbinder. unbind() nulls the three fields, drops the holder, and throws if called
 * again.
 */
package com.cyrilio.mutakamil.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class PaymentStatementClientAdapter$PaymentStatementHolder_ViewBinding implements Unbinder {
  private PaymentStatementClientAdapter.PaymentStatementHolder target;

  @UiThread
  public PaymentStatementClientAdapter$PaymentStatementHolder_ViewBinding(
      PaymentStatementClientAdapter.PaymentStatementHolder target, View source) {
    this.target = target;

    // Throws with the field name if the row lacks any of these ids or holds a view that is not a
    // TextView.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvTotalServicesPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalServicesPrice, "field 'tvTotalServicesPrice'", TextView.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tvPaymentType, "field 'tvPaymentType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentStatementClientAdapter.PaymentStatementHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNo = null;
    target.tvTotalServicesPrice = null;
    target.tvPaymentType = null;
  }
}
