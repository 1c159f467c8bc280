/*
 * Butter Knife view binding for a home-specialist row. It looks up the provider photo, name,
 * verified badge, services text and rating bar in the inflated row and assigns them to the
 * holder's fields. unbind nulls all five fields and releases the holder. Calling it a second time
 * throws instead of clearing again.
 */
package com.cyrilio.mutakamil.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeSpecialistAdapter$HomeSpecialistHolder_ViewBinding implements Unbinder {
  private HomeSpecialistAdapter.HomeSpecialistHolder target;

  public HomeSpecialistAdapter$HomeSpecialistHolder_ViewBinding(HomeSpecialistAdapter.HomeSpecialistHolder target,
      View source) {
    this.target = target;

    // The photo view must be a CircleImageView in the layout, not a plain ImageView.
    target.ivServiceProviderImage = Utils.findRequiredViewAsType(source, R.id.ivServiceProviderImage, "field 'ivServiceProviderImage'", CircleImageView.class);
    target.tvServiceProviderName = Utils.findRequiredViewAsType(source, R.id.tvServiceProviderName, "field 'tvServiceProviderName'", TextView.class);
    target.ivVerified = Utils.findRequiredViewAsType(source, R.id.ivVerified, "field 'ivVerified'", ImageView.class);
    target.tvServiceProviderServices = Utils.findRequiredViewAsType(source, R.id.tvServiceProviderServices, "field 'tvServiceProviderServices'", TextView.class);
    target.rateProvider = Utils.findRequiredViewAsType(source, R.id.rateProvider, "field 'rateProvider'", RatingBar.class);
  }

  @Override
  public void unbind() {
    HomeSpecialistAdapter.HomeSpecialistHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target null, any later unbind call trips the check above.
    this.target = null;

    target.ivServiceProviderImage = null;
    target.tvServiceProviderName = null;
    target.ivVerified = null;
    target.tvServiceProviderServices = null;
    target.rateProvider = null;
  }
}
