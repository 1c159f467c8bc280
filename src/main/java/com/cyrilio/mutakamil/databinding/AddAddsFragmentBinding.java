/*
 * Binds the add_adds_fragment layout and exposes its single named view, an ImageView, as a final
 * field. The inflate methods create a new view tree from that layout, and the bind methods wrap a
 * tree that already exists. Each overload that takes no component passes DataBindingUtil's default
 * component to the overload that does. That overload hands the work to ViewDataBinding along with
 * the layout id. A subclass finds the image view and supplies it through the protected
 * constructor.
 */
package com.cyrilio.mutakamil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrilio.mutakamil.R;

public abstract class AddAddsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgWhats;

  /**
   * Stores the view the subclass has already located. The local field count goes to the parent
   * unchanged and tells it how many observed fields to track.
   */
  protected AddAddsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgWhats) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgWhats = imgWhats;
  }

  @NonNull
  public static AddAddsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters. When it is true, the
    // inflated tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddAddsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddAddsFragmentBinding>inflateInternal(inflater, R.layout.add_adds_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AddAddsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddAddsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddAddsFragmentBinding>inflateInternal(inflater, R.layout.add_adds_fragment, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from add_adds_fragment, so no new tree is created.
   */
  public static AddAddsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddAddsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddAddsFragmentBinding)bind(component, view, R.layout.add_adds_fragment);
  }
}
