/*
 * Binds ForgetPasswordFragment's email field and send button from the inflated layout and forwards
 * debounced button taps to onSendClicked(); unbind() clears both fields and the listener and
 * throws if called a second time.
 */
package com.cyrilio.mutakamil.ui.fragments.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class ForgetPasswordFragment_ViewBinding implements Unbinder {
    private ForgetPasswordFragment target;

    private View sendClickedView;

    public ForgetPasswordFragment_ViewBinding(final ForgetPasswordFragment target, View source) {
        this.target = target;

        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        // The button is fetched untyped first so the same view is cast into btnSend and also kept
        // in sendClickedView for unbind().
        View view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onSendClicked'");
        target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
        sendClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPasswordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etEmail = null;
        target.btnSend = null;

        // Removing the listener drops its capture of the fragment, so a tap after unbind() no
        // longer calls onSendClicked on a fragment whose fields are null.
        sendClickedView.setOnClickListener(null);
        sendClickedView = null;
    }
}
