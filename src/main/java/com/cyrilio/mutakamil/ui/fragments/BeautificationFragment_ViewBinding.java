/*
 * Finds the provider list, the search field and the search button in the fragment's layout and
 * stores them in its fields. It also routes a button click to the fragment's onViewClicked. unbind
 * clears the fields and detaches the click listener, and a second call throws.
 */
package com.cyrilio.mutakamil.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class BeautificationFragment_ViewBinding implements Unbinder {
  private BeautificationFragment target;

  /**
   * The button is kept here because target.btnSearch is nulled on unbind, and its listener must be
   * removed after that.
   */
  private View btnSearchView;

  public BeautificationFragment_ViewBinding(final BeautificationFragment target, View source) {
    this.target = target;

    target.rvServiceProviders = Utils.findRequiredViewAsType(source, R.id.rvServiceProviders, "field 'rvServiceProviders'", RecyclerView.class);
    target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.etSearchInput, "field 'etSearchInput'", EditText.class);
    // One lookup serves both the field and the click method, so the error message names both if
    // the view is missing.
    View view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", ImageButton.class);
    btnSearchView = view;
    // The debouncing listener drops a repeat click that comes before the first is handled, so one
    // tap cannot start two searches at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BeautificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvServiceProviders = null;
    target.etSearchInput = null;
    target.btnSearch = null;

    // Detaching the listener stops later clicks from reaching a fragment whose bindings are gone.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
