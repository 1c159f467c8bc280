/*
 * Binds each annotated view field of AddedServiceAdapter.AddedServicesHolder to its view in a row,
 * and clears those fields again on unbind. The constructor looks up seven views by id in the
 * source view and casts each one to its field's type. unbind can succeed only once per binding.
 */
package com.cyrilio.mutakamil.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class AddedServiceAdapter$AddedServicesHolder_ViewBinding implements Unbinder {
  private AddedServiceAdapter.AddedServicesHolder target;

  @UiThread
  public AddedServiceAdapter$AddedServicesHolder_ViewBinding(AddedServiceAdapter.AddedServicesHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if an id is missing from the source
    // layout or the view has another type. The description string names the field in that error.
    target.serviceImage = Utils.findRequiredViewAsType(source, R.id.serviceImage, "field 'serviceImage'", ImageView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tvServiceName, "field 'tvServiceName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", TextView.class);
    target.btnAddOffer = Utils.findRequiredViewAsType(source, R.id.btnAddOffer, "field 'btnAddOffer'", Button.class);
    target.btnRemoveOffer = Utils.findRequiredViewAsType(source, R.id.btnRemoveOffer, "field 'btnRemoveOffer'", Button.class);
    // The remove-service control is a LinearLayout rather than a Button, so the holder's field
    // type has to match.
    target.btnRemoveService = Utils.findRequiredViewAsType(source, R.id.btnRemoveService, "field 'btnRemoveService'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddedServiceAdapter.AddedServicesHolder target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this binding no longer refers to the holder.
    this.target = null;

    // Setting each field to null detaches the row's views from the holder.
    target.serviceImage = null;
    target.tvServiceName = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.btnAddOffer = null;
    target.btnRemoveOffer = null;
    target.btnRemoveService = null;
  }
}
