/*
 * Binds SavedLocationsFragment's annotated fields to views in a given root, and connects the
 * pick-location row to the fragment's onClick. It uses a debouncing listener for that click.
 * unbind clears the fields and the listener, and it may run only once.
 */
package com.cyrilio.mutakamil.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class SavedLocationsFragment_ViewBinding implements Unbinder {
  private SavedLocationsFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View viewPickLocation;

  public SavedLocationsFragment_ViewBinding(final SavedLocationsFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails if the view is missing or has the wrong type; the string names
    // the field in that error.
    target.ivPickLocation = Utils.findRequiredViewAsType(source, R.id.ivPickLocation, "field 'ivPickLocation'", ImageView.class);
    target.rvSavedLocations = Utils.findRequiredViewAsType(source, R.id.rvSavedLocations, "field 'rvSavedLocations'", RecyclerView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    view = Utils.findRequiredView(source, R.id.pickLocation, "field 'pickLocation' and method 'onClick'");
    target.pickLocation = Utils.castView(view, R.id.pickLocation, "field 'pickLocation'", LinearLayout.class);
    viewPickLocation = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SavedLocationsFragment target = this.target;
    // A second call throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPickLocation = null;
    target.rvSavedLocations = null;
    target.btnSave = null;
    target.pickLocation = null;

    // Removing the listener keeps the view from holding a reference back to the fragment.
    viewPickLocation.setOnClickListener(null);
    viewPickLocation = null;
  }
}
