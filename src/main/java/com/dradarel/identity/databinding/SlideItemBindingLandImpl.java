/*
 * Connects the slide item layout's views to the typed fields of SlideItemBinding and tracks
 * whether a rebind is pending. The public constructor finds views under root via mapBindings using
 * the ID table, then hands the resulting array to the private constructor, which casts each slot
 * and passes it to the superclass. A long bit mask records pending work: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reads it, and executeBindings clears it. The layout binds
 * no variables, so executing a binding only clears the mask.
 */
package com.dradarel.identity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dradarel.identity.R;

public class SlideItemBindingLandImpl extends SlideItemBinding {

    /**
     * Left null, so mapBindings is told the layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Maps each view ID to its index in the bindings array; index 0 is not listed because it
        // holds the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slide_item, 1);
        sViewsWithIds.put(R.id.slide_image, 2);
        sViewsWithIds.put(R.id.text_container, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.link, 5);
    }

    public SlideItemBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots are allocated: the root at index 0 plus the five IDs mapped to indexes 1 to 5
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SlideItemBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding there are no observed fields, which fits onFieldChange
        // always returning false; the casts follow the superclass parameter order, not the index
        // order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.slideItemContainer.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Marks everything dirty so the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag in use; it overwrites whatever mask was there before.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings resets the mask to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
            // With no variables or expressions to apply, clearing the mask under the lock is all a
            // binding pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
