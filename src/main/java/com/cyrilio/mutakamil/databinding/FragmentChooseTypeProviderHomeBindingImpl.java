/*
 * Concrete binding for fragment_choose_type_provider_home. It locates the layout's views through a
 * 12-slot array filled by mapBindings and keeps a single dirty flag. Compared with
 * FragmentChooseTypeProviderBindingImpl there is one more unnamed view, a LinearLayout in slot 1,
 * so every id-mapped slot sits one higher. The constructor casts the slots into the parent's
 * fields, clears the marker tags, records this binding on the root and then invalidates. After
 * that, invalidateAll, executeBindings and hasPendingBindings only set, clear or read the flag
 * under the instance lock.
 */
package com.cyrilio.mutakamil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentChooseTypeProviderHomeBindingImpl extends FragmentChooseTypeProviderHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at 2 because slot 0 is the root RelativeLayout and slot 1 is the LinearLayout
        // reached without an id.
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.li_person, 2);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.tv_person, 3);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.li_company, 4);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.tv_company, 5);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.li_stablishment, 6);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.tv_stablishment, 7);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.box_person, 8);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.box_company, 9);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.box_establishment, 10);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.btn_choose, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentChooseTypeProviderHomeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots hold the root, the id-less LinearLayout and the ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentChooseTypeProviderHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index comes from sViewsWithIds: for example, btnChoose is slot 11 here against
        // slot 10 in the non-home binding, because of the extra view at slot 1.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This LinearLayout has no id and is exposed by no public field; it is kept only so its
        // marker tag can be cleared.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root so that binding lookups by view return this instance.
        setRootTag(root);
        // The flag starts pending, so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever used, so assignment and OR give the same result.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the moment the constructor calls invalidateAll until
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is accepted and dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local fields to observe, so the answer is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no view is updated, since no expressions exist.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
