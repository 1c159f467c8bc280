/*
 * Sets the three view fields of ServiceProviderMyClientsCommentsFragment to the views with
 * matching ids in the inflated layout, and nulls them again on unbind. The constructor throws if
 * any id is missing or the view has another type. unbind may run only once; the cleared target
 * makes a second call throw IllegalStateException.
 */
package com.cyrilio.mutakamil.ui.fragments.serviceProviderMyProfile;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class ServiceProviderMyClientsCommentsFragment_ViewBinding implements Unbinder {
  private ServiceProviderMyClientsCommentsFragment target;

  public ServiceProviderMyClientsCommentsFragment_ViewBinding(
      ServiceProviderMyClientsCommentsFragment target, View source) {
    this.target = target;

    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rvMyClientsComments, "field 'rvComments'", RecyclerView.class);
    target.noComments = Utils.findRequiredViewAsType(source, R.id.noComments, "field 'noComments'", LinearLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ServiceProviderMyClientsCommentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the null check
    // above.
    this.target = null;

    target.rvComments = null;
    target.noComments = null;
    target.swipeRefresh = null;
  }
}
