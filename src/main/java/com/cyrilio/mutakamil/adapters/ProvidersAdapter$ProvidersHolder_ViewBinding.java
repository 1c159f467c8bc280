/*
 * Connects each view field of ProvidersAdapter.ProvidersHolder to its view in a provider row, and
 * disconnects them in unbind. The constructor looks each field up by layout id on the source view
 * and fails if any view is absent or of another type. unbind nulls the same fields, so both lists
 * must name the same set. A second unbind on one instance throws.
 */
package com.cyrilio.mutakamil.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class ProvidersAdapter$ProvidersHolder_ViewBinding implements Unbinder {
  private ProvidersAdapter.ProvidersHolder target;

  public ProvidersAdapter$ProvidersHolder_ViewBinding(ProvidersAdapter.ProvidersHolder target,
      View source) {
    this.target = target;

    // A required lookup fails at construction, so the holder never runs with one of these fields
    // left null.
    target.providerImage = Utils.findRequiredViewAsType(source, R.id.providerImage, "field 'providerImage'", ImageView.class);
    target.ivFavouriteServiceProvider = Utils.findRequiredViewAsType(source, R.id.ivFavouriteServiceProvider, "field 'ivFavouriteServiceProvider'", ImageView.class);
    target.ivIsFavourite = Utils.findRequiredViewAsType(source, R.id.ivIsFavourite, "field 'ivIsFavourite'", ImageView.class);
    target.favProgressBar = Utils.findRequiredViewAsType(source, R.id.favProgressBar, "field 'favProgressBar'", ProgressBar.class);
    target.tvProviderName = Utils.findRequiredViewAsType(source, R.id.tvProviderName, "field 'tvProviderName'", TextView.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tvExperience, "field 'tvExperience'", TextView.class);
    target.ratingBarProvider = Utils.findRequiredViewAsType(source, R.id.ratingBarProvider, "field 'ratingBarProvider'", RatingBar.class);
  }

  @Override
  public void unbind() {
    ProvidersAdapter.ProvidersHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first is what turns any later unbind into the IllegalStateException
    // above.
    this.target = null;

    target.providerImage = null;
    target.ivFavouriteServiceProvider = null;
    target.ivIsFavourite = null;
    target.favProgressBar = null;
    target.tvProviderName = null;
    target.tvExperience = null;
    target.ratingBarProvider = null;
  }
}
