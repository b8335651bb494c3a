/*
 * Concrete binding for the add-sport sheet; it declares no variables. Three slots are mapped: the
 * root ConstraintLayout at 0, the sports_container view found by id at 1, and the header include
 * at 2. The header is the only contained, observed binding. The dirty flags together with
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings cover the header alone.
 */
package com.dradarel.userprofile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradarel.userprofile.BR;
import com.dradarel.userprofile.R;

public class BottomSheetAddSportBindingImpl extends BottomSheetAddSportBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The header include is put at slot 2, under root slot 0.
        sIncludes.setIncludes(0, new String[]{"bottom_sheet_header"}, new int[]{2}, new int[]{R.layout.bottom_sheet_header});

        sViewsWithIds = new SparseIntArray();
        // sports_container is found by id and given slot 1.
        sViewsWithIds.put(R.id.sports_container, 1);
    }
    /**
     * All bits are set until the constructor's invalidateAll sets the flags to 0x2.
     */
    private long mDirtyFlags = -1;

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetAddSportBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BottomSheetAddSportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dradarel.userprofile.databinding.BottomSheetHeaderBinding) bindings[2]
            // sports_container is mapped as a plain view and bound here
            , (bindings[1] != null) ? com.dradarel.userprofile.databinding.SheetAddSportBinding.bind((View) bindings[1]) : null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root.
        this.mboundView0.setTag(null);
        setContainedBinding(this.sheetHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means rebind everything; a header change adds 0x1, for example 0x2 becomes
                // 0x3.
                mDirtyFlags = 0x2L;
        }
        sheetHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero own flag answers at once; otherwise the header's pending state decides.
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
                // Slot 0 is the header, the only registered observed field.
                return onChangeSheetHeader((com.dradarel.userprofile.databinding.BottomSheetHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSheetHeader(com.dradarel.userprofile.databinding.BottomSheetHeaderBinding SheetHeader, int fieldId) {
        // Only an _all change sets 0x1; any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before execution lets a change made mid-pass set new bits for the next
            // pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(sheetHeader);
    }
    /* flag mapping
        flag 0 (0x1L): sheetHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
