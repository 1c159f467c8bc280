/*
 * Wires ArticlesFragment's fields and back button to views found under the given root view, and
 * undoes that wiring on unbind. The constructor fails at once if a required view is missing or has
 * the wrong type. unbind clears the fields and the click listener, and it may run only once.
 */
package com.cyrilio.mutakamil.ui.fragments.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class ArticlesFragment_ViewBinding implements Unbinder {
  private ArticlesFragment target;

  private View view7f0a0057;

  public ArticlesFragment_ViewBinding(final ArticlesFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvArticles = Utils.findRequiredViewAsType(source, R.id.rvArticles, "field 'rvArticles'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onViewClicked'");
    view7f0a0057 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ArticlesFragment target = this.target;
    // A second unbind throws because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvArticles = null;

    // Removing the listener drops the reference that the anonymous listener holds to the fragment.
    view7f0a0057.setOnClickListener(null);
    view7f0a0057 = null;
  }
}
