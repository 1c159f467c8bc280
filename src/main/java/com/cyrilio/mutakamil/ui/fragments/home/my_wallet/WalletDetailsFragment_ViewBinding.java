/*
 * Binds the three view fields of WalletDetailsFragment: the constructor looks up each id in the
 * inflated source view and assigns it to the fragment's package-private field, and unbind sets
 * them back to null. Utils.findRequiredViewAsType throws if an id is missing or has the wrong view
 * type. The target reference is cleared on the first unbind, so a second call throws
 * IllegalStateException.
 */
package com.cyrilio.mutakamil.ui.fragments.home.my_wallet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class WalletDetailsFragment_ViewBinding implements Unbinder {
  private WalletDetailsFragment target;

  public WalletDetailsFragment_ViewBinding(WalletDetailsFragment target, View source) {
    this.target = target;

    target.tvCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tvCurrentBalance, "field 'tvCurrentBalance'", TextView.class);
    target.rvWalletTransactions = Utils.findRequiredViewAsType(source, R.id.rvWalletTransactions, "field 'rvWalletTransactions'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WalletDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentBalance = null;
    target.rvWalletTransactions = null;
    target.swipeRefresh = null;
  }
}
