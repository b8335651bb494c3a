/*
 * Keeps a ConstraintLayout root and its two included children, a header and a seasons container,
 * rebinding as one unit. Construction maps the view tree once into a three-slot array, hands slots
 * 1 and 2 to the base class, makes this binding their parent and invalidates everything. Each
 * child owns one bit of mDirtyFlags, set when it reports a whole-object change; a third bit marks
 * this binding alone. executeBindings zeroes the bits and runs both children, header first, and
 * lifecycle owners reach both children through setLifecycleOwner.
 */
package com.dradarel.userprofile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradarel.userprofile.BR;
import com.dradarel.userprofile.R;

public class BottomSheetSeasonsBindingImpl extends BottomSheetSeasonsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the header at 1 and the seasons container at 2, matching the
        // 3 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Each position in the three arrays pairs a tag name, a slot index and a layout id for one
        // include directly under slot 0.
        sIncludes.setIncludes(0,
            new String[] {"bottom_sheet_header", "sheet_seasons"},
            new int[] {1, 2},
            new int[] {R.layout.bottom_sheet_header, R.layout.sheet_seasons});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetSeasonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BottomSheetSeasonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields; their ids 0 and 1 are the ones onFieldChange switches on, and
        // any other id returns false.
        super(bindingComponent, root, 2
            , (com.dradarel.userprofile.databinding.BottomSheetHeaderBinding) bindings[1]
            , (com.dradarel.userprofile.databinding.SheetSeasonsBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.sheetHeader);
        setContainedBinding(this.sportsContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the catch-all bit 0x4 is set here; the children track their own dirtiness
                // through their own invalidateAll calls.
                mDirtyFlags = 0x4L;
        }
        sheetHeader.invalidateAll();
        sportsContainer.invalidateAll();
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
        if (sportsContainer.hasPendingBindings()) {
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
        sportsContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSheetHeader((com.dradarel.userprofile.databinding.BottomSheetHeaderBinding) object, fieldId);
            case 1 :
                return onChangeSportsContainer((com.dradarel.userprofile.databinding.SheetSeasonsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSheetHeader(com.dradarel.userprofile.databinding.BottomSheetHeaderBinding SheetHeader, int fieldId) {
        // A header change of BR._all turns 0 into 0x1, so the binding reports pending work. Any
        // other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSportsContainer(com.dradarel.userprofile.databinding.SheetSeasonsBinding SportsContainer, int fieldId) {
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
            // Zeroing first means a child change raised while the children bind leaves its bit set
            // for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(sheetHeader);
        executeBindingsOn(sportsContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sheetHeader
        flag 1 (0x2L): sportsContainer
        flag 2 (0x4L): null
    flag mapping end*/
}
