/*
 * Binds the eight views of a wallet transaction row to the holder's fields and clears them on
 * unbind: five text views, two buttons and the layout that holds the buttons. The constructor
 * fails if a view is missing or has the wrong class.
 */
package com.cyrilio.mutakamil.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class WalletDataAdapter$WalletDataHolder_ViewBinding implements Unbinder {
  private WalletDataAdapter.WalletDataHolder target;

  public WalletDataAdapter$WalletDataHolder_ViewBinding(WalletDataAdapter.WalletDataHolder target,
      View source) {
    this.target = target;

    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
    target.tvCashToPay = Utils.findRequiredViewAsType(source, R.id.tvCashToPay, "field 'tvCashToPay'", TextView.class);
    target.tvPaidCash = Utils.findRequiredViewAsType(source, R.id.tvPaidCash, "field 'tvPaidCash'", TextView.class);
    target.tvRestCash = Utils.findRequiredViewAsType(source, R.id.tvRestCash, "field 'tvRestCash'", TextView.class);
    target.btnRefund = Utils.findRequiredViewAsType(source, R.id.btnRefund, "field 'btnRefund'", Button.class);
    target.btnConvertToPoints = Utils.findRequiredViewAsType(source, R.id.btnConvertToPoints, "field 'btnConvertToPoints'", Button.class);
    // The container is looked up as a LinearLayout, so the layout must declare btnLinear with that
    // type.
    target.btnLinear = Utils.findRequiredViewAsType(source, R.id.btnLinear, "field 'btnLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WalletDataAdapter.WalletDataHolder target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNo = null;
    target.tvOrderStatus = null;
    target.tvCashToPay = null;
    target.tvPaidCash = null;
    target.tvRestCash = null;
    target.btnRefund = null;
    target.btnConvertToPoints = null;
    target.btnLinear = null;
  }
}
