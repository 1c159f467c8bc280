/*
 * Connects a SavedLocationsHolder to its address text and delete icon. The constructor finds both
 * views in the row by id and stores them in the holder, and unbind sets them back to null.
 * ButterKnife.bind in the holder finds this class by the holder's binary name plus _ViewBinding.
 */
package com.cyrilio.mutakamil.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class SavedLocationsAdapter$SavedLocationsHolder_ViewBinding implements Unbinder {
  private SavedLocationsAdapter.SavedLocationsHolder target;

  public SavedLocationsAdapter$SavedLocationsHolder_ViewBinding(
      SavedLocationsAdapter.SavedLocationsHolder target, View source) {
    this.target = target;

    target.tvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tvLocationAddress, "field 'tvLocationAddress'", TextView.class);
    // The layout id iv_delete maps to the holder field ivDelete. The lookup throws if the view is
    // missing or is not an ImageView.
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    SavedLocationsAdapter.SavedLocationsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocationAddress = null;
    target.ivDelete = null;
  }
}
