/*
 * Finds the twenty-seven views of a ConfirmedOrder row by resource id and stores them in the
 * holder's fields, and unbind nulls them all again. This is the largest of the four row bindings.
 * Besides the shared order details, it covers the call, chat, tracking, payment and rating
 * containers and the refuse button, which the adapter shows or hides depending on the status. The
 * ConfirmedOrder constructor relies on these fields being set as soon as binding returns, because
 * it attaches a listener to linearChat right afterwards. unbind is allowed once per instance, and
 * a second call throws.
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

public class MyCurrentOrdersAdapter$ConfirmedOrder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind nulls this field, which is how a repeated unbind is detected.
   */
  private MyCurrentOrdersAdapter.ConfirmedOrder target;

  /**
   * Every id looked up below must exist in row_my_order_confirmed or whichever layout is passed
   * in. A missing id or a view of the wrong class throws an exception naming the quoted field.
   */
  public MyCurrentOrdersAdapter$ConfirmedOrder_ViewBinding(MyCurrentOrdersAdapter.ConfirmedOrder target,
      View source) {
    this.target = target;

    // Each call searches source for the id, casts the view to the requested class, and stores it
    // straight into the holder's package-private field.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    // linearcall receives a listener that calls the provider's phone number. It is hidden while
    // the order is waiting for payment.
    target.linearcall = Utils.findRequiredViewAsType(source, R.id.linearcall, "field 'linearcall'", LinearLayout.class);
    target.li_total = Utils.findRequiredViewAsType(source, R.id.li_total, "field 'li_total'", LinearLayout.class);
    target.li_total_service = Utils.findRequiredViewAsType(source, R.id.li_total_service, "field 'li_total_service'", LinearLayout.class);
    // The refuse button is shown only for waiting_for_payment orders that the client has not yet
    // ended.
    target.btnRefuse = Utils.findRequiredViewAsType(source, R.id.btnRefuse, "field 'btnRefuse'", Button.class);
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
    target.linearTraceProvider = Utils.findRequiredViewAsType(source, R.id.linearTraceProvider, "field 'linearTraceProvider'", LinearLayout.class);
    target.linearEPayment = Utils.findRequiredViewAsType(source, R.id.linearEPayment, "field 'linearEPayment'", LinearLayout.class);
    // linearChat must be assigned here, because the ConfirmedOrder constructor calls
    // setOnClickListener on it right after binding. If it were not assigned, that call would
    // throw.
    target.linearChat = Utils.findRequiredViewAsType(source, R.id.linearChat, "field 'linearChat'", LinearLayout.class);
    target.linearBankTransaction = Utils.findRequiredViewAsType(source, R.id.linearBankTransaction, "field 'linearBankTransaction'", LinearLayout.class);
    target.linearPayAndRate = Utils.findRequiredViewAsType(source, R.id.linearPayAndRate, "field 'linearPayAndRate'", LinearLayout.class);
    target.linearDoneAndRate = Utils.findRequiredViewAsType(source, R.id.linearDoneAndRate, "field 'linearDoneAndRate'", LinearLayout.class);
    // btnCancel is looked up even though the adapter always hides it on confirmed rows, so the
    // layout still has to contain this id.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.addsLinear = Utils.findRequiredViewAsType(source, R.id.addsLinear, "field 'addsLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local so that the assignments below still reach the holder after the
    // field is cleared.
    MyCurrentOrdersAdapter.ConfirmedOrder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field before clearing the views makes any second unbind fail at the check above.
    this.target = null;

    // Releasing all view references lets the inflated row be freed independently of the holder.
    // Reading these fields after unbind gives null.
    target.tvOrderNo = null;
    target.linearcall = null;
    target.li_total = null;
    target.li_total_service = null;
    target.btnRefuse = null;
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
    target.linearTraceProvider = null;
    target.linearEPayment = null;
    target.linearChat = null;
    target.linearBankTransaction = null;
    target.linearPayAndRate = null;
    target.linearDoneAndRate = null;
    target.btnCancel = null;
    target.addsLinear = null;
  }
}
