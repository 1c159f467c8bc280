/*
 * Typed view holder for the fragment_choose_type_provider_home layout, exposing the same ten views
 * under the same names as FragmentChooseTypeProviderBinding but bound to a different layout id.
 * Its static inflate and bind helpers hand that id and a binding component to ViewDataBinding,
 * which creates the concrete subclass and returns it as this type. The overloads without a
 * component add DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, so
 * every path meets at inflateInternal or bind.
 */
package com.cyrilio.mutakamil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrilio.mutakamil.R;

/**
 * Shares no type with FragmentChooseTypeProviderBinding, so code written for one cannot take the
 * other even though their fields match name for name.
 */
public abstract class FragmentChooseTypeProviderHomeBinding extends ViewDataBinding {
  /**
   * The fields are final and non-null, fixed by the constructor to views of one inflated tree.
   */
  @NonNull
  public final CheckBox boxCompany;

  @NonNull
  public final CheckBox boxEstablishment;

  @NonNull
  public final CheckBox boxPerson;

  @NonNull
  public final Button btnChoose;

  @NonNull
  public final LinearLayout liCompany;

  @NonNull
  public final LinearLayout liPerson;

  @NonNull
  public final LinearLayout liStablishment;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvStablishment;

  /**
   * The parameters are in alphabetical order by field name; the subclass must cast its array slots
   * in this same order, and a mix-up between same-typed views would compile without error.
   */
  protected FragmentChooseTypeProviderHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox boxCompany, CheckBox boxEstablishment, CheckBox boxPerson,
      Button btnChoose, LinearLayout liCompany, LinearLayout liPerson, LinearLayout liStablishment,
      TextView tvCompany, TextView tvPerson, TextView tvStablishment) {
    // Runs before the fields are assigned, so the superclass constructor must not reach these
    // views.
    super(_bindingComponent, _root, _localFieldCount);
    this.boxCompany = boxCompany;
    this.boxEstablishment = boxEstablishment;
    this.boxPerson = boxPerson;
    this.btnChoose = btnChoose;
    this.liCompany = liCompany;
    this.liPerson = liPerson;
    this.liStablishment = liStablishment;
    this.tvCompany = tvCompany;
    this.tvPerson = tvPerson;
    this.tvStablishment = tvStablishment;
  }

  /**
   * If root is non-null and attachToRoot is true, the inflated view is added to root; if false,
   * root only supplies layout parameters.
   */
  @NonNull
  public static FragmentChooseTypeProviderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_choose_type_provider_home, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentChooseTypeProviderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses R.layout.fragment_choose_type_provider_home; passing the non-home layout here would
    // make the cast in inflateInternal fail at run time.
    return ViewDataBinding.<FragmentChooseTypeProviderHomeBinding>inflateInternal(inflater, R.layout.fragment_choose_type_provider_home, root, attachToRoot, component);
  }

  /**
   * The view comes out unparented, so it has no container layout parameters until it is added to
   * one.
   */
  @NonNull
  public static FragmentChooseTypeProviderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_choose_type_provider_home, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentChooseTypeProviderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument variant with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentChooseTypeProviderHomeBinding>inflateInternal(inflater, R.layout.fragment_choose_type_provider_home, null, false, component);
  }

  /**
   * Expects the root view of an already inflated fragment_choose_type_provider_home layout.
   */
  @NonNull
  public static FragmentChooseTypeProviderHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static FragmentChooseTypeProviderHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The returned binding is cast on the assumption that it was built for this layout id.
    return (FragmentChooseTypeProviderHomeBinding)bind(component, view, R.layout.fragment_choose_type_provider_home);
  }
}
