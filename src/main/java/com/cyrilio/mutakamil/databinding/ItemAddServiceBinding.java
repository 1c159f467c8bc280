/*
 * Binds the item_add_service layout to four typed fields: a RelativeLayout, a plain View and two
 * TextViews. The static inflate and bind helpers give ViewDataBinding this layout id and a binding
 * component, and ViewDataBinding returns the concrete subclass as this type. The overloads without
 * a component add DataBindingUtil.getDefaultComponent() and call the deprecated versions, so each
 * route reaches the same ViewDataBinding method.
 */
package com.cyrilio.mutakamil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrilio.mutakamil.R;

/**
 * Abstract; callers only ever see this type.
 */
public abstract class ItemAddServiceBinding extends ViewDataBinding {
  /**
   * Typed as RelativeLayout, so any other view class under this id would fail the subclass's cast.
   */
  @NonNull
  public final RelativeLayout liDelete;

  /**
   * Held only as View, so no widget-specific methods are available through it.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * The subclass supplies the views in this order; tvName and tvPrice share a type, so swapping
   * them would still compile.
   */
  protected ItemAddServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout liDelete, View lineView, TextView tvName, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liDelete = liDelete;
    this.lineView = lineView;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ItemAddServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_add_service, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemAddServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the caller must add the view
    // itself.
    return ViewDataBinding.<ItemAddServiceBinding>inflateInternal(inflater, R.layout.item_add_service, root, attachToRoot, component);
  }

  /**
   * The inflated view has no parent, so it gets container layout parameters only once it is added
   * somewhere.
   */
  @NonNull
  public static ItemAddServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_add_service, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemAddServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddServiceBinding>inflateInternal(inflater, R.layout.item_add_service, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_add_service layout.
   */
  @NonNull
  public static ItemAddServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ItemAddServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup having been made with this class's layout id.
    return (ItemAddServiceBinding)bind(component, view, R.layout.item_add_service);
  }
}
