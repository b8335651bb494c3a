/*
 * Data binding for the sheet_sport layout that maps seven views and binds no data. The public
 * constructor has mapBindings fill a seven-slot array using sViewsWithIds, then hands those slots
 * to the superclass constructor in its parameter order. After that it clears the root's tag,
 * registers itself on the root and marks itself dirty. The lifecycle methods only move mDirtyFlags
 * between 1 and 0 under the instance lock.
 */
package com.dradarel.userprofile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradarel.userprofile.R;

public class SheetSportBindingImpl extends SheetSportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to array slots 1 to 6, and slot 0 is the root, so mapBindings below is asked for
        // 7 slots.
        sViewsWithIds.put(R.id.select_sports, 1);
        sViewsWithIds.put(R.id.select_sports_button_group, 2);
        sViewsWithIds.put(R.id.edit_buttons, 3);
        sViewsWithIds.put(R.id.see_sport, 4);
        sViewsWithIds.put(R.id.add_button, 5);
        sViewsWithIds.put(R.id.add_new_text, 6);
    }

    public SheetSportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Adding a view to sViewsWithIds requires raising this count and extending the cast list
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SheetSportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's alphabetical parameters, not slot order: addButton
        // reads slot 5, addNewText 6, editButtons 3, scrollContainer 0, seeSport 4, selectSports 1
        // and selectSportsButtonGroup 2.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[5]
            , (TextView) bindings[6]
            , (RadioGroup) bindings[3]
            , (NestedScrollView) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (RadioGroup) bindings[2]
            );
        // Removes the tag that marked the root for mapping.
        this.scrollContainer.setTag(null);
        setRootTag(root);
        // Forces one scheduled rebind after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variables exist.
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
        // Any variable id is accepted and its value discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change triggers a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
