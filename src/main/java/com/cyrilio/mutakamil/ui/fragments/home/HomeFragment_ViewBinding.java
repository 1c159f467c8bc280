/*
 * Assigns each view-bound field of HomeFragment from the given root view and routes clicks on the
 * show-all-articles button to onViewClicked. unbind reverses both. Every lookup is required, so a
 * missing id or a view of another type makes the constructor throw instead of leaving a field
 * null. unbind clears the fields and the listener once, and it throws if called again.
 */
package com.cyrilio.mutakamil.ui.fragments.home;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.indicators.PagerIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View view7f0a0098;

  /**
   * Lookups run in field order, so a failure on an earlier view stops the constructor before later
   * fields are assigned.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mainSlider = Utils.findRequiredViewAsType(source, R.id.sliderMain, "field 'mainSlider'", SliderLayout.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.custom_indicator, "field 'pagerIndicator'", PagerIndicator.class);
    target.rvServices = Utils.findRequiredViewAsType(source, R.id.rvHomeServices, "field 'rvServices'", RecyclerView.class);
    target.rvArticles = Utils.findRequiredViewAsType(source, R.id.rvHomeArticles, "field 'rvArticles'", RecyclerView.class);
    target.homeNestedScroll = Utils.findRequiredViewAsType(source, R.id.homeNestedScroll, "field 'homeNestedScroll'", NestedScrollView.class);
    target.btnShowAll = Utils.findRequiredViewAsType(source, R.id.btnShowAllServices, "field 'btnShowAll'", Button.class);
    target.li_add_service = Utils.findRequiredViewAsType(source, R.id.li_add_service, "field 'li_add_service'", LinearLayout.class);
    // This button is both a bound field and a click target, so one lookup is cast into the field
    // and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.btnShowAllArticles, "field 'btnShowAllArticles' and method 'onViewClicked'");
    target.btnShowAllArticles = Utils.castView(view, R.id.btnShowAllArticles, "field 'btnShowAllArticles'", Button.class);
    // Kept separately so unbind can still remove the listener after the fragment's own field has
    // been nulled.
    view7f0a0098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.homeShimmer = Utils.findRequiredViewAsType(source, R.id.homeShimmer, "field 'homeShimmer'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Nulling target on the first call is what makes a repeated unbind detectable here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainSlider = null;
    target.pagerIndicator = null;
    target.rvServices = null;
    target.rvArticles = null;
    target.homeNestedScroll = null;
    target.btnShowAll = null;
    target.li_add_service = null;
    target.btnShowAllArticles = null;
    target.homeShimmer = null;

    // Detaching the listener releases the reference that the anonymous listener holds to the
    // fragment.
    view7f0a0098.setOnClickListener(null);
    view7f0a0098 = null;
  }
}
