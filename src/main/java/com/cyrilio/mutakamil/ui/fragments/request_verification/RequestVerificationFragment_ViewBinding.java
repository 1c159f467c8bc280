/*
 * Wires RequestVerificationFragment's annotated fields and its onViewClicked handler to views
 * found in the inflated layout, and undoes that wiring on unbind. The constructor looks up each
 * required view, assigns the typed fields and puts a debouncing click listener on the three
 * clickable views. unbind clears those fields and listeners.
 */
package com.cyrilio.mutakamil.ui.fragments.request_verification;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.agrawalsuneet.dotsloader.loaders.LinearDotsLoader;
import com.cyrilio.mutakamil.R;

public class RequestVerificationFragment_ViewBinding implements Unbinder {
    private RequestVerificationFragment target;

    /**
     * Clickable views are kept here so unbind can remove their listeners; view7f0a0258 holds
     * removeImage, which has no field on the fragment.
     */
    private View view7f0a00b3;
    private View view7f0a00ae;
    private View view7f0a0258;

    /**
     * Utils.findRequiredView throws, naming the quoted description, if an id is missing from
     * source, so the layout must contain every id bound here.
     */
    public RequestVerificationFragment_ViewBinding(final RequestVerificationFragment target, View source) {
        this.target = target;

        View view;
        target.imgSelectedImage = Utils.findRequiredViewAsType(source, R.id.imgSelectedImage, "field 'imgSelectedImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.cardPickImage, "field 'cardPickImage' and method 'onViewClicked'");
        target.cardPickImage = Utils.castView(view, R.id.cardPickImage, "field 'cardPickImage'", CardView.class);
        view7f0a00b3 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view so onViewClicked can branch on its id.
                target.onViewClicked(p0);
            }
        });
        target.etNationalId = Utils.findRequiredViewAsType(source, R.id.et_nationalId, "field 'etNationalId'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
        target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
        view7f0a00ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvVerified = Utils.findRequiredViewAsType(source, R.id.tvVerified, "field 'tvVerified'", TextView.class);
        target.verifyView = Utils.findRequiredViewAsType(source, R.id.verifyView, "field 'verifyView'", LinearLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LinearDotsLoader.class);
        view = Utils.findRequiredView(source, R.id.removeImage, "method 'onViewClicked'");
        view7f0a0258 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied and cleared first, so a second unbind throws instead of touching fields
        // that were already nulled.
        RequestVerificationFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgSelectedImage = null;
        target.cardPickImage = null;
        target.etNationalId = null;
        target.btnSend = null;
        target.tvVerified = null;
        target.verifyView = null;
        target.loadingView = null;

        // Removing the listeners drops the views' hold on the listener objects that reference the
        // fragment.
        view7f0a00b3.setOnClickListener(null);
        view7f0a00b3 = null;
        view7f0a00ae.setOnClickListener(null);
        view7f0a00ae = null;
        view7f0a0258.setOnClickListener(null);
        view7f0a0258 = null;
    }
}
