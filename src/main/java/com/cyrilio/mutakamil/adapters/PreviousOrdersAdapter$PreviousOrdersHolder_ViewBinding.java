/*
 * Connects the nineteen views of a previous-order row to the matching fields of a
 * PreviousOrdersHolder, then releases them on unbind. These are two buttons, an image, a linear
 * layout and fifteen text views. All lookups happen once in the constructor, starting from the
 * row's root view. unbind runs at most once and leaves every one of those fields null.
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

public class PreviousOrdersAdapter$PreviousOrdersHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind relies on its null state to reject repeated
   * calls.
   */
  private PreviousOrdersAdapter.PreviousOrdersHolder target;

  public PreviousOrdersAdapter$PreviousOrdersHolder_ViewBinding(
      PreviousOrdersAdapter.PreviousOrdersHolder target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is not found under
    // source or the view cannot be cast to the field's class. So the row layout must define all
    // nineteen ids with compatible view classes, including ids the adapter never writes to.
    // Dropping one from the layout makes binding fail for every row, not just for that field.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.btnShowProviders = Utils.findRequiredViewAsType(source, R.id.btnShowProviders, "field 'btnShowProviders'", Button.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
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
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.textOrderNo = Utils.findRequiredViewAsType(source, R.id.textOrderNo, "field 'textOrderNo'", TextView.class);
  }

  @Override
  public void unbind() {
    PreviousOrdersAdapter.PreviousOrdersHolder target = this.target;
    // Copying target into a local before nulling the field lets the clearing below proceed, while
    // any repeat call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields cleared here match the ones set in the constructor one for one. A field added to
    // only one of the two lists would either keep a view reference after unbind or never be set.
    target.btnCancel = null;
    target.btnShowProviders = null;
    target.tv_count = null;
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
    target.tvOrderNo = null;
    target.textOrderNo = null;
  }
}
