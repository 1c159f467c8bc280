/*
 * Connects ClientsCommentsFragment to its layout. The constructor looks up the list, the
 * empty-state layout and the swipe container by id and stores them in the fragment's fields.
 * unbind clears those references again.
 */
package com.cyrilio.mutakamil.ui.fragments.serviceProviderProfile;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class ClientsCommentsFragment_ViewBinding implements Unbinder {
  private ClientsCommentsFragment target;

  @UiThread
  public ClientsCommentsFragment_ViewBinding(ClientsCommentsFragment target, View source) {
    this.target = target;

    // A required lookup fails at once if the id is missing from the layout or the view has another
    // type, instead of leaving a null field.
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rvClientsComments, "field 'rvComments'", RecyclerView.class);
    target.noComments = Utils.findRequiredViewAsType(source, R.id.noComments, "field 'noComments'", LinearLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientsCommentsFragment target = this.target;
    // Clearing the target first makes a second unbind call throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvComments = null;
    target.noComments = null;
    target.swipeRefresh = null;
  }
}
