/*
 * Connects the views of one comment row to the fields of a CommentHolder by id, and unbind clears
 * those fields again; a second unbind call fails.
 */
package com.cyrilio.mutakamil.adapters;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClientsCommentsAdapter$CommentHolder_ViewBinding implements Unbinder {
  private ClientsCommentsAdapter.CommentHolder target;

  public ClientsCommentsAdapter$CommentHolder_ViewBinding(ClientsCommentsAdapter.CommentHolder target,
                                                          View source) {
    this.target = target;

    // A missing view, or one of another type, fails the lookup, and the quoted field name
    // identifies which field failed.
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.ivUserImage, "field 'ivUserImage'", CircleImageView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tvClientName, "field 'tvClientName'", TextView.class);
    target.tvCommentDate = Utils.findRequiredViewAsType(source, R.id.tvCommentDate, "field 'tvCommentDate'", TextView.class);
    target.rbClientRating = Utils.findRequiredViewAsType(source, R.id.rbClientRating, "field 'rbClientRating'", RatingBar.class);
    target.tvClientComment = Utils.findRequiredViewAsType(source, R.id.tvClientComment, "field 'tvClientComment'", TextView.class);
  }

  @Override
  public void unbind() {
    ClientsCommentsAdapter.CommentHolder target = this.target;
    // this.target is nulled just below, so any repeated call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserImage = null;
    target.tvClientName = null;
    target.tvCommentDate = null;
    target.rbClientRating = null;
    target.tvClientComment = null;
  }
}
