/*
 * Finds the title, list, refresh layout and empty label in the fragment's root view and assigns
 * them to its fields. unbind later nulls each field and forgets the fragment.
 */
package com.cyrilio.mutakamil.ui.fragments.all_chats_fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class AllChatsFragment_ViewBinding implements Unbinder {
  private AllChatsFragment target;

  public AllChatsFragment_ViewBinding(AllChatsFragment target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes the lookup throw, with the quoted field name
    // in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvChats = Utils.findRequiredViewAsType(source, R.id.rvChats, "field 'rvChats'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvNoChats = Utils.findRequiredViewAsType(source, R.id.tvNoChats, "field 'tvNoChats'", TextView.class);
  }

  @Override
  public void unbind() {
    AllChatsFragment target = this.target;
    // Because target is cleared right after this check, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvChats = null;
    target.swipeRefresh = null;
    target.tvNoChats = null;
  }
}
