/*
 * Concrete binding for the position sheet. It stores no variables and exists to keep its header
 * and position includes in step with one another. mDirtyFlags, read and written under the
 * binding's lock, collects pending work: invalidateAll sets the whole-layout bit, and whole-field
 * changes in either child set that child's bit. hasPendingBindings reports work if this mask or
 * either child has any. executeBindings clears the mask and then runs the header's pending
 * bindings before the content's.
 */
package com.dradarel.userprofile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradarel.userprofile.BR;

public class BottomSheetPositionSportBindingImpl extends BottomSheetPositionSportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three slots. Index 0 is the root, and the header and position layouts are
        // included under it at 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"bottom_sheet_header", "sheet_position"},
            new int[] {1, 2},
            new int[] {com.dradarel.userprofile.R.layout.bottom_sheet_header,
                com.dradarel.userprofile.R.layout.sheet_position});
        // No views are captured by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetPositionSportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The three-slot array from mapBindings is passed to the private constructor, which casts
        // each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BottomSheetPositionSportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 is one observed field per include, matching the two branches in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.dradarel.userprofile.databinding.BottomSheetHeaderBinding) bindings[1]
            , (com.dradarel.userprofile.databinding.SheetPositionBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Each include is registered as a child of this binding.
        setContainedBinding(this.sheetHeader);
        setContainedBinding(this.sportsContainer);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // Replaces the initial all-ones mask with the invalidate bit and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is not linked to either include. It keeps the mask non-zero until the
                // next executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so the whole sheet is marked stale.
        sheetHeader.invalidateAll();
        sportsContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true right away if any bit is set. Otherwise it asks each child, outside the
            // lock.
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
        // Neither argument is used, and every id returns true.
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
        // Local field 0 is the position content and 1 is the header. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSportsContainer((com.dradarel.userprofile.databinding.SheetPositionBinding) object, fieldId);
            case 1 :
                return onChangeSheetHeader((com.dradarel.userprofile.databinding.BottomSheetHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSportsContainer(com.dradarel.userprofile.databinding.SheetPositionBinding SportsContainer, int fieldId) {
        // Only a change reported for all of the content's fields sets bit 0x1. For example, a
        // single-field id returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSheetHeader(com.dradarel.userprofile.databinding.BottomSheetHeaderBinding SheetHeader, int fieldId) {
        // Same rule for the header: only a change to all of its fields sets bit 0x2.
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
            // The mask is cleared first, so any change raised while the children bind is recorded
            // again rather than erased.
            mDirtyFlags = 0;
        }
        // The header binds before the position content.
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
