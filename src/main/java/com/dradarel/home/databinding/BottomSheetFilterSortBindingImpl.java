/*
 * Concrete binding for the filter and sort sheet. Construction maps three slots (root
 * ConstraintLayout, header binding, ComposeView) and ends by invalidating. A single long,
 * mDirtyFlags, guarded by this object's monitor, tracks pending work: invalidateAll sets 0x2 and a
 * full header change sets 0x1. executeBindings clears the flags and then runs the header's
 * bindings, as the sheet has no expressions to evaluate itself.
 */
package com.dradarel.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradarel.home.BR;
import com.dradarel.userprofile.R;

public class BottomSheetFilterSortBindingImpl extends BottomSheetFilterSortBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The root in slot 0 carries one include, bottom_sheet_header, whose binding lands in slot
        // 1.
        sIncludes.setIncludes(0, new String[] {"bottom_sheet_header"}, new int[] {1},
            new int[] {R.layout.bottom_sheet_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // The group sort ComposeView is found by id into slot 2, the last of the 3 mapped slots.
        sViewsWithIds.put(com.dradarel.home.R.id.group_sort_compose, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetFilterSortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BottomSheetFilterSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the header localFieldId 0, the only case onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (com.dradarel.userprofile.databinding.BottomSheetHeaderBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.sheetHeader);
        setRootTag(root);
        // Queues the first binding pass for the sheet and its header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        sheetHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sheetHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps no variables; every id reports true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sheetHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSheetHeader((com.dradarel.userprofile.databinding.BottomSheetHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSheetHeader(com.dradarel.userprofile.databinding.BottomSheetHeaderBinding SheetHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Example: 0x2 from construction plus this bit gives 0x3, which
                    // executeBindings clears to 0.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(sheetHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sheetHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
