/*
 * Looks up the points count text, the list and the refresh layout of PointsDetailsFragment by id
 * and assigns them to its fields. unbind sets those fields back to null.
 */
package com.cyrilio.mutakamil.ui.fragments.home.my_wallet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class PointsDetailsFragment_ViewBinding implements Unbinder {
  private PointsDetailsFragment target;

  /**
   * Each lookup throws if the id is missing from source or the view has another class.
   */
  public PointsDetailsFragment_ViewBinding(PointsDetailsFragment target, View source) {
    this.target = target;

    target.tvCurrentPoints = Utils.findRequiredViewAsType(source, R.id.tvCurrentPoints, "field 'tvCurrentPoints'", TextView.class);
    target.rvPointDetails = Utils.findRequiredViewAsType(source, R.id.rvPointDetails, "field 'rvPointDetails'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  /**
   * PointsDetailsFragment calls this from onDestroyView. A second call throws because target has
   * already been nulled.
   */
  @Override
  public void unbind() {
    PointsDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentPoints = null;
    target.rvPointDetails = null;
    target.swipeRefresh = null;
  }
}
