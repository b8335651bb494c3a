/*
 * Concrete binding for the player-management sheet. It holds no variables and coordinates only its
 * header and player-management includes. A dirty bitmask, guarded by the binding's monitor,
 * collects pending work from invalidateAll and from whole-field changes in either child.
 * hasPendingBindings combines that mask with the children's own state, and executeBindings clears
 * the mask and then runs the header's pending bindings before the content's.
 */
package com.dradarel.userprofile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradarel.userprofile.BR;

public class BottomSheetPlayerManagementBindingImpl extends BottomSheetPlayerManagementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root. The header layout is included at slot 1 and the player-management
        // layout at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"bottom_sheet_header", "fragment_player_management"},
            new int[] {1, 2},
            new int[] {com.dradarel.userprofile.R.layout.bottom_sheet_header,
                com.dradarel.userprofile.R.layout.fragment_player_management});
        // No views are looked up by id for this layout.
        sViewsWithIds = null;
    }

    public BottomSheetPlayerManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings turns the inflated tree into the three-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BottomSheetPlayerManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 is the observed-field count, one per include. Slots are passed as 0, 2, 1 so
        // that they match the superclass parameters container, playerManagement and sheetHeader.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dradarel.userprofile.databinding.FragmentPlayerManagementBinding) bindings[2]
            , (com.dradarel.userprofile.databinding.BottomSheetHeaderBinding) bindings[1]
            );
        // Clears the tag that mapBindings used to locate the root.
        this.container.setTag(null);
        // Registers both includes as children of this binding.
        setContainedBinding(this.playerManagement);
        setContainedBinding(this.sheetHeader);
        // Stores this binding on the root view.
        setRootTag(root);
        // Overwrites the all-ones starting mask with the invalidate bit and requests the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the whole-layout bit and is not tied to either include.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the header first and then the content, so both rebind on the same request.
        sheetHeader.invalidateAll();
        playerManagement.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The mask is checked under the lock. The children are queried afterwards and outside
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sheetHeader.hasPendingBindings()) {
            return true;
        }
        if (playerManagement.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Both arguments are ignored and true is returned for any id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sheetHeader.setLifecycleOwner(lifecycleOwner);
        playerManagement.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // In this class local field 0 is the player-management binding and 1 is the header.
        // Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangePlayerManagement((com.dradarel.userprofile.databinding.FragmentPlayerManagementBinding) object, fieldId);
            case 1 :
                return onChangeSheetHeader((com.dradarel.userprofile.databinding.BottomSheetHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerManagement(com.dradarel.userprofile.databinding.FragmentPlayerManagementBinding PlayerManagement, int fieldId) {
        // Only a change to all of the content's fields sets bit 0x1. Any other field id leaves the
        // mask unchanged and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSheetHeader(com.dradarel.userprofile.databinding.BottomSheetHeaderBinding SheetHeader, int fieldId) {
        // A change to all of the header's fields sets bit 0x2. Narrower changes are not handled.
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
            // The mask is reset before the children run, so a change raised while they bind is
            // kept as a new bit.
            mDirtyFlags = 0;
        }
        // The header's pending bindings run before the content's.
        executeBindingsOn(sheetHeader);
        executeBindingsOn(playerManagement);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerManagement
        flag 1 (0x2L): sheetHeader
        flag 2 (0x4L): null
    flag mapping end*/
}
