/*
 * Butter Knife view binding for an inside-service row. It assigns the check box, image, new and
 * old price texts, name and the check box's frame to the holder's fields. unbind clears them once
 * and throws if it is called again.
 */
package com.cyrilio.mutakamil.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class InsideServiceAdapter$InsideServiceHolder_ViewBinding implements Unbinder {
  private InsideServiceAdapter.InsideServiceHolder target;

  public InsideServiceAdapter$InsideServiceHolder_ViewBinding(InsideServiceAdapter.InsideServiceHolder target,
      View source) {
    this.target = target;

    // The layout id cbx_choose is bound to the field cbxChoose, so renaming either side must keep
    // this pair.
    target.cbxChoose = Utils.findRequiredViewAsType(source, R.id.cbx_choose, "field 'cbxChoose'", CheckBox.class);
    target.imgService = Utils.findRequiredViewAsType(source, R.id.imgService, "field 'imgService'", ImageView.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tvServicePrice, "field 'tvServicePrice'", TextView.class);
    target.tvServiceOldPrice = Utils.findRequiredViewAsType(source, R.id.tvServiceOldPrice, "field 'tvServiceOldPrice'", TextView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tvServiceName, "field 'tvServiceName'", TextView.class);
    // This frame is the view the adapter hides for providers, not the check box itself.
    target.checkBoxFrame = Utils.findRequiredViewAsType(source, R.id.checkBoxFrame, "field 'checkBoxFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    InsideServiceAdapter.InsideServiceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind hits the IllegalStateException above.
    this.target = null;

    target.cbxChoose = null;
    target.imgService = null;
    target.tvServicePrice = null;
    target.tvServiceOldPrice = null;
    target.tvServiceName = null;
    target.checkBoxFrame = null;
  }
}
