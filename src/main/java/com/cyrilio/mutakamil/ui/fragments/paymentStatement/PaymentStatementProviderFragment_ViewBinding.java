/*
 * Links the six view fields of PaymentStatementProviderFragment to views looked up by id, and
 * sends search-button taps to onViewClicked through a listener that filters rapid repeat taps. The
 * list field rvClientPayments is filled from the id rvProviderPayments. The constructor throws if
 * a required view is missing or has the wrong type. unbind nulls every field and detaches the
 * listener, and a second call throws IllegalStateException.
 */
package com.cyrilio.mutakamil.ui.fragments.paymentStatement;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class PaymentStatementProviderFragment_ViewBinding implements Unbinder {
  private PaymentStatementProviderFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View btnSearchView;

  public PaymentStatementProviderFragment_ViewBinding(
      final PaymentStatementProviderFragment target, View source) {
    this.target = target;

    target.tvCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tvCurrentBalance, "field 'tvCurrentBalance'", TextView.class);
    target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.etSearchInput, "field 'etSearchInput'", EditText.class);
    View view;
    // One lookup serves both the typed field and the click listener.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", ImageButton.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls back into the fragment captured in the constructor.
        target.onViewClicked();
      }
    });
    target.rvClientPayments = Utils.findRequiredViewAsType(source, R.id.rvProviderPayments, "field 'rvClientPayments'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", LinearLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PaymentStatementProviderFragment target = this.target;
    // Guards against a second unbind, since target is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentBalance = null;
    target.etSearchInput = null;
    target.btnSearch = null;
    target.rvClientPayments = null;
    target.noDataView = null;
    target.swipeRefresh = null;

    // Detaching the listener drops its hold on the fragment.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
