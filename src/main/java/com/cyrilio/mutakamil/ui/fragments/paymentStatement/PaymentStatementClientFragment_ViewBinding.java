/*
 * Links the seven view fields of PaymentStatementClientFragment to views looked up by id, and
 * sends search-button taps to onViewClicked. The list field rvClientPayments is filled from the id
 * rvProviderPayments. Taps go through DebouncingOnClickListener, which filters rapid repeat taps.
 * unbind nulls every field and removes the click listener, and a second call throws
 * IllegalStateException.
 */
package com.cyrilio.mutakamil.ui.fragments.paymentStatement;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class PaymentStatementClientFragment_ViewBinding implements Unbinder {
  private PaymentStatementClientFragment target;

  /**
   * Holds the button view so that unbind can remove its click listener from that same view.
   */
  private View btnSearchView;

  public PaymentStatementClientFragment_ViewBinding(
      final PaymentStatementClientFragment target, View source) {
    this.target = target;

    target.tvCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tvCurrentBalance, "field 'tvCurrentBalance'", TextView.class);
    target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.etSearchInput, "field 'etSearchInput'", EditText.class);
    View view;
    // Looked up as a plain View first, so one reference serves both the typed field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    // castView throws if the view under btnSearch is not an ImageButton.
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", ImageButton.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls back into the fragment that was captured in the constructor.
        target.onViewClicked();
      }
    });
    target.rvClientPayments = Utils.findRequiredViewAsType(source, R.id.rvProviderPayments, "field 'rvClientPayments'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", LinearLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.paymentProgressBar = Utils.findRequiredViewAsType(source, R.id.paymentProgressBar, "field 'paymentProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PaymentStatementClientFragment target = this.target;
    // Guards against a second unbind, since target is cleared just after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentBalance = null;
    target.etSearchInput = null;
    target.btnSearch = null;
    target.rvClientPayments = null;
    target.noDataView = null;
    target.swipeRefresh = null;
    target.paymentProgressBar = null;

    // Removing the listener drops its reference to the fragment before the view reference is
    // cleared.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
