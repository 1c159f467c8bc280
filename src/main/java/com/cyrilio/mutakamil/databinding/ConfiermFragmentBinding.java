/*
 * Binds the confierm_fragment layout and exposes its two named views, a Button and an EditText.
 * The inflate overloads without a component pass DataBindingUtil's default component to the
 * overloads that take one. Those overloads call ViewDataBinding with this layout id. The bind
 * methods wrap an existing view tree from the same layout instead of creating one.
 */
package com.cyrilio.mutakamil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrilio.mutakamil.R;

public abstract class ConfiermFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnActive;

  @NonNull
  public final EditText edCode;

  /**
   * Stores the two views the subclass has already located. The local field count goes to the
   * parent for observed-field tracking.
   */
  protected ConfiermFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnActive, EditText edCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActive = btnActive;
    this.edCode = edCode;
  }

  @NonNull
  public static ConfiermFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only contributes layout parameters. With true, the new tree is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfiermFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfiermFragmentBinding>inflateInternal(inflater, R.layout.confierm_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ConfiermFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfiermFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConfiermFragmentBinding>inflateInternal(inflater, R.layout.confierm_fragment, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from confierm_fragment.
   */
  public static ConfiermFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfiermFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that ViewDataBinding returns the binding type registered for
    // confierm_fragment.
    return (ConfiermFragmentBinding)bind(component, view, R.layout.confierm_fragment);
  }
}
