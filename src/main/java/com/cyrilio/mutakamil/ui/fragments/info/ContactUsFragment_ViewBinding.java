/*
 * Wires a ContactUsFragment to its inflated layout. The constructor looks up each required view in
 * the source hierarchy and stores it in the matching fragment field. For the five image icons and
 * the send button it also installs a debouncing click listener that forwards to the fragment's
 * onViewClicked. Those clickable views are kept in this object's own fields, so unbind can still
 * detach their listeners after the fragment's fields are cleared. Unbind may run only once; a
 * second call throws.
 */
package com.cyrilio.mutakamil.ui.fragments.info;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class ContactUsFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here marks the binding as already
     * released.
     */
    private ContactUsFragment target;

    /**
     * Each of these keeps a clickable view independently of the fragment, so its listener can
     * still be removed in unbind after the fragment's own reference has been nulled.
     */
    private View viewIvAboutUsFacebook;
    private View viewIvAboutUsTwitter;
    private View viewIvAboutUsInstagram;
    private View viewBtnSend;
    private View viewIvWhatsapp;
    private View viewIvSnapChat;

    public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted description when the id is missing or the
        // view has another type, so a layout mismatch surfaces at bind time rather than as a later
        // null field.
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
        // Clickable views are first found untyped so the same View can take the listener and be
        // kept for unbinding; castView then checks the type for the fragment field.
        View view = Utils.findRequiredView(source, R.id.iv_aboutUs_facebook, "field 'ivAboutUsFacebook' and method 'onViewClicked'");
        target.ivAboutUsFacebook = Utils.castView(view, R.id.iv_aboutUs_facebook, "field 'ivAboutUsFacebook'", ImageView.class);
        viewIvAboutUsFacebook = view;
        // The debouncing listener suppresses a rapid repeat click, so a fast double tap reaches
        // onViewClicked once; every clickable view shares that one handler, which tells them apart
        // by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The local view variable is reused for each clickable view; the field assignment that
        // follows is what keeps each one for unbind.
        view = Utils.findRequiredView(source, R.id.iv_aboutUs_twitter, "field 'ivAboutUsTwitter' and method 'onViewClicked'");
        target.ivAboutUsTwitter = Utils.castView(view, R.id.iv_aboutUs_twitter, "field 'ivAboutUsTwitter'", ImageView.class);
        viewIvAboutUsTwitter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_aboutUs_instagram, "field 'ivAboutUsInstagram' and method 'onViewClicked'");
        target.ivAboutUsInstagram = Utils.castView(view, R.id.iv_aboutUs_instagram, "field 'ivAboutUsInstagram'", ImageView.class);
        viewIvAboutUsInstagram = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_whatsapp, "field 'ivWhatsapp' and method 'onViewClicked'");
        target.ivWhatsapp = Utils.castView(view, R.id.iv_whatsapp, "field 'ivWhatsapp'", ImageView.class);
        viewIvWhatsapp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onViewClicked'");
        target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
        viewBtnSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The four input fields take no listener, so they are bound by type alone and need no
        // field in this class.
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_snapChat, "field 'ivSnapChat' and method 'onViewClicked'");
        target.ivSnapChat = Utils.castView(view, R.id.iv_snapChat, "field 'ivSnapChat'", ImageView.class);
        viewIvSnapChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ContactUsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are touched, so any later call sees null and throws instead of
        // unbinding twice.
        this.target = null;

        // Nulling the fragment's view fields lets the old view hierarchy be collected while the
        // fragment instance itself lives on.
        target.tvAddress = null;
        target.tvPhoneNumber = null;
        target.tvEmail = null;
        target.ivAboutUsFacebook = null;
        target.ivAboutUsTwitter = null;
        target.ivAboutUsInstagram = null;
        target.ivWhatsapp = null;
        target.btnSend = null;
        target.etName = null;
        target.etPhoneNumber = null;
        target.etEmail = null;
        target.etMessage = null;
        target.ivSnapChat = null;

        // Listeners are removed through this object's own references because the fragment's fields
        // are already null; the anonymous listeners hold the fragment, so leaving them would keep
        // it reachable from the views.
        viewIvAboutUsFacebook.setOnClickListener(null);
        viewIvAboutUsFacebook = null;
        viewIvAboutUsTwitter.setOnClickListener(null);
        viewIvAboutUsTwitter = null;
        viewIvAboutUsInstagram.setOnClickListener(null);
        viewIvAboutUsInstagram = null;
        viewIvWhatsapp.setOnClickListener(null);
        viewIvWhatsapp = null;
        viewBtnSend.setOnClickListener(null);
        viewBtnSend = null;
        viewIvSnapChat.setOnClickListener(null);
        viewIvSnapChat = null;
    }
}
