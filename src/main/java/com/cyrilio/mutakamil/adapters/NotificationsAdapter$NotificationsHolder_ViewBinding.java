/*
 * Wires the views of one notification row into a NotificationsAdapter.NotificationsHolder and
 * later releases them, acting as that holder's ButterKnife Unbinder. The constructor looks up each
 * view by id in the row and stores it in the matching holder field. unbind() reverses this and can
 * run only once per binding.
 */
package com.cyrilio.mutakamil.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class NotificationsAdapter$NotificationsHolder_ViewBinding implements Unbinder {
  private NotificationsAdapter.NotificationsHolder target;

  @UiThread
  public NotificationsAdapter$NotificationsHolder_ViewBinding(NotificationsAdapter.NotificationsHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the row has no view with that id or a typed view
    // is of another class. middleView is kept as a plain View, so its class is not checked.
    target.bellImage = Utils.findRequiredViewAsType(source, R.id.bellImage, "field 'bellImage'", ImageView.class);
    target.tvNotificationBody = Utils.findRequiredViewAsType(source, R.id.tvNotificationBody, "field 'tvNotificationBody'", TextView.class);
    target.middleView = Utils.findRequiredView(source, R.id.middleView, "field 'middleView'");
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationsAdapter.NotificationsHolder target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be released only
    // once. Nulling the fields afterwards stops the holder keeping the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bellImage = null;
    target.tvNotificationBody = null;
    target.middleView = null;
    target.tvDate = null;
    target.tvTime = null;
  }
}
