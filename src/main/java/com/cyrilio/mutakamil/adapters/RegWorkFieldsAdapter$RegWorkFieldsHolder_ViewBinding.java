/*
 * Ties the work-field holder's text and delete-icon fields to the tv_workField and iv_delete views
 * of a row. It fails at construction if either view is missing or of the wrong type. unbind nulls
 * both fields and may run only once per instance.
 */
package com.cyrilio.mutakamil.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class RegWorkFieldsAdapter$RegWorkFieldsHolder_ViewBinding implements Unbinder {
  private RegWorkFieldsAdapter.RegWorkFieldsHolder target;

  public RegWorkFieldsAdapter$RegWorkFieldsHolder_ViewBinding(
      RegWorkFieldsAdapter.RegWorkFieldsHolder target, View source) {
    this.target = target;

    target.tvWorkField = Utils.findRequiredViewAsType(source, R.id.tv_workField, "field 'tvWorkField'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    RegWorkFieldsAdapter.RegWorkFieldsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any repeated unbind throw.
    this.target = null;

    target.tvWorkField = null;
    target.ivDelete = null;
  }
}
