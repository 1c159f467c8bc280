/*
 * Concrete binding for add_order_fragment. It maps the inflated tree into a 28-slot array: slot 0
 * is the root LinearLayout, slot 1 is the included custom_toolbar binding, and slots 2 to 27 hold
 * the views found by id. It casts each slot to its type and passes them to the parent in the
 * parent's parameter order. The layout has no variables and no observed fields. Invalidation and
 * rebinding therefore only move a single dirty flag and forward the same call to the toolbar
 * binding.
 */
package com.cyrilio.mutakamil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AddOrderFragmentBindingImpl extends AddOrderFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 28 must equal the count passed to mapBindings. Slot 0 includes custom_toolbar,
        // and that layout's binding goes to slot 1, so the first slot free for id lookups is 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"custom_toolbar"},
            new int[] {1},
            new int[] {com.cyrilio.mutakamil.R.layout.custom_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slots here are numbered in the order the views appear in the layout. For example,
        // li_imageContainer is slot 2 and loadingView is the last slot, 27.
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.li_imageContainer, 2);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.image_service, 3);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.li_department, 4);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.pb_type_service, 5);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.sp_type_service, 6);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.li_sub_department, 7);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.pb_type_service_inside, 8);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.sp_type_service_inside, 9);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.ed_name_service, 10);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.pb_type_choose_city, 11);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.sp_type_choose_city, 12);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.pb_choose_dis, 13);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.sp_choose_dis, 14);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.li_address, 15);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.tv_address, 16);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.li_date, 17);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.tv_date, 18);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.li_time, 19);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.tv_time, 20);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.ed_desc, 21);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.couponRelative, 22);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.etCoupon, 23);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.ivStatus, 24);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.couponLoading, 25);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.btn_add_service, 26);
        sViewsWithIds.put(com.cyrilio.mutakamil.R.id.loadingView, 27);
    }
    // views
    @NonNull
    private final CustomToolbarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public AddOrderFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and places each view at the slot index set in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private AddOrderFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This argument order differs from the slot order above. For example, the first argument,
        // btnAddService, is read from slot 26, and edNameService comes from slot 10. Each index
        // must stay paired with the matching parameter position in the parent constructor.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[26]
            , (com.github.vellavan.LoadingView) bindings[25]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[23]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[4]
            , (com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[19]
            , (com.agrawalsuneet.dotsloader.loaders.LinearDotsLoader) bindings[27]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (CustomToolbarBinding) bindings[1];
        // Registers the toolbar binding as a child of this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping has found the view.
        this.mboundView01.setTag(null);
        setRootTag(root);

        // Starts with everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending. The initial all-ones value already counts as
                // dirty before this assignment.
                mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the toolbar binding also counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding receives the same lifecycle owner as this binding.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (the parent was given a count of 0), so no change ever
        // triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the same lock that invalidateAll uses. After that, the
            // pass only runs the toolbar binding's own bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
