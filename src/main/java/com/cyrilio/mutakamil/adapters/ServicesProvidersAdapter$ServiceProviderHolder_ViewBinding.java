/*
 * Connects a ServiceProviderHolder to the seven views of a provider row. The constructor finds
 * each view by id in the row and stores it in the holder. unbind drops the holder and sets each
 * field to null. ButterKnife.bind reaches this class by the holder's binary name with _ViewBinding
 * appended, so the two names must match.
 */
package com.cyrilio.mutakamil.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ServicesProvidersAdapter$ServiceProviderHolder_ViewBinding implements Unbinder {
  private ServicesProvidersAdapter.ServiceProviderHolder target;

  public ServicesProvidersAdapter$ServiceProviderHolder_ViewBinding(
      ServicesProvidersAdapter.ServiceProviderHolder target, View source) {
    this.target = target;

    // The holder field rowClick is bound to the view with id rowBeautificationClick. The field and
    // id names differ, so renaming one does not rename the other.
    target.rowClick = Utils.findRequiredViewAsType(source, R.id.rowBeautificationClick, "field 'rowClick'", CardView.class);
    // The view must be a CircleImageView, not just any ImageView, or the lookup throws.
    target.ivServiceProviderImage = Utils.findRequiredViewAsType(source, R.id.ivServiceProviderImage, "field 'ivServiceProviderImage'", CircleImageView.class);
    target.ivVerified = Utils.findRequiredViewAsType(source, R.id.ivVerified, "field 'ivVerified'", ImageView.class);
    target.tvServiceProviderName = Utils.findRequiredViewAsType(source, R.id.tvServiceProviderName, "field 'tvServiceProviderName'", TextView.class);
    target.tvUserOffer = Utils.findRequiredViewAsType(source, R.id.tvUserOffer, "field 'tvUserOffer'", TextView.class);
    target.tvServiceProviderServices = Utils.findRequiredViewAsType(source, R.id.tvServiceProviderServices, "field 'tvServiceProviderServices'", TextView.class);
    target.rbServiceProviderRating = Utils.findRequiredViewAsType(source, R.id.rbServiceProviderRating, "field 'rbServiceProviderRating'", RatingBar.class);
  }

  @Override
  public void unbind() {
    ServicesProvidersAdapter.ServiceProviderHolder target = this.target;
    // A second unbind throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowClick = null;
    target.ivServiceProviderImage = null;
    target.ivVerified = null;
    target.tvServiceProviderName = null;
    target.tvUserOffer = null;
    target.tvServiceProviderServices = null;
    target.rbServiceProviderRating = null;
  }
}
