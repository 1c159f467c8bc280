/*
 * Connects LoginFragment's annotated fields and click handler to the inflated layout. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it to
 * the target. It wraps the three clickable views in debouncing listeners that call onViewClicked
 * with the tapped view. unbind reverses this by nulling the fields and removing the listeners, and
 * it may run only once.
 */
package com.cyrilio.mutakamil.ui.fragments.auth;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the target fields are
   * cleared.
   */
  private View view7f0a03af;

  private View view7f0a00aa;

  private View view7f0a00a7;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type. The
    // quoted text names the field in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.etEmailOrPhone = Utils.findRequiredViewAsType(source, R.id.et_emailOrPhone, "field 'etEmailOrPhone'", EditText.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'tilPassword'", TextInputLayout.class);
    target.cbxRememberMe = Utils.findRequiredViewAsType(source, R.id.cbx_rememberMe, "field 'cbxRememberMe'", CheckBox.class);
    View view;
    // For views with a click handler, the view is found first and cast separately, so one
    // reference both fills the field and takes the listener.
    view = Utils.findRequiredView(source, R.id.tv_forgetPassword, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forgetPassword, "field 'tvForgetPassword'", TextView.class);
    view7f0a03af = view;
    // DebouncingOnClickListener ignores clicks that follow too closely after one it handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view7f0a00aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_createAccount, "field 'btnCreateAccount' and method 'onViewClicked'");
    target.btnCreateAccount = Utils.castView(view, R.id.btn_createAccount, "field 'btnCreateAccount'", LinearLayout.class);
    view7f0a00a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tilPasswordInput = Utils.findRequiredViewAsType(source, R.id.til_passwordInput, "field 'tilPasswordInput'", TextInputEditText.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    target.socialLoading = Utils.findRequiredViewAsType(source, R.id.fr_social_loading, "field 'socialLoading'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.etEmailOrPhone = null;
    target.linearLayout = null;
    target.tilPassword = null;
    target.cbxRememberMe = null;
    target.tvForgetPassword = null;
    target.btnLogin = null;
    target.btnCreateAccount = null;
    target.tilPasswordInput = null;
    target.linearLayout2 = null;
    target.socialLoading = null;

    // The listeners capture the target fragment, so removing them drops that reference along with
    // the fields.
    view7f0a03af.setOnClickListener(null);
    view7f0a03af = null;
    view7f0a00aa.setOnClickListener(null);
    view7f0a00aa = null;
    view7f0a00a7.setOnClickListener(null);
    view7f0a00a7 = null;
  }
}
