/*
 * Attaches ResetPasswordFragment's four annotated views and routes confirm-button clicks, through
 * a debouncing listener, to onConfirmClicked. unbind clears the fields and the listener, and it
 * throws if run a second time.
 */
package com.cyrilio.mutakamil.ui.fragments.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;
import com.google.android.material.textfield.TextInputLayout;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
  private ResetPasswordFragment target;

  /**
   * Kept so unbind can detach the confirm button's listener after the fields are cleared.
   */
  private View view7f0a00a5;

  public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has a different type.
    target.etConfirmationCode = Utils.findRequiredViewAsType(source, R.id.et_confirmationCode, "field 'etConfirmationCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onConfirmClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view7f0a00a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onConfirmClicked takes no view, so the click is forwarded without p0.
        target.onConfirmClicked();
      }
    });
    target.tilNewPassword = Utils.findRequiredViewAsType(source, R.id.til_newPassword, "field 'tilNewPassword'", TextInputLayout.class);
    target.tilConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.til_confirmNewPassword, "field 'tilConfirmNewPassword'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    ResetPasswordFragment target = this.target;
    // target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etConfirmationCode = null;
    target.btnConfirm = null;
    target.tilNewPassword = null;
    target.tilConfirmNewPassword = null;

    view7f0a00a5.setOnClickListener(null);
    view7f0a00a5 = null;
  }
}
