/*
 * Butter Knife view binding for a wallet statement row. It finds the previous balance, amount,
 * current balance and balance text views in the inflated row and sets them on the holder. unbind
 * nulls those four fields. A second call throws, because target is already cleared.
 */
package com.cyrilio.mutakamil.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class MyWalletPaymentStatementAdapter$PaymentStatementHolder_ViewBinding implements Unbinder {
  private MyWalletPaymentStatementAdapter.PaymentStatementHolder target;

  public MyWalletPaymentStatementAdapter$PaymentStatementHolder_ViewBinding(MyWalletPaymentStatementAdapter.PaymentStatementHolder target,
      View source) {
    this.target = target;

    // A required lookup, so the row layout must define this id as a TextView.
    target.tvPrevBalance = Utils.findRequiredViewAsType(source, R.id.tvPrevBalance, "field 'tvPrevBalance'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tvCurrentBalance, "field 'tvCurrentBalance'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
  }

  @Override
  public void unbind() {
    MyWalletPaymentStatementAdapter.PaymentStatementHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail.
    this.target = null;

    target.tvPrevBalance = null;
    target.tvAmount = null;
    target.tvCurrentBalance = null;
    target.tvBalance = null;
  }
}
