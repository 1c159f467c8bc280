/*
 * Fills and later clears the view fields of a NewOrderHolder. The constructor looks up each
 * resource id beneath the source view, checks the view's class, and stores it in the matching
 * holder field. unbind then drops those references. Between the two calls the binding keeps the
 * holder in target, and unbind may succeed only once per instance. If any id is absent from the
 * row layout, or its view has a different class, Utils.findRequiredViewAsType fails while the
 * holder is being built. The quoted field name becomes part of that error message.
 */
package com.cyrilio.mutakamil.adapters.orders_provider;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class NewOrderHolder_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and set to null by unbind; a null value marks bindings already
   * cleared.
   */
  private NewOrderHolder target;

  /**
   * Every lookup is required, so adding, renaming or removing a view field means changing the
   * holder, this constructor, unbind and the row layout together, or binding fails at run time.
   */
  public NewOrderHolder_ViewBinding(NewOrderHolder target, View source) {
    this.target = target;

    // The last argument only gives the field name for the error message; the class argument makes
    // the lookup fail when the view is not a TextView.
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
    target.btnConfirmOrder = Utils.findRequiredViewAsType(source, R.id.btnConfirmOrder, "field 'btnConfirmOrder'", Button.class);
    target.btnRefuse = Utils.findRequiredViewAsType(source, R.id.btnRefuse, "field 'btnRefuse'", Button.class);
    target.btnNewDate = Utils.findRequiredViewAsType(source, R.id.btnNewDate, "field 'btnNewDate'", Button.class);
    target.paidCashLinear = Utils.findRequiredViewAsType(source, R.id.paidCashLinear, "field 'paidCashLinear'", LinearLayout.class);
    target.addsLinear = Utils.findRequiredViewAsType(source, R.id.addsLinear, "field 'addsLinear'", LinearLayout.class);
    target.li_total = Utils.findRequiredViewAsType(source, R.id.li_total, "field 'li_total'", LinearLayout.class);
    // Lookup order has no effect on the result because each id is found independently under the
    // same source view.
    target.li_total_service = Utils.findRequiredViewAsType(source, R.id.li_total_service, "field 'li_total_service'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before touching the fields means a second call sees null and throws
    // instead of nulling an already cleared holder again.
    NewOrderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null releases the holder's references to the row's views, so they are
    // not kept reachable through it; any later use of these fields gives NullPointerException.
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
    target.btnConfirmOrder = null;
    target.btnRefuse = null;
    target.btnNewDate = null;
    target.paidCashLinear = null;
    target.addsLinear = null;
    target.li_total = null;
    target.li_total_service = null;
  }
}
