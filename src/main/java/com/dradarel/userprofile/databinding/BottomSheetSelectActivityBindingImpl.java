/*
 * Maps a ConstraintLayout root that holds one included header plus a ComposeView and a TextView
 * found by id, and keeps its rebinding in step with the header. Only the header is observed and
 * contained: its whole-object changes set bit 0x1 in mDirtyFlags. hasPendingBindings reads that
 * field and then the header. executeBindings clears the field and runs the header, and sets
 * nothing on the two plain views.
 */
package com.dradarel.userprofile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradarel.userprofile.BR;
import com.dradarel.userprofile.R;

public class BottomSheetSelectActivityBindingImpl extends BottomSheetSelectActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the ComposeView, 2 the TextView and 3 the header; the size
        // must match the 4 given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"bottom_sheet_header"},
            new int[] {3},
            new int[] {R.layout.bottom_sheet_header});
        // Maps each view id to the slot it fills, 1 and 2, which the constructor then casts to
        // ComposeView and TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sport_activity_list, 1);
        sViewsWithIds.put(R.id.sport_name, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetSelectActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BottomSheetSelectActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the header at id 0; onFieldChange returns false for every
        // other id.
        super(bindingComponent, root, 1
            , (com.dradarel.userprofile.databinding.BottomSheetHeaderBinding) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.sheetHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With a single child, the catch-all bit is 0x2, not the 0x4 used by the two-child
                // sheets.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // For example, a BR._all change from the header turns 0 into 0x1, so hasPendingBindings
        // reports true until the next executeBindings.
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
            // Zeroed before the header runs, so a change raised during that run leaves a new bit
            // behind.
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
