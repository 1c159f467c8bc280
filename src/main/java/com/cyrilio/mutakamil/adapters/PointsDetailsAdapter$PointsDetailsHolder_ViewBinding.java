/*
 * Attaches the five text views of a points-detail row to a PointsDetailsHolder and detaches them
 * again. The constructor resolves each id under the row view and throws an IllegalStateException
 * if one is missing or of another class. unbind nulls the fields and throws if it is called a
 * second time.
 */
package com.cyrilio.mutakamil.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class PointsDetailsAdapter$PointsDetailsHolder_ViewBinding implements Unbinder {
  private PointsDetailsAdapter.PointsDetailsHolder target;

  public PointsDetailsAdapter$PointsDetailsHolder_ViewBinding(
      PointsDetailsAdapter.PointsDetailsHolder target, View source) {
    this.target = target;

    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvCashToPay = Utils.findRequiredViewAsType(source, R.id.tvCashToPay, "field 'tvCashToPay'", TextView.class);
    target.tvPaidCash = Utils.findRequiredViewAsType(source, R.id.tvPaidCash, "field 'tvPaidCash'", TextView.class);
    target.tvGainedPoints = Utils.findRequiredViewAsType(source, R.id.tvGainedPoints, "field 'tvGainedPoints'", TextView.class);
    target.tvStatement = Utils.findRequiredViewAsType(source, R.id.tvStatement, "field 'tvStatement'", TextView.class);
  }

  @Override
  public void unbind() {
    PointsDetailsAdapter.PointsDetailsHolder target = this.target;
    // Nulling target first makes any repeated call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNo = null;
    target.tvCashToPay = null;
    target.tvPaidCash = null;
    target.tvGainedPoints = null;
    target.tvStatement = null;
  }
}
