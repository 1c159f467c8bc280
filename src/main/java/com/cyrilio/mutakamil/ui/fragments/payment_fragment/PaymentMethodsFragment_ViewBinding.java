/*
 * Wires the electronic-payment and pay-on-delivery rows of a PaymentMethodsFragment view to its
 * onViewClicked method and keeps both views, so unbind can detach their listeners and drop the
 * fragment reference.
 */
package com.cyrilio.mutakamil.ui.fragments.payment_fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class PaymentMethodsFragment_ViewBinding implements Unbinder {
  private PaymentMethodsFragment target;

  private View electronicPaymentView;

  private View payOnDeliveryView;

  public PaymentMethodsFragment_ViewBinding(final PaymentMethodsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the text names the binding in
    // that error.
    view = Utils.findRequiredView(source, R.id.ll_electronicPayment, "method 'onViewClicked'");
    electronicPaymentView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payOnDelivery, "method 'onViewClicked'");
    payOnDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Removing the listeners stops the views from keeping the fragment alive.
    electronicPaymentView.setOnClickListener(null);
    electronicPaymentView = null;
    payOnDeliveryView.setOnClickListener(null);
    payOnDeliveryView = null;
  }
}
