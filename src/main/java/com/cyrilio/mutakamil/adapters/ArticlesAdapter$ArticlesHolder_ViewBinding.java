/*
 * Binds the image, title and clickable card fields of ArticlesAdapter.ArticlesHolder to the views
 * of an article row, and sets them back to null on unbind. Both row layouts the adapter may
 * inflate must contain these three ids, or the lookup fails.
 */
package com.cyrilio.mutakamil.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class ArticlesAdapter$ArticlesHolder_ViewBinding implements Unbinder {
  private ArticlesAdapter.ArticlesHolder target;

  @UiThread
  public ArticlesAdapter$ArticlesHolder_ViewBinding(ArticlesAdapter.ArticlesHolder target, View source) {
    this.target = target;

    target.imgArticleImage = Utils.findRequiredViewAsType(source, R.id.imgArticleImage, "field 'imgArticleImage'", ImageView.class);
    target.tvArticleName = Utils.findRequiredViewAsType(source, R.id.tvArticleName, "field 'tvArticleName'", TextView.class);
    // Bound as a CardView, so the view with this id must be a CardView in each layout.
    target.rowItemClick = Utils.findRequiredViewAsType(source, R.id.rowItemClick, "field 'rowItemClick'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticlesAdapter.ArticlesHolder target = this.target;
    // Setting target to null first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgArticleImage = null;
    target.tvArticleName = null;
    target.rowItemClick = null;
  }
}
