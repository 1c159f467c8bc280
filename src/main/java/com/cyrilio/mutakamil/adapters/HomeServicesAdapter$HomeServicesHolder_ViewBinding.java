/*
 * Butter Knife view binding for a home-services row: the constructor finds the image, title and
 * card views in the row's inflated view and stores them in the holder's fields. unbind sets those
 * fields back to null and can be called only once.
 */
package com.cyrilio.mutakamil.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class HomeServicesAdapter$HomeServicesHolder_ViewBinding implements Unbinder {
  private HomeServicesAdapter.HomeServicesHolder target;

  public HomeServicesAdapter$HomeServicesHolder_ViewBinding(HomeServicesAdapter.HomeServicesHolder target, View source) {
    this.target = target;

    // Each lookup is required, so the row layout must contain a view with this id and of this
    // type.
    target.imgServiceImage = Utils.findRequiredViewAsType(source, R.id.imgServiceImage, "field 'imgServiceImage'", ImageView.class);
    target.tvServiceTitle = Utils.findRequiredViewAsType(source, R.id.tvServiceTitle, "field 'tvServiceTitle'", TextView.class);
    target.homeServiceClick = Utils.findRequiredViewAsType(source, R.id.homeServiceClick, "field 'homeServiceClick'", CardView.class);
  }

  @Override
  public void unbind() {
    HomeServicesAdapter.HomeServicesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at the null check above.
    this.target = null;

    target.imgServiceImage = null;
    target.tvServiceTitle = null;
    target.homeServiceClick = null;
  }
}
