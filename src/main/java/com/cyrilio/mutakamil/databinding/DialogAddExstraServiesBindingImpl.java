/*
 * Concrete binding for dialog_add_exstra_servies. It maps the inflated tree into a nine-slot
 * array, with the root FrameLayout in slot 0 and the eight views found by id in slots 1 to 8. It
 * casts each slot and passes it to the parent. There are no included layouts, variables or
 * observed fields. A binding pass therefore does nothing beyond clearing the dirty flag.
 */
package com.cyrilio.mutakamil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogAddExstraServiesBindingImpl extends DialogAddExstraServiesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null value means this layout includes no other layouts, so there is no contained
        // binding to forward calls to.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of the views in the layout. For example, et_service_name is slot
        // 1 and btn_back is slot 8, which gives nine slots once the root's slot 0 is counted.
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.et_service_name, 1);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.et_service_price, 2);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.btn_add, 3);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.rv_items, 4);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.tv_total, 5);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.progg, 6);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.btn_send, 7);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.btn_back, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogAddExstraServiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 must cover the root in slot 0 plus the eight id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogAddExstraServiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not the slot order. For example, btnAdd
        // is read from slot 3, btnBack from slot 8 and btnSend from slot 7.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag after mapping has located the view.
        this.mboundView0.setTag(null);
        setRootTag(root);

        // Starts dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending. The all-ones initial value also reads as
                // pending before the first invalidateAll call.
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
        // With no included binding, the dirty flag alone decides the result.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (the parent was given a count of 0), so changes never
        // request a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the same lock that invalidateAll uses. The layout binds no
            // expressions, so nothing else runs.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
