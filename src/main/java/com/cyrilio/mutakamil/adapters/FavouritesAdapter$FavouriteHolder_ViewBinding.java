/*
 * Looks up a favourite row's six views by id and stores them in the fields of a
 * FavouritesAdapter.FavouriteHolder, then sets them back to null in unbind. Binding happens in the
 * constructor, and unbind can run once per instance.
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

public class FavouritesAdapter$FavouriteHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which marks the binding as cleared.
   */
  private FavouritesAdapter.FavouriteHolder target;

  public FavouritesAdapter$FavouriteHolder_ViewBinding(FavouritesAdapter.FavouriteHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception, whose message uses the quoted field text, if the row
    // layout lacks the id or the view has another class.
    target.ivServiceProviderImage = Utils.findRequiredViewAsType(source, R.id.ivServiceProviderImage, "field 'ivServiceProviderImage'", CircleImageView.class);
    target.ivVerified = Utils.findRequiredViewAsType(source, R.id.ivVerified, "field 'ivVerified'", ImageView.class);
    target.tvServiceProviderName = Utils.findRequiredViewAsType(source, R.id.tvServiceProviderName, "field 'tvServiceProviderName'", TextView.class);
    target.ivDeleteFromFavourite = Utils.findRequiredViewAsType(source, R.id.ivDeleteFromFavourite, "field 'ivDeleteFromFavourite'", ImageView.class);
    target.tvServiceProviderServices = Utils.findRequiredViewAsType(source, R.id.tvServiceProviderServices, "field 'tvServiceProviderServices'", TextView.class);
    target.rbServiceProviderRating = Utils.findRequiredViewAsType(source, R.id.rbServiceProviderRating, "field 'rbServiceProviderRating'", RatingBar.class);
  }

  @Override
  public void unbind() {
    FavouritesAdapter.FavouriteHolder target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivServiceProviderImage = null;
    target.ivVerified = null;
    target.tvServiceProviderName = null;
    target.ivDeleteFromFavourite = null;
    target.tvServiceProviderServices = null;
    target.rbServiceProviderRating = null;
  }
}
