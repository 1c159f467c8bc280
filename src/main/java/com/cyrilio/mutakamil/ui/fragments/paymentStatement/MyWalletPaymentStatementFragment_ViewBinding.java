/*
 * Connects the four view fields of MyWalletPaymentStatementFragment to views looked up by id under
 * the given root, and clears them again on unbind. The constructor throws if a required id is
 * missing or has the wrong view type. unbind can run only once: it nulls target first, so a second
 * call finds null and throws IllegalStateException.
 */
package com.cyrilio.mutakamil.ui.fragments.paymentStatement;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class MyWalletPaymentStatementFragment_ViewBinding implements Unbinder {
  private MyWalletPaymentStatementFragment target;

  public MyWalletPaymentStatementFragment_ViewBinding(MyWalletPaymentStatementFragment target,
      View source) {
    this.target = target;

    target.rvPaymentStatement = Utils.findRequiredViewAsType(source, R.id.rvPaymentStatement, "field 'rvPaymentStatement'", RecyclerView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MyWalletPaymentStatementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets a repeated unbind be detected.
    this.target = null;

    target.rvPaymentStatement = null;
    target.tvBalance = null;
    target.tvNoData = null;
    target.tvTitle = null;
  }
}
