/*
 * Finds rvComments, noComments and swipeRefresh by id in the inflated comments view and assigns
 * them to the fragment's package-private fields, with the Utils lookup throwing if an id is
 * missing or has the wrong type. unbind nulls the three fields, and a second call throws
 * IllegalStateException.
 */
package com.cyrilio.mutakamil.ui.fragments.clientMyProfile;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class ClientMyServicesProvidersCommentsFragment_ViewBinding implements Unbinder {
  private ClientMyServicesProvidersCommentsFragment target;

  @UiThread
  public ClientMyServicesProvidersCommentsFragment_ViewBinding(
      ClientMyServicesProvidersCommentsFragment target, View source) {
    this.target = target;

    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rvComments, "field 'rvComments'", RecyclerView.class);
    target.noComments = Utils.findRequiredViewAsType(source, R.id.noComments, "field 'noComments'", LinearLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientMyServicesProvidersCommentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind stops at the null check above.
    this.target = null;

    target.rvComments = null;
    target.noComments = null;
    target.swipeRefresh = null;
  }
}
