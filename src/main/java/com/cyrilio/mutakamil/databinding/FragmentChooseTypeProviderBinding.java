/*
 * Gives typed, direct access to the views of the fragment_choose_type_provider layout: three
 * CheckBoxes, three LinearLayouts, three TextViews and one Button. The static inflate and bind
 * methods pass this layout id and a binding component to ViewDataBinding, which builds the
 * concrete subclass and returns it cast to this type. Each short overload fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, so both paths end in
 * the same ViewDataBinding call. The view fields are assigned once in the constructor and never
 * change afterwards.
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
 * Abstract: FragmentChooseTypeProviderBindingImpl supplies the dirty-flag handling, while callers
 * keep references of this type.
 */
public abstract class FragmentChooseTypeProviderBinding extends ViewDataBinding {
  /**
   * Every field is final and set once, so a binding stays tied to the single view tree it was
   * built from.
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
   * The subclass passes views in exactly this parameter order; swapping two arguments of the same
   * type, such as two CheckBoxes, would still compile but wire each field to the wrong view.
   */
  protected FragmentChooseTypeProviderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox boxCompany, CheckBox boxEstablishment, CheckBox boxPerson,
      Button btnChoose, LinearLayout liCompany, LinearLayout liPerson, LinearLayout liStablishment,
      TextView tvCompany, TextView tvPerson, TextView tvStablishment) {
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
   * With attachToRoot true and a non-null root, LayoutInflater adds the new view to root; with
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentChooseTypeProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_choose_type_provider, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentChooseTypeProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseTypeProviderBinding>inflateInternal(inflater, R.layout.fragment_choose_type_provider, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters until the caller adds it
   * to a container.
   */
  @NonNull
  public static FragmentChooseTypeProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_choose_type_provider, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentChooseTypeProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseTypeProviderBinding>inflateInternal(inflater, R.layout.fragment_choose_type_provider, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_choose_type_provider layout, because the
   * lookup is keyed by this layout id.
   */
  @NonNull
  public static FragmentChooseTypeProviderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static FragmentChooseTypeProviderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only because the binding is requested for this class's own layout id.
    return (FragmentChooseTypeProviderBinding)bind(component, view, R.layout.fragment_choose_type_provider);
  }
}
