/*
 * Concrete binding for sheet_height. The public constructor maps views under root into a six-slot
 * array, and the private one casts the slots into the parent's six fields. Binding state is one
 * dirty flag: invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without changing any picker or text. onFieldChange always returns
 * false.
 */
package com.dradarel.userprofile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradarel.userprofile.R;

public class SheetHeightBindingImpl extends SheetHeightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 5 to the ids below. Slot 0 is unlisted, and the constructor reads it as
     * scrollContainer.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.select_dob, 1);
        sViewsWithIds.put(R.id.feet_picker, 2);
        sViewsWithIds.put(R.id.feet_display, 3);
        sViewsWithIds.put(R.id.inch_picker, 4);
        sViewsWithIds.put(R.id.inch_display, 5);
    }

    public SheetHeightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 6 is slot 0 plus the five registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SheetHeightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the parent's parameters. For example, feetDisplay is
        // registered at 3 but passed first, feetPicker at 2 is passed second, and the inch pair
        // follows as 5 then 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.NumberPicker) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.NumberPicker) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The scroll container's plain tag is cleared after mapping. setRootTag then ties this
        // binding to root before invalidateAll queues the first pass.
        this.scrollContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use, so every invalidation sets exactly 1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The constructor narrows it to 1, and executeBindings sets it to
     * 0, which is the only state where hasPendingBindings returns false.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
