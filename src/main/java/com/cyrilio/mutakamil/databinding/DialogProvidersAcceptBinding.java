package com.cyrilio.mutakamil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilio.mutakamil.R;

/**
 * Binding for the dialog_providers_accept layout. Its only id-bearing view is the provider list,
 * which is held as a final, non-null field.
 */
public abstract class DialogProvidersAcceptBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvProviders;

  protected DialogProvidersAcceptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvProviders) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvProviders = rvProviders;
  }

  @NonNull
  public static DialogProvidersAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so any binding adapters registered there
    // also apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_providers_accept, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogProvidersAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogProvidersAcceptBinding>inflateInternal(inflater, R.layout.dialog_providers_accept, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProvidersAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_providers_accept, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogProvidersAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogProvidersAcceptBinding>inflateInternal(inflater, R.layout.dialog_providers_accept, null, false, component);
  }

  @NonNull
  public static DialogProvidersAcceptBinding bind(@NonNull View view) {
    // The view must be the root of a dialog_providers_accept layout. Any other layout fails the
    // cast below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static DialogProvidersAcceptBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is untyped; this cast relies on the layout id passed alongside it.
    return (DialogProvidersAcceptBinding)bind(component, view, R.layout.dialog_providers_accept);
  }

}
