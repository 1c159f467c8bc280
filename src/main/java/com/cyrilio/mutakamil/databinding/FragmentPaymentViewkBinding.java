package com.cyrilio.mutakamil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrilio.mutakamil.R;

/**
 * Binding for fragment_payment_viewk. Its only id-bearing view is a WebView, held as a final,
 * non-null field. Class and layout names keep the "viewk" spelling, so references must match it
 * exactly.
 */
public abstract class FragmentPaymentViewkBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * The WebView is supplied by a subclass from the mapped view array. This class never creates it.
   */
  protected FragmentPaymentViewkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static FragmentPaymentViewkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_payment_viewk, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPaymentViewkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentViewkBinding>inflateInternal(inflater, R.layout.fragment_payment_viewk, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentViewkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent. The caller attaches the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_payment_viewk, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPaymentViewkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentViewkBinding>inflateInternal(inflater, R.layout.fragment_payment_viewk, null, false, component);
  }

  @NonNull
  public static FragmentPaymentViewkBinding bind(@NonNull View view) {
    // The view must be the root of fragment_payment_viewk, or the cast below fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPaymentViewkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id passed to the untyped base bind.
    return (FragmentPaymentViewkBinding)bind(component, view, R.layout.fragment_payment_viewk);
  }
}
