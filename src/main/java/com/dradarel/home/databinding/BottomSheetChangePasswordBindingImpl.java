/*
 * Concrete binding for the change-password sheet. It maps three slots from the inflated tree (root
 * ConstraintLayout at 0, header binding at 1, ComposeView at 2) and invalidates itself at the end
 * of construction. mDirtyFlags, accessed only inside synchronized(this) blocks, records pending
 * work: bit 0x2 from invalidateAll and bit 0x1 when the header reports a full change.
 * executeBindings zeroes the flags and forwards to the header, since this layout has no
 * expressions of its own.
 */
package com.dradarel.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradarel.home.BR;
import com.dradarel.userprofile.R;

public class BottomSheetChangePasswordBindingImpl extends BottomSheetChangePasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Slot 0 contains a single include, named bottom_sheet_header, whose binding is placed in
        // slot 1.
        sIncludes.setIncludes(0, new String[] {"bottom_sheet_header"}, new int[] {1},
            new int[] {R.layout.bottom_sheet_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // The change-password ComposeView is found by id and put in slot 2 of the three mapped
        // slots.
        sViewsWithIds.put(com.dradarel.home.R.id.change_password_compose, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BottomSheetChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, localFieldId 0, which onFieldChange maps to the header.
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (com.dradarel.userprofile.databinding.BottomSheetHeaderBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.sheetHeader);
        setRootTag(root);
        // Triggers the initial binding pass for this sheet and the header.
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
        // Stores nothing; any variable id yields true.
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
                    // Example: starting from 0x2, a header BR._all change gives 0x3, and the next
                    // executeBindings makes it 0.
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
