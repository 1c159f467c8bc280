/*
 * Connects a ConfirmedOrderHolder to the views inside its row and can later release them.
 * ButterKnife.bind calls the constructor, which finds each view by id under source, checks its
 * type and writes it into the matching holder field. unbind does the reverse and may run only
 * once: it drops the link to the holder and sets every field back to null. The field list here
 * must match the holder's annotated fields, or the holder keeps stale or unset references.
 */
package com.cyrilio.mutakamil.adapters.orders_provider;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class ConfirmedOrderHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs. unbind treats null here as the sign that the
   * bindings were already cleared.
   */
  private ConfirmedOrderHolder target;

  /**
   * source is the row view given to ButterKnife.bind. Lookups search only it and its descendants,
   * so a view outside the row cannot be bound.
   */
  public ConfirmedOrderHolder_ViewBinding(ConfirmedOrderHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is not found or the view
    // cannot be cast to the given class. The quoted text names the field in that message, so a row
    // without tvOrderNo fails with a message mentioning field 'tvOrderNo'.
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
    target.linearClientLocation = Utils.findRequiredViewAsType(source, R.id.linearClientLocation, "field 'linearClientLocation'", LinearLayout.class);
    // The guideline is bound here, not in the order the holder declares its fields. Each lookup is
    // independent, so order has no effect on the result, but a failure reports the first missing
    // view in this sequence.
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", Guideline.class);
    target.linearChat = Utils.findRequiredViewAsType(source, R.id.linearChat, "field 'linearChat'", LinearLayout.class);
    // Looked up as Button, so the view with this id must be a Button or a subclass. A plain
    // TextView with the same id would fail the cast check and throw.
    target.btnReceiveAndFinish = Utils.findRequiredViewAsType(source, R.id.btnReceiveAndFinish, "field 'btnReceiveAndFinish'", Button.class);
    target.paidCashLinear = Utils.findRequiredViewAsType(source, R.id.paidCashLinear, "field 'paidCashLinear'", LinearLayout.class);
    target.addsLinear = Utils.findRequiredViewAsType(source, R.id.addsLinear, "field 'addsLinear'", LinearLayout.class);
    target.btn_add_new_service = Utils.findRequiredViewAsType(source, R.id.btn_add_new_service, "field 'btn_add_new_service'", Button.class);
    target.btn_done_and_send_cost = Utils.findRequiredViewAsType(source, R.id.btn_done_and_send_cost, "field 'btn_done_and_send_cost'", Button.class);
    target.li_extra_service = Utils.findRequiredViewAsType(source, R.id.li_extra_service, "field 'li_extra_service'", LinearLayout.class);
    // The nested list is bound like any other view. Its adapter, layout manager and items are left
    // untouched.
    target.rv_extra_service = Utils.findRequiredViewAsType(source, R.id.rv_extra_service, "field 'rv_extra_service'", RecyclerView.class);
    target.tv_total_extra_service = Utils.findRequiredViewAsType(source, R.id.tv_total_extra_service, "field 'tv_total_extra_service'", TextView.class);
    target.tv_payment_type_extra_service = Utils.findRequiredViewAsType(source, R.id.tv_payment_type_extra_service, "field 'tv_payment_type_extra_service'", TextView.class);
    // The field name and the id differ in spelling here (liTotal vs li_total). Renaming either
    // side means changing both this line and the holder's annotation.
    target.liTotal = Utils.findRequiredViewAsType(source, R.id.li_total, "field 'liTotal'", LinearLayout.class);
    target.liTotalService = Utils.findRequiredViewAsType(source, R.id.li_total_service, "field 'liTotalService'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConfirmedOrderHolder target = this.target;
    // A second call throws instead of returning quietly, so a double release shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind on this instance hit the
    // check above.
    this.target = null;

    // From here on the holder keeps no view references. Any later use of its fields throws
    // NullPointerException until the holder is bound again.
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
    target.linearClientLocation = null;
    target.guideline = null;
    target.linearChat = null;
    target.btnReceiveAndFinish = null;
    target.paidCashLinear = null;
    target.addsLinear = null;
    target.btn_add_new_service = null;
    target.btn_done_and_send_cost = null;
    target.li_extra_service = null;
    target.rv_extra_service = null;
    target.tv_total_extra_service = null;
    target.tv_payment_type_extra_service = null;
    target.liTotal = null;
    target.liTotalService = null;
  }
}
