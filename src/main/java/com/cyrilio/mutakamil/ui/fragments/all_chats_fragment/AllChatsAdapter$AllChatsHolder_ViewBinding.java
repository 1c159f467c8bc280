/*
 * Looks up the four views of one chat row in the source view and stores them in the holder's
 * fields. unbind nulls those fields and drops the holder.
 */
package com.cyrilio.mutakamil.ui.fragments.all_chats_fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AllChatsAdapter$AllChatsHolder_ViewBinding implements Unbinder {
  private AllChatsAdapter.AllChatsHolder target;

  public AllChatsAdapter$AllChatsHolder_ViewBinding(AllChatsAdapter.AllChatsHolder target, View source) {
    this.target = target;

    // Each lookup needs a view with this id and this type, and the quoted field name goes into the
    // error when either check fails.
    target.imgUserImage = Utils.findRequiredViewAsType(source, R.id.imgUserImage, "field 'imgUserImage'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    AllChatsAdapter.AllChatsHolder target = this.target;
    // target is set to null below, so calling unbind a second time hits this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserImage = null;
    target.tvUserName = null;
    target.tvDate = null;
    target.tvMessage = null;
  }
}
