/*
 * Concrete binding for the role sheet. It has no variables of its own and only coordinates its
 * header and role content includes. A bitmask guarded by the binding's monitor records pending
 * work: the whole-layout bit comes from invalidateAll, and one bit per child comes from
 * whole-field changes. hasPendingBindings also consults the children. executeBindings clears the
 * mask and then runs the header's pending bindings before the role content's.
 */
package com.dradarel.userprofile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradarel.userprofile.BR;

public class BottomSheetRoleBindingImpl extends BottomSheetRoleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Index 0 is the root, and the header and role layouts are included at indices 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"bottom_sheet_header", "sheet_role"},
            new int[] {1, 2},
            new int[] {com.dradarel.userprofile.R.layout.bottom_sheet_header,
                com.dradarel.userprofile.R.layout.sheet_role});
        // Nothing is captured by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetRoleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the three-slot array that the private constructor casts and unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BottomSheetRoleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 means two observed fields, one per include.
        super(bindingComponent, root, 2
            , (com.dradarel.userprofile.databinding.BottomSheetHeaderBinding) bindings[1]
            , (com.dradarel.userprofile.databinding.SheetRoleBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Registers both includes as children of this binding.
        setContainedBinding(this.sheetHeader);
        setContainedBinding(this.sportsContainer);
        // Stores this binding on the root view.
        setRootTag(root);
        // Replaces the all-ones starting mask with the invalidate bit and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the whole-layout bit and is separate from the two child bits.
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated so that one call marks the entire sheet as stale.
        sheetHeader.invalidateAll();
        sportsContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit answers true. Otherwise each child is asked, outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sheetHeader.hasPendingBindings()) {
            return true;
        }
        if (sportsContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores its arguments and returns true for every id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sheetHeader.setLifecycleOwner(lifecycleOwner);
        sportsContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the role content and 1 is the header. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSportsContainer((com.dradarel.userprofile.databinding.SheetRoleBinding) object, fieldId);
            case 1 :
                return onChangeSheetHeader((com.dradarel.userprofile.databinding.BottomSheetHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSportsContainer(com.dradarel.userprofile.databinding.SheetRoleBinding SportsContainer, int fieldId) {
        // Only a whole-field change to the role content sets bit 0x1. Other field ids return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSheetHeader(com.dradarel.userprofile.databinding.BottomSheetHeaderBinding SheetHeader, int fieldId) {
        // A whole-field change to the header sets bit 0x2. Other ids leave the mask unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the children bind, so any change they raise is recorded
            // again.
            mDirtyFlags = 0;
        }
        // The header binds before the role content.
        executeBindingsOn(sheetHeader);
        executeBindingsOn(sportsContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sportsContainer
        flag 1 (0x2L): sheetHeader
        flag 2 (0x4L): null
    flag mapping end*/
}
