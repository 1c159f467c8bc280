/*
 * Binds ChatFragment's views without reflection. The constructor looks up each required view by
 * id, assigns it to the fragment's field, and routes clicks on the attach and send buttons to
 * onViewClicked through debounced listeners. unbind clears the fields and listeners, and it can
 * run only once.
 */
package com.cyrilio.mutakamil.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  private View viewAttachImage;

  private View viewSendMessage;

  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, fails with an exception that names the field.
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rvChat, "field 'rvChat'", RecyclerView.class);
    target.etTypeMessage = Utils.findRequiredViewAsType(source, R.id.etTypeMessage, "field 'etTypeMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ibAttachImage, "field 'ibAttachImage' and method 'onViewClicked'");
    target.ibAttachImage = Utils.castView(view, R.id.ibAttachImage, "field 'ibAttachImage'", ImageButton.class);
    // Kept so unbind can remove the listener once the fragment's fields are cleared.
    viewAttachImage = view;
    // The debouncing listener drops clicks that arrive too quickly after an earlier one, so a
    // double tap does not send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibSendMessage, "field 'btnSendMessage' and method 'onViewClicked'");
    // The layout id is ibSendMessage, but the field is btnSendMessage. The description string
    // names the field.
    target.btnSendMessage = Utils.castView(view, R.id.ibSendMessage, "field 'btnSendMessage'", ImageButton.class);
    viewSendMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoMessages = Utils.findRequiredViewAsType(source, R.id.tvNoMessages, "field 'tvNoMessages'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatFragment target = this.target;
    // A second call throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChat = null;
    target.etTypeMessage = null;
    target.ibAttachImage = null;
    target.btnSendMessage = null;
    target.tvNoMessages = null;

    viewAttachImage.setOnClickListener(null);
    viewAttachImage = null;
    viewSendMessage.setOnClickListener(null);
    viewSendMessage = null;
  }
}
