/*
 * Binds the tvDate and ivClose fields of AddedTimeAdapter.AddedTimeHolder to their views in a row,
 * and sets them back to null on unbind, which can succeed only once.
 */
package com.cyrilio.mutakamil.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class AddedTimeAdapter$AddedTimeHolder_ViewBinding implements Unbinder {
  private AddedTimeAdapter.AddedTimeHolder target;

  @UiThread
  public AddedTimeAdapter$AddedTimeHolder_ViewBinding(AddedTimeAdapter.AddedTimeHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is absent from the row or the view is not of the
    // given type.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddedTimeAdapter.AddedTimeHolder target = this.target;
    // Setting target to null first makes any second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.ivClose = null;
  }
}
