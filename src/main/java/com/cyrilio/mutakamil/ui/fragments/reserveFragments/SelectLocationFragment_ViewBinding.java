/*
 * Binds and clears SelectLocationFragment's two annotated views: the constructor looks up rgPlaces
 * and titleSavedLocations in the given view, failing if either is missing or of the wrong type,
 * and unbind nulls both fields.
 */
package com.cyrilio.mutakamil.ui.fragments.reserveFragments;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class SelectLocationFragment_ViewBinding implements Unbinder {
  private SelectLocationFragment target;

  public SelectLocationFragment_ViewBinding(SelectLocationFragment target, View source) {
    this.target = target;

    target.rgPlaces = Utils.findRequiredViewAsType(source, R.id.rgPlaces, "field 'rgPlaces'", RadioGroup.class);
    target.titleSavedLocations = Utils.findRequiredViewAsType(source, R.id.titleSavedLocations, "field 'titleSavedLocations'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectLocationFragment target = this.target;
    // A second unbind throws, since the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgPlaces = null;
    target.titleSavedLocations = null;
  }
}
