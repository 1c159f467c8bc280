/*
 * Connects a ServiceHolder to its image, title and clickable card. The constructor looks up each
 * view by id in the row and assigns it to the holder field. unbind sets those fields back to null
 * and refuses a second call. ButterKnife.bind locates this class from the holder's binary name
 * with _ViewBinding appended.
 */
package com.cyrilio.mutakamil.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class ServiceProviderServicesAdapter$ServiceHolder_ViewBinding implements Unbinder {
  private ServiceProviderServicesAdapter.ServiceHolder target;

  public ServiceProviderServicesAdapter$ServiceHolder_ViewBinding(
      ServiceProviderServicesAdapter.ServiceHolder target, View source) {
    this.target = target;

    target.imgServiceImage = Utils.findRequiredViewAsType(source, R.id.imgServiceImage, "field 'imgServiceImage'", ImageView.class);
    target.tvServiceTitle = Utils.findRequiredViewAsType(source, R.id.tvServiceTitle, "field 'tvServiceTitle'", TextView.class);
    // The card must be a CardView in the inflated row; a missing id or a different view type makes
    // the lookup throw.
    target.homeServiceClick = Utils.findRequiredViewAsType(source, R.id.homeServiceClick, "field 'homeServiceClick'", CardView.class);
  }

  @Override
  public void unbind() {
    ServiceProviderServicesAdapter.ServiceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgServiceImage = null;
    target.tvServiceTitle = null;
    target.homeServiceClick = null;
  }
}
