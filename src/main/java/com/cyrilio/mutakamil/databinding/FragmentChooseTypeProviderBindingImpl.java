/*
 * Concrete binding for fragment_choose_type_provider that finds the layout's views and tracks
 * whether a rebind is pending. The constructor has mapBindings walk the view tree into an 11-slot
 * array. It casts each slot into the parent's fields, tags the root with this binding, then calls
 * invalidateAll. The layout declares no variables or expressions, so the dirty flag is the only
 * state. invalidateAll sets it, requestRebind schedules executeBindings, and executeBindings just
 * clears it, all under the same lock that hasPendingBindings reads through.
 */
package com.cyrilio.mutakamil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentChooseTypeProviderBindingImpl extends FragmentChooseTypeProviderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 belongs to the root
        // RelativeLayout, which is why the numbers here start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.li_person, 1);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.tv_person, 2);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.li_company, 3);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.tv_company, 4);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.li_stablishment, 5);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.tv_stablishment, 6);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.box_person, 7);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.box_company, 8);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.box_establishment, 9);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.btn_choose, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentChooseTypeProviderBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one slot for the root plus the ten id-mapped views; a slot number above 10 in
        // sViewsWithIds would need this count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentChooseTypeProviderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots follow the parent constructor's order: for example, boxCompany takes slot 8
        // because R.id.box_company is mapped to 8 above.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout marker tag that mapBindings used to recognise the root; setRootTag
        // then records this binding on the root view so later lookups by view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind, so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing the bit is equivalent here, since 0x1 is the only
                // flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is reported as set while nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is ever registered, so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing needs binding; clearing the flag is what turns hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
