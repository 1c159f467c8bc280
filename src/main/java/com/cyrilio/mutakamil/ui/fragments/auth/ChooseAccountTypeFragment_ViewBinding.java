/*
 * Attaches debounced click listeners to the client and service provider images. Both send the
 * click to the target's onViewClicked, which gets the tapped view to tell the two apart. The views
 * are kept only so unbind can remove their listeners.
 */
package com.cyrilio.mutakamil.ui.fragments.auth;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class ChooseAccountTypeFragment_ViewBinding implements Unbinder {
  private ChooseAccountTypeFragment target;

  private View ivClientView;

  private View ivServiceProviderView;

  public ChooseAccountTypeFragment_ViewBinding(final ChooseAccountTypeFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_client, "method 'onViewClicked'");
    ivClientView = view;
    // DebouncingOnClickListener ignores extra clicks that arrive in quick succession, so one tap
    // results in a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_serviceProvider, "method 'onViewClicked'");
    ivServiceProviderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled on the first call, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops any later click from calling into the fragment after unbind.
    ivClientView.setOnClickListener(null);
    ivClientView = null;
    ivServiceProviderView.setOnClickListener(null);
    ivServiceProviderView = null;
  }
}
