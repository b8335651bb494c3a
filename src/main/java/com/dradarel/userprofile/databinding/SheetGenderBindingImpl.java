/*
 * Concrete binding for sheet_gender. The public constructor maps views under root into a two-slot
 * array, and the private one casts slot 0 to the scroll container and slot 1 to the radio group.
 * Binding state is a single dirty flag: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it without updating any view.
 * onFieldChange always reports false.
 */
package com.dradarel.userprofile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradarel.userprofile.R;

public class SheetGenderBindingImpl extends SheetGenderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the radio group is registered, at slot 1; slot 0 is read by the constructor as
     * scrollContainer.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.select_gender_button_group, 1);
    }

    public SheetGenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 2 covers slot 0 plus the one id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SheetGenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.RadioGroup) bindings[1]
            );
        // The scroll container's plain tag is cleared after mapping. setRootTag then records this
        // binding on root, and invalidateAll queues the first pass.
        this.scrollContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, so any invalidation sets the value to exactly 1.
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
     * Starts with every bit set. The constructor narrows it to 1 through invalidateAll, and
     * executeBindings drops it to 0, the only value for which hasPendingBindings returns false.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
