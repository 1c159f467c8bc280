/*
 * Wires a due row's ten text views and its pay button into a DuesAdapter.PayDuesHolder, and routes
 * taps on the button to the holder's onViewClicked. The constructor fills the fields and installs
 * a debouncing listener. unbind clears the fields and removes that listener, and it can run only
 * once per instance.
 */
package com.cyrilio.mutakamil.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class DuesAdapter$PayDuesHolder_ViewBinding implements Unbinder {
  private DuesAdapter.PayDuesHolder target;

  /**
   * Holds the button view separately from target.btnPay so unbind can still detach its listener
   * after the field has been nulled.
   */
  private View payButtonView;

  public DuesAdapter$PayDuesHolder_ViewBinding(final DuesAdapter.PayDuesHolder target, View source) {
    this.target = target;

    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvRequiredAmount = Utils.findRequiredViewAsType(source, R.id.tvRequiredAmount, "field 'tvRequiredAmount'", TextView.class);
    target.tvPaidCash = Utils.findRequiredViewAsType(source, R.id.tvPaidCash, "field 'tvPaidCash'", TextView.class);
    target.tvTotalServices = Utils.findRequiredViewAsType(source, R.id.tvTotalServices, "field 'tvTotalServices'", TextView.class);
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tvTax, "field 'tvTax'", TextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tvCommission, "field 'tvCommission'", TextView.class);
    target.tvRestBalance = Utils.findRequiredViewAsType(source, R.id.tvRestBalance, "field 'tvRestBalance'", TextView.class);
    target.tvCashToPay = Utils.findRequiredViewAsType(source, R.id.tvCashToPay, "field 'tvCashToPay'", TextView.class);
    target.tvPaid = Utils.findRequiredViewAsType(source, R.id.tvPaid, "field 'tvPaid'", TextView.class);
    View view;
    // The same view object is cast into the button field and also receives the click listener. The
    // message text names both uses for the case where the id is missing.
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", Button.class);
    payButtonView = view;
    // The debouncing listener ignores further clicks until the reset it posts to the main thread
    // runs. A fast double tap therefore calls onViewClicked once and does not start two payments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DuesAdapter.PayDuesHolder target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNo = null;
    target.tvDate = null;
    target.tvRequiredAmount = null;
    target.tvPaidCash = null;
    target.tvTotalServices = null;
    target.tvTax = null;
    target.tvCommission = null;
    target.tvRestBalance = null;
    target.tvCashToPay = null;
    target.tvPaid = null;
    target.btnPay = null;

    // Removes the listener so the button no longer refers to the cleared holder.
    payButtonView.setOnClickListener(null);
    payButtonView = null;
  }
}
