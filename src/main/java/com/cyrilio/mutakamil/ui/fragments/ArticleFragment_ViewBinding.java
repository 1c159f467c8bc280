/*
 * Finds the article fragment's three views and stores them in its fields. It also wires a click on
 * the image to the fragment's onViewClicked. unbind clears the fields and removes that listener,
 * and it can run only once.
 */
package com.cyrilio.mutakamil.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class ArticleFragment_ViewBinding implements Unbinder {
  private ArticleFragment target;

  /**
   * The view is kept here because target.ivArticleImage is nulled on unbind, and the listener
   * still has to be removed afterwards.
   */
  private View ivArticleImageView;

  public ArticleFragment_ViewBinding(final ArticleFragment target, View source) {
    this.target = target;

    target.tvArticleTile = Utils.findRequiredViewAsType(source, R.id.tvArticleTile, "field 'tvArticleTile'", TextView.class);
    // The image view is looked up once and used both for the field and for the click method, which
    // is why the error text names both.
    View view = Utils.findRequiredView(source, R.id.ivArticleImage, "field 'ivArticleImage' and method 'onViewClicked'");
    target.ivArticleImage = Utils.castView(view, R.id.ivArticleImage, "field 'ivArticleImage'", ImageView.class);
    ivArticleImageView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArticleTile = null;
    target.ivArticleImage = null;
    target.textView = null;

    // Removing the listener stops the view from calling into the fragment after the bindings are
    // cleared.
    ivArticleImageView.setOnClickListener(null);
    ivArticleImageView = null;
  }
}
