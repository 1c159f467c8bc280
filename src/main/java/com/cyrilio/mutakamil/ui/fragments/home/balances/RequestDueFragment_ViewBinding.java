/*
 * Looks up the four views RequestDueFragment uses by id and assigns them to its fields; unbind
 * sets those fields back to null.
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

public class RequestDueFragment_ViewBinding implements Unbinder {
  private RequestDueFragment target;

  /**
   * Each findRequiredViewAsType call throws if the id is missing from source or the view is of
   * another class. The quoted field name appears in that error.
   */
  public RequestDueFragment_ViewBinding(RequestDueFragment target, View source) {
    this.target = target;

    target.tvTotalDues = Utils.findRequiredViewAsType(source, R.id.tvTotalDues, "field 'tvTotalDues'", TextView.class);
    target.rvRequestDue = Utils.findRequiredViewAsType(source, R.id.rvRequestDue, "field 'rvRequestDue'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  /**
   * Can run only once: the first call nulls target, so a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    RequestDueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalDues = null;
    target.rvRequestDue = null;
    target.swipeRefresh = null;
    target.progressBar = null;
  }
}
