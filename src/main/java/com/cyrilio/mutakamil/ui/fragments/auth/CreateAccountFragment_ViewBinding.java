/*
 * Connects a CreateAccountFragment to its inflated layout: the constructor finds each view by id,
 * checks its type and stores it in the matching fragment field. The terms text and the create
 * button also get debouncing click listeners that forward to onViewClicked. Both views are kept
 * here so unbind() can detach them later. unbind() may run only once: it nulls every field it set
 * and removes the two listeners, and a second call throws IllegalStateException.
 */
package com.cyrilio.mutakamil.ui.fragments.auth;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class CreateAccountFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(), so it also serves as the flag that tells
   * whether bindings are still active.
   */
  private CreateAccountFragment target;

  /**
   * Kept only so unbind() can remove the click listener from the terms text.
   */
  private View tvTermsView;

  /**
   * Kept only so unbind() can remove the click listener from the create button.
   */
  private View btnCreateView;

  @UiThread
  public CreateAccountFragment_ViewBinding(final CreateAccountFragment target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, the lookup fails with an exception whose
    // message includes the quoted field description.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phoneNumber, "field 'etPhoneNumber'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.pbCities = Utils.findRequiredViewAsType(source, R.id.pb_cities, "field 'pbCities'", ProgressBar.class);
    target.spinnerCities = Utils.findRequiredViewAsType(source, R.id.spinner_cities, "field 'spinnerCities'", Spinner.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'tilPassword'", TextInputLayout.class);
    target.tilConfirmPassword = Utils.findRequiredViewAsType(source, R.id.til_confirmPassword, "field 'tilConfirmPassword'", TextInputLayout.class);
    target.checkBoxCreateAccountTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.checkBox_createAccount_termsAndConditions, "field 'checkBoxCreateAccountTermsAndConditions'", CheckBox.class);
    View view;
    // Looked up as a plain View because it is both a field and a click target, and the description
    // names both uses.
    view = Utils.findRequiredView(source, R.id.tv_createAccount_termsAndConditions, "field 'tvCreateAccountTermsAndConditions' and method 'onViewClicked'");
    target.tvCreateAccountTermsAndConditions = Utils.castView(view, R.id.tv_createAccount_termsAndConditions, "field 'tvCreateAccountTermsAndConditions'", TextView.class);
    tvTermsView = view;
    // The debouncing listener drops extra clicks until the current one has been handled, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onViewClicked'");
    target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", Button.class);
    btnCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPw = Utils.findRequiredViewAsType(source, R.id.etPw, "field 'etPw'", TextInputEditText.class);
    target.etPw2 = Utils.findRequiredViewAsType(source, R.id.etPw2, "field 'etPw2'", TextInputEditText.class);
    target.loadingFrame = Utils.findRequiredViewAsType(source, R.id.loadingFrame, "field 'loadingFrame'", FrameLayout.class);
    target.pbArea = Utils.findRequiredViewAsType(source, R.id.pb_area, "field 'pbArea'", ProgressBar.class);
    target.spinnerAreas = Utils.findRequiredViewAsType(source, R.id.spinner_areas, "field 'spinnerAreas'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateAccountFragment target = this.target;
    // Guards against a second unbind(), which would otherwise dereference the already cleared
    // listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etPhoneNumber = null;
    target.etEmail = null;
    target.pbCities = null;
    target.spinnerCities = null;
    target.etAddress = null;
    target.tilPassword = null;
    target.tilConfirmPassword = null;
    target.checkBoxCreateAccountTermsAndConditions = null;
    target.tvCreateAccountTermsAndConditions = null;
    target.btnCreate = null;
    target.etPw = null;
    target.etPw2 = null;
    target.loadingFrame = null;
    target.pbArea = null;
    target.spinnerAreas = null;

    // Removing the listeners drops the views' references back to the fragment, so the views no
    // longer reach it after unbinding.
    tvTermsView.setOnClickListener(null);
    tvTermsView = null;
    btnCreateView.setOnClickListener(null);
    btnCreateView = null;
  }
}
