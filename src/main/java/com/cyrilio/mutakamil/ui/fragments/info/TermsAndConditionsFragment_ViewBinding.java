/*
 * Binds the single TextView of TermsAndConditionsFragment from its inflated view and nulls that
 * field on unbind. A second unbind call throws IllegalStateException, because the target reference
 * is cleared by the first call.
 */
package com.cyrilio.mutakamil.ui.fragments.info;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrilio.mutakamil.R;

public class TermsAndConditionsFragment_ViewBinding implements Unbinder {
    private TermsAndConditionsFragment target;

    public TermsAndConditionsFragment_ViewBinding(TermsAndConditionsFragment target, View source) {
        this.target = target;

        target.tvTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.tvTermsAndConditions, "field 'tvTermsAndConditions'", TextView.class);
    }

    @Override
    public void unbind() {
        TermsAndConditionsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTermsAndConditions = null;
    }
}
