/*
 * Binds the dialog_add_exstra_servies layout and exposes eight of its views as final fields. These
 * are three Buttons, two EditTexts, a ProgressBar, a RecyclerView and a TextView. The inflate
 * overloads either attach to a parent or create a detached tree. Each overload without a component
 * passes DataBindingUtil's default component to the one that takes it. The bind methods wrap a
 * tree that already exists. A subclass finds the views and passes them through the protected
 * constructor.
 */
package com.cyrilio.mutakamil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilio.mutakamil.R;

public abstract class DialogAddExstraServiesBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etServiceName;

  @NonNull
  public final EditText etServicePrice;

  @NonNull
  public final ProgressBar progg;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvTotal;

  /**
   * Parameters follow the alphabetical order of the field names. The three Buttons and two
   * EditTexts share types, so swapping two of them would compile and silently mix up the fields.
   */
  protected DialogAddExstraServiesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAdd, Button btnBack, Button btnSend, EditText etServiceName,
      EditText etServicePrice, ProgressBar progg, RecyclerView rvItems, TextView tvTotal) {
    // The parent records the component and root and sizes its observed-field tracking from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnSend = btnSend;
    this.etServiceName = etServiceName;
    this.etServicePrice = etServicePrice;
    this.progg = progg;
    this.rvItems = rvItems;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static DialogAddExstraServiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters. With true, the tree is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddExstraServiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddExstraServiesBinding>inflateInternal(inflater, R.layout.dialog_add_exstra_servies, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddExstraServiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which gives a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddExstraServiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddExstraServiesBinding>inflateInternal(inflater, R.layout.dialog_add_exstra_servies, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from dialog_add_exstra_servies.
   */
  public static DialogAddExstraServiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddExstraServiesBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAddExstraServiesBinding)bind(component, view, R.layout.dialog_add_exstra_servies);
  }
}
