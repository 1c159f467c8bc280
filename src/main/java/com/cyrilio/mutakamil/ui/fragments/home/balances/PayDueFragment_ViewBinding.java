/*
 * Binds the four list-screen views of a PayDueFragment from its inflated layout and releases them
 * on unbind. Each id is looked up in the source view and cast to its widget type. unbind nulls the
 * fields and the stored target, so a second unbind throws.
 */
package com.cyrilio.mutakamil.ui.fragments.home.balances;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class PayDueFragment_ViewBinding implements Unbinder {
  private PayDueFragment target;

  public PayDueFragment_ViewBinding(PayDueFragment target, View source) {
    this.target = target;

    target.tvTotalDues = Utils.findRequiredViewAsType(source, R.id.tvTotalDues, "field 'tvTotalDues'", TextView.class);
    target.rvPayDue = Utils.findRequiredViewAsType(source, R.id.rvPayDue, "field 'rvPayDue'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PayDueFragment target = this.target;
    // The stored target doubles as the bound flag, so the first unbind makes every later call fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalDues = null;
    target.rvPayDue = null;
    target.swipeRefresh = null;
    target.progressBar = null;
  }
}
