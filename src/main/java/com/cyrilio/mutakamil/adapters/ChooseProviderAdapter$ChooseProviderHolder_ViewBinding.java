/*
 * Connects the views of one provider row to the fields of a ChooseProviderHolder. The constructor
 * looks up each view by id in the row view, and unbind drops the references again. The pair works
 * once per holder, because a second unbind call fails.
 */
package com.cyrilio.mutakamil.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChooseProviderAdapter$ChooseProviderHolder_ViewBinding implements Unbinder {
  private ChooseProviderAdapter.ChooseProviderHolder target;

  public ChooseProviderAdapter$ChooseProviderHolder_ViewBinding(
      ChooseProviderAdapter.ChooseProviderHolder target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type and fails otherwise, and the
    // quoted field name identifies the field in the error.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", RadioButton.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'circleImageView'", CircleImageView.class);
    target.tvProviderName = Utils.findRequiredViewAsType(source, R.id.tvProviderName, "field 'tvProviderName'", TextView.class);
    // The field ratingBar is filled from the id ratingBar2, not from an id of the same name.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar2, "field 'ratingBar'", RatingBar.class);
    target.tvProviderAddress = Utils.findRequiredViewAsType(source, R.id.tvProviderAddress, "field 'tvProviderAddress'", TextView.class);
    target.certifiedFromTitle = Utils.findRequiredViewAsType(source, R.id.certifiedFromTitle, "field 'certifiedFromTitle'", TextView.class);
    target.tvCertifiedFrom = Utils.findRequiredViewAsType(source, R.id.tvCertifiedFrom, "field 'tvCertifiedFrom'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.ivVerified = Utils.findRequiredViewAsType(source, R.id.ivVerified, "field 'ivVerified'", ImageView.class);
    target.chatBtn = Utils.findRequiredViewAsType(source, R.id.chatBtn, "field 'chatBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChooseProviderAdapter.ChooseProviderHolder target = this.target;
    // this.target is nulled before the fields are cleared, so a second call finds null here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.circleImageView = null;
    target.tvProviderName = null;
    target.ratingBar = null;
    target.tvProviderAddress = null;
    target.certifiedFromTitle = null;
    target.tvCertifiedFrom = null;
    target.tvDiscount = null;
    target.ivVerified = null;
    target.chatBtn = null;
  }
}
