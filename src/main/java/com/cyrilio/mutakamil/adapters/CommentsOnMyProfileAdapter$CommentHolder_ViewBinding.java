/*
 * Looks up the six child views of a comment row by resource id and stores them in the fields of a
 * CommentsOnMyProfileAdapter.CommentHolder, then sets them back to null in unbind. Binding happens
 * in the constructor. unbind can run once per instance; a second call throws because the stored
 * target is already null.
 */
package com.cyrilio.mutakamil.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentsOnMyProfileAdapter$CommentHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled, so unbind can clear them. Null here means unbind
   * has already run.
   */
  private CommentsOnMyProfileAdapter.CommentHolder target;

  public CommentsOnMyProfileAdapter$CommentHolder_ViewBinding(
      CommentsOnMyProfileAdapter.CommentHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception whose message uses the quoted field text if
    // the id is missing from the row layout or the view is not of the given class, so a layout
    // change shows up when the row is created, not when it is drawn.
    target.ivServiceProviderImage = Utils.findRequiredViewAsType(source, R.id.ivServiceProviderImage, "field 'ivServiceProviderImage'", CircleImageView.class);
    target.tvServiceProviderName = Utils.findRequiredViewAsType(source, R.id.tvServiceProviderName, "field 'tvServiceProviderName'", TextView.class);
    target.btnObjectionToComment = Utils.findRequiredViewAsType(source, R.id.btnObjectionToComment, "field 'btnObjectionToComment'", Button.class);
    target.tvCommentDate = Utils.findRequiredViewAsType(source, R.id.tvCommentDate, "field 'tvCommentDate'", TextView.class);
    target.rbServiceProviderRating = Utils.findRequiredViewAsType(source, R.id.rbServiceProviderRating, "field 'rbServiceProviderRating'", RatingBar.class);
    target.tvServiceProviderComment = Utils.findRequiredViewAsType(source, R.id.tvServiceProviderComment, "field 'tvServiceProviderComment'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentsOnMyProfileAdapter.CommentHolder target = this.target;
    // Guards against a double unbind. The target is cleared before the fields, so a second call
    // always takes this branch.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivServiceProviderImage = null;
    target.tvServiceProviderName = null;
    target.btnObjectionToComment = null;
    target.tvCommentDate = null;
    target.rbServiceProviderRating = null;
    target.tvServiceProviderComment = null;
  }
}
