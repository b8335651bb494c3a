/*
 * Concrete binding for the authorize sheet. The constructor maps the inflated tree into three
 * slots (root ConstraintLayout, included header binding, ComposeView) and then invalidates
 * everything. Pending work is one long, mDirtyFlags, read and written under this object's monitor.
 * invalidateAll sets 0x2, a header change sets 0x1, and executeBindings clears it before running
 * the header's bindings. The sheet binds no expressions of its own.
 */
package com.dradarel.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradarel.home.BR;
import com.dradarel.userprofile.R;

public class BottomSheetAuthorizeBindingImpl extends BottomSheetAuthorizeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The root, slot 0, holds one include tagged bottom_sheet_header whose binding fills slot
        // 1.
        sIncludes.setIncludes(0, new String[] {"bottom_sheet_header"}, new int[] {1},
            new int[] {R.layout.bottom_sheet_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // The ComposeView is located by id into slot 2, within the 3 slots passed to mapBindings.
        sViewsWithIds.put(com.dradarel.home.R.id.authorize_compose, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetAuthorizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BottomSheetAuthorizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves localFieldId 0 for the header, which onFieldChange matches.
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (com.dradarel.userprofile.databinding.BottomSheetHeaderBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.sheetHeader);
        setRootTag(root);
        // Schedules the first pass so the header gets bound even if nothing changes afterwards.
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
        // No variable is stored; every id is reported as accepted.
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
                    // Example: flags of 0x2 after construction become 0x3 here, and
                    // executeBindings resets them to 0.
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
