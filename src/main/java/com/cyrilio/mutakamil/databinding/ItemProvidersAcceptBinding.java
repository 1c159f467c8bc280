/*
 * Holds typed references to the views of the item_providers_accept layout: two Buttons and three
 * TextViews. Static inflate and bind methods pass this layout id and a binding component to
 * ViewDataBinding, which returns the concrete subclass cast to this type. The shortcut overloads
 * insert DataBindingUtil.getDefaultComponent() before calling the deprecated variants, so all
 * paths converge on inflateInternal or bind.
 */
package com.cyrilio.mutakamil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrilio.mutakamil.R;

/**
 * Abstract base; the concrete subclass is chosen by ViewDataBinding from the layout id.
 */
public abstract class ItemProvidersAcceptBinding extends ViewDataBinding {
  /**
   * Both buttons and all three TextViews are final, each fixed to one view of the inflated tree.
   */
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnProfile;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvProviderName;

  @NonNull
  public final TextView tvTime;

  /**
   * The arguments come in alphabetical field order; a mix-up among the three TextViews or the two
   * Buttons would compile but show text or handle taps on the wrong view.
   */
  protected ItemProvidersAcceptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAccept, Button btnProfile, TextView tvDate, TextView tvProviderName,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnProfile = btnProfile;
    this.tvDate = tvDate;
    this.tvProviderName = tvProviderName;
    this.tvTime = tvTime;
  }

  /**
   * For example, calling this with a non-null root and attachToRoot false gives back a detached
   * view that still carries root's layout parameters.
   */
  @NonNull
  public static ItemProvidersAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_providers_accept, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemProvidersAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // item_providers_accept is the only layout this class accepts; inflating with another id would
    // break the cast.
    return ViewDataBinding.<ItemProvidersAcceptBinding>inflateInternal(inflater, R.layout.item_providers_accept, root, attachToRoot, component);
  }

  /**
   * Neither a parent nor attachment: the view stays detached until the caller adds it to a
   * container.
   */
  @NonNull
  public static ItemProvidersAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_providers_accept, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemProvidersAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProvidersAcceptBinding>inflateInternal(inflater, R.layout.item_providers_accept, null, false, component);
  }

  /**
   * Expects the root view of an item_providers_accept layout that has already been inflated.
   */
  @NonNull
  public static ItemProvidersAcceptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ItemProvidersAcceptBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only because the binding was looked up with this layout's id.
    return (ItemProvidersAcceptBinding)bind(component, view, R.layout.item_providers_accept);
  }
}
