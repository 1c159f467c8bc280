/*
 * Attaches the views of an inflated layout to the fields of a TimeLocationFragment and sends
 * clicks on four of them (location, next, calendar and time) to the fragment's single
 * onViewClicked method. The constructor looks up each view by id, and ButterKnife's Utils throws
 * if a required view is missing or has the wrong type. The four clickable views are also kept
 * here, so that unbind can later detach their listeners. unbind reverses the constructor: it nulls
 * every field the constructor set and removes the click listeners. Calling unbind a second time
 * throws.
 */
package com.cyrilio.mutakamil.ui.fragments.reserveFragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;
import com.github.vellavan.LoadingView;

public class TimeLocationFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; a null value here is how unbind knows the bindings were
   * already cleared.
   */
  private TimeLocationFragment target;

  /**
   * Each clickable view is kept apart from the fragment's typed field because unbind nulls those
   * fields first and still needs these references to remove the listeners.
   */
  private View btnLocationView;

  private View btnNextView;

  private View btnCalendarView;

  private View btnTimeView;

  public TimeLocationFragment_ViewBinding(final TimeLocationFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first, so the same reference can be cast
    // into the fragment's field, stored for unbind and given a listener.
    View view;
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.sp_type_choose_city = Utils.findRequiredViewAsType(source, R.id.sp_type_choose_city, "field 'sp_type_choose_city'", Spinner.class);
    target.pb_type_choose_city = Utils.findRequiredViewAsType(source, R.id.pb_type_choose_city, "field 'pb_type_choose_city'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btnLocation, "field 'btnLocation' and method 'onViewClicked'");
    target.btnLocation = Utils.castView(view, R.id.btnLocation, "field 'btnLocation'", ImageView.class);
    btnLocationView = view;
    // All four listeners call the same onViewClicked, so the fragment must tell the buttons apart
    // by the view passed in. The debouncing listener drops rapid repeat clicks, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    // Same pattern as btnLocation: find, cast into the field, keep the raw view and attach the
    // shared click handler.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCouponResult = Utils.findRequiredViewAsType(source, R.id.tvCouponResult, "field 'tvCouponResult'", TextView.class);
    target.etCoupon = Utils.findRequiredViewAsType(source, R.id.etCoupon, "field 'etCoupon'", EditText.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.couponRelative = Utils.findRequiredViewAsType(source, R.id.couponRelative, "field 'couponRelative'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCalendar, "field 'btnCalendar' and method 'onViewClicked'");
    target.btnCalendar = Utils.castView(view, R.id.btnCalendar, "field 'btnCalendar'", ImageView.class);
    btnCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTime, "field 'btnTime' and method 'onViewClicked'");
    target.btnTime = Utils.castView(view, R.id.btnTime, "field 'btnTime'", ImageView.class);
    btnTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // LoadingView comes from an external library; like every other lookup here, it must exist in
    // the layout or binding throws.
    target.couponLoading = Utils.findRequiredViewAsType(source, R.id.couponLoading, "field 'couponLoading'", LoadingView.class);
    target.tvOnDeliverAdds = Utils.findRequiredViewAsType(source, R.id.tvOnDeliverAdds, "field 'tvOnDeliverAdds'", TextView.class);
    target.tvTotalAfterDiscount = Utils.findRequiredViewAsType(source, R.id.tvTotalAfterDiscount, "field 'tvTotalAfterDiscount'", TextView.class);
    target.totalAfterDiscountLinear = Utils.findRequiredViewAsType(source, R.id.totalAfterDiscountLinear, "field 'totalAfterDiscountLinear'", LinearLayout.class);
    target.orderLoading = Utils.findRequiredViewAsType(source, R.id.orderLoading, "field 'orderLoading'", LoadingView.class);
    target.tvVatPrice = Utils.findRequiredViewAsType(source, R.id.tvVatPrice, "field 'tvVatPrice'", TextView.class);
    target.tvTotalAfterVat = Utils.findRequiredViewAsType(source, R.id.tvTotalAfterVat, "field 'tvTotalAfterVat'", TextView.class);
    target.tvServicesPrice = Utils.findRequiredViewAsType(source, R.id.tvServicesPrice, "field 'tvServicesPrice'", TextView.class);
    target.vatLinear = Utils.findRequiredViewAsType(source, R.id.vatLinear, "field 'vatLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local first so the fragment's views can still be cleared after
    // this.target is set to null.
    TimeLocationFragment target = this.target;
    // An explicit exception on a second unbind is clearer than the NullPointerException the field
    // clearing below would otherwise raise.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field stops the fragment from holding on to a view hierarchy that has been
    // torn down while the fragment object lives on.
    target.etAddress = null;
    target.sp_type_choose_city = null;
    target.pb_type_choose_city = null;
    target.btnLocation = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvTotal = null;
    target.btnNext = null;
    target.backBtn = null;
    target.tvTitle = null;
    target.tvCouponResult = null;
    target.etCoupon = null;
    target.ivStatus = null;
    target.couponRelative = null;
    target.btnCalendar = null;
    target.btnTime = null;
    target.couponLoading = null;
    target.tvOnDeliverAdds = null;
    target.tvTotalAfterDiscount = null;
    target.totalAfterDiscountLinear = null;
    target.orderLoading = null;
    target.tvVatPrice = null;
    target.tvTotalAfterVat = null;
    target.tvServicesPrice = null;
    target.vatLinear = null;

    // Removing the listeners breaks the link from each view to its anonymous listener, which holds
    // the fragment as target.
    btnLocationView.setOnClickListener(null);
    btnLocationView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnCalendarView.setOnClickListener(null);
    btnCalendarView = null;
    btnTimeView.setOnClickListener(null);
    btnTimeView = null;
  }
}
