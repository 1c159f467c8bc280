/*
 * Finds the sixteen views of a RefusedOrder row by resource id and stores them in the holder, and
 * unbind clears them again. This row type has no status image. Its only button is
 * btnCancelRequest, which the adapter wires to show the cancel reason. The constructor fills every
 * field before returning, and unbind is allowed only once.
 */
package com.cyrilio.mutakamil.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class MyCurrentOrdersAdapter$RefusedOrder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind nulls this field, and that is what detects a second unbind.
   */
  private MyCurrentOrdersAdapter.RefusedOrder target;

  /**
   * The refused row layout must contain every id below. A missing view or a view of the wrong
   * class throws an exception that includes the quoted field text.
   */
  public MyCurrentOrdersAdapter$RefusedOrder_ViewBinding(MyCurrentOrdersAdapter.RefusedOrder target,
      View source) {
    this.target = target;

    // Each call looks the id up under source, casts it to the given class, and assigns it into the
    // holder's package-private field.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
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
    // The adapter attaches the show-reason listener to this button on every bind.
    target.btnCancelRequest = Utils.findRequiredViewAsType(source, R.id.btnCancelRequest, "field 'btnCancelRequest'", Button.class);
    target.addsLinear = Utils.findRequiredViewAsType(source, R.id.addsLinear, "field 'addsLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is held locally so the nulling below still reaches the holder after the field is
    // cleared.
    MyCurrentOrdersAdapter.RefusedOrder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field first makes any later unbind fail at the check above.
    this.target = null;

    // With the references dropped, the row's views can be freed even if the holder remains
    // reachable.
    target.tvOrderNo = null;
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
    target.btnCancelRequest = null;
    target.addsLinear = null;
  }
}
