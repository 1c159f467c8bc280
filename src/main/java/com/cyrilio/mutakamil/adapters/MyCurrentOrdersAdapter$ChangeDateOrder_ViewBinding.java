/*
 * Finds the eighteen views of a ChangeDateOrder row by resource id and stores each one in the
 * matching holder field, and unbind clears those fields again. The constructor does every lookup
 * before returning, so the holder's fields are filled before the adapter binds any data to the
 * row. unbind may run only once per instance, because it nulls the target and a second call then
 * throws.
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

public class MyCurrentOrdersAdapter$ChangeDateOrder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private MyCurrentOrdersAdapter.ChangeDateOrder target;

  /**
   * The holder's fields are package-private, so this class, in the same package, can assign them
   * directly. Every id listed below must exist in the row layout.
   */
  public MyCurrentOrdersAdapter$ChangeDateOrder_ViewBinding(MyCurrentOrdersAdapter.ChangeDateOrder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given widget class. If the
    // view is missing or of another class, it throws an exception whose message includes the
    // quoted field text.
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
    // These two buttons receive the cancel and suggest-another-time listeners in the adapter's
    // CHANGE_DATE branch.
    target.btnCancelOrder = Utils.findRequiredViewAsType(source, R.id.btnCancelOrder, "field 'btnCancelOrder'", Button.class);
    target.btnAnotherTimeSuggestion = Utils.findRequiredViewAsType(source, R.id.btnAnotherTimeSuggestion, "field 'btnAnotherTimeSuggestion'", Button.class);
    target.addsLinear = Utils.findRequiredViewAsType(source, R.id.addsLinear, "field 'addsLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the assignments below can
    // still reach the holder.
    MyCurrentOrdersAdapter.ChangeDateOrder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binding as used up, so any later unbind fails at the
    // check above.
    this.target = null;

    // Dropping every view reference lets the row's views be freed even while the holder object
    // stays reachable. Any later read of these fields by the holder gets null.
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
    target.btnCancelOrder = null;
    target.btnAnotherTimeSuggestion = null;
    target.addsLinear = null;
  }
}
