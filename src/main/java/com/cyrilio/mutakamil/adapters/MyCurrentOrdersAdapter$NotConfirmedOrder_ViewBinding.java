/*
 * Finds the nineteen views of a NotConfirmedOrder row by resource id and assigns them to the
 * holder's fields, and unbind nulls them again. The adapter uses this row for the initial and
 * bank_admin_agree statuses and for any status it does not name. Both totals containers and the
 * added-value container come from here, and the adapter toggles their visibility on each bind. The
 * constructor must complete before the holder's fields are used, and unbind may run only once.
 */
package com.cyrilio.mutakamil.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class MyCurrentOrdersAdapter$NotConfirmedOrder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views. It is set to null by unbind, which marks this binding as used up.
   */
  private MyCurrentOrdersAdapter.NotConfirmedOrder target;

  /**
   * Every id below must exist in the layout passed as source. A missing view or one of the wrong
   * class throws an exception that cites the quoted field.
   */
  public MyCurrentOrdersAdapter$NotConfirmedOrder_ViewBinding(MyCurrentOrdersAdapter.NotConfirmedOrder target,
      View source) {
    this.target = target;

    // Each lookup assigns directly into the holder's package-private field. Its order matches the
    // holder's declaration order only loosely, and the order does not affect the result.
    target.statusImage = Utils.findRequiredViewAsType(source, R.id.statusImage, "field 'statusImage'", ImageView.class);
    // The two totals containers are hidden together when the reservation total is exactly "0.00".
    target.li_total_service = Utils.findRequiredViewAsType(source, R.id.li_total_service, "field 'li_total_service'", LinearLayout.class);
    target.li_total = Utils.findRequiredViewAsType(source, R.id.li_total, "field 'li_total'", LinearLayout.class);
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
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    // btnCancel gets its listener at bind time, which passes the row's current position and the
    // reservation id to cancelOrder.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.addsLinear = Utils.findRequiredViewAsType(source, R.id.addsLinear, "field 'addsLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first, so the holder can still be reached after the field is
    // cleared.
    MyCurrentOrdersAdapter.NotConfirmedOrder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the views makes a repeated unbind throw at the check above.
    this.target = null;

    // Releasing every view lets the row layout be freed while the holder itself may still be
    // referenced. These fields read as null after unbind.
    target.statusImage = null;
    target.li_total_service = null;
    target.li_total = null;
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
    target.tvOrderNo = null;
    target.btnCancel = null;
    target.addsLinear = null;
  }
}
