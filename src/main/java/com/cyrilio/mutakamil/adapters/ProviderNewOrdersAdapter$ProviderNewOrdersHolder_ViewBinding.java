/*
 * Fills every view field of a ProviderNewOrdersAdapter.ProviderNewOrdersHolder from a row view,
 * and clears them again in unbind. The constructor finds each field by its layout id on the given
 * source view. unbind then nulls the same fields and drops the held target. When a view field is
 * added to or removed from the holder, both lists must change together. unbind may be called only
 * once per instance.
 */
package com.cyrilio.mutakamil.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class ProviderNewOrdersAdapter$ProviderNewOrdersHolder_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the holder. The first unbind sets it to null, which is what
   * makes a second call fail.
   */
  private ProviderNewOrdersAdapter.ProviderNewOrdersHolder target;

  public ProviderNewOrdersAdapter$ProviderNewOrdersHolder_ViewBinding(
      ProviderNewOrdersAdapter.ProviderNewOrdersHolder target, View source) {
    this.target = target;

    // Each lookup is required. If the row layout lacks one of these ids, or holds a view of
    // another type under it, the whole binding fails at construction instead of leaving a null
    // field.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.statusImage = Utils.findRequiredViewAsType(source, R.id.statusImage, "field 'statusImage'", ImageView.class);
    target.tvConfirmed = Utils.findRequiredViewAsType(source, R.id.tvConfirmed, "field 'tvConfirmed'", TextView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tvServiceName, "field 'tvServiceName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvServiceProviderName = Utils.findRequiredViewAsType(source, R.id.tvServiceProviderName, "field 'tvServiceProviderName'", TextView.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tvPaymentType, "field 'tvPaymentType'", TextView.class);
    target.tvOnDeliverAdds = Utils.findRequiredViewAsType(source, R.id.tvOnDeliverAdds, "field 'tvOnDeliverAdds'", TextView.class);
    target.onDeliverLayout = Utils.findRequiredViewAsType(source, R.id.onDeliverLayout, "field 'onDeliverLayout'", LinearLayout.class);
    target.btnApplyToOrder = Utils.findRequiredViewAsType(source, R.id.btnApplyToOrder, "field 'btnApplyToOrder'", Button.class);
    target.btnNewDate = Utils.findRequiredViewAsType(source, R.id.btnNewDate, "field 'btnNewDate'", Button.class);
    target.progg = Utils.findRequiredViewAsType(source, R.id.progg, "field 'progg'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ProviderNewOrdersAdapter.ProviderNewOrdersHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated unbind hits the check above and
    // throws instead of nulling the fields again.
    this.target = null;

    target.tvOrderNo = null;
    target.statusImage = null;
    target.tvConfirmed = null;
    target.tvServiceName = null;
    target.tvAddress = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvServiceProviderName = null;
    target.tvPaymentType = null;
    target.tvOnDeliverAdds = null;
    target.onDeliverLayout = null;
    target.btnApplyToOrder = null;
    target.btnNewDate = null;
    target.progg = null;
  }
}
