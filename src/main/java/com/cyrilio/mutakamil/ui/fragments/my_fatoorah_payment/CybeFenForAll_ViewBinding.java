/*
 * Wires a CybeFenForAll's views from a source view in the constructor and undoes that wiring in
 * unbind, so calls go constructor first, then unbind once. Each view is looked up by id and cast
 * to its field's type, and a missing id fails at once, naming the field. The button's view is also
 * kept here so unbind can detach its listener.
 */
package com.cyrilio.mutakamil.ui.fragments.my_fatoorah_payment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

/**
 * Binds the payment methods list and the continue button, whose taps go to onViewClicked.
 */
public class CybeFenForAll_ViewBinding implements Unbinder {
  private CybeFenForAll target;

  private View btnContinueView;

  public CybeFenForAll_ViewBinding(final CybeFenForAll target, View source) {
    this.target = target;

    View view;
    target.rvPaymentMethods = Utils.findRequiredViewAsType(source, R.id.rvPaymentMethods, "field 'rvPaymentMethods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'onViewClicked'");
    target.btnContinue = Utils.castView(view, R.id.btnContinue, "field 'btnContinue'", Button.class);
    btnContinueView = view;
    // DebouncingOnClickListener ignores taps that follow the first in quick succession, so a fast
    // double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CybeFenForAll target = this.target;
    // A second unbind throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPaymentMethods = null;
    target.btnContinue = null;

    // The listener captures target, so clearing it drops the view's reference to the unbound
    // target.
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
