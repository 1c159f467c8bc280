/*
 * Binds FavouritesFragment's three views to its fields by id, and nothing else: it attaches no
 * listeners. unbind sets the fields to null and throws if it is called a second time.
 */
package com.cyrilio.mutakamil.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class FavouritesFragment_ViewBinding implements Unbinder {
  private FavouritesFragment target;

  public FavouritesFragment_ViewBinding(FavouritesFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the view is missing or has the wrong
    // type.
    target.rvFavourites = Utils.findRequiredViewAsType(source, R.id.rvFavourites, "field 'rvFavourites'", RecyclerView.class);
    target.noFavourites = Utils.findRequiredViewAsType(source, R.id.noFavourites, "field 'noFavourites'", LinearLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FavouritesFragment target = this.target;
    // Guards against a second unbind after target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFavourites = null;
    target.noFavourites = null;
    target.swipeRefresh = null;
  }
}
