/*
 * Concrete binding for the metadata sheet. It has no variables of its own; its job is to keep its
 * two included bindings in step with it. The bitmask mDirtyFlags records pending work:
 * invalidateAll and the child change callbacks set bits, hasPendingBindings reads them along with
 * the children's state, and executeBindings clears them and runs the header's pending bindings
 * before the content's. Reads and writes of the mask are synchronized on the binding, but calls
 * into the children happen outside that lock.
 */
package com.dradarel.userprofile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradarel.userprofile.BR;

public class BottomSheetMetaDataBindingImpl extends BottomSheetMetaDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three view slots. Slot 0 is the root, and the header and content layouts are
        // included under it at slots 1 and 2. The constructor unpacks the bindings array in that
        // same order.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"bottom_sheet_header", "sheet_meta_data"},
            new int[] {1, 2},
            new int[] {com.dradarel.userprofile.R.layout.bottom_sheet_header,
                com.dradarel.userprofile.R.layout.sheet_meta_data});
        // No views are captured by id; every slot comes from sIncludes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetMetaDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a three-slot array from sIncludes. The
        // private constructor then casts each slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BottomSheetMetaDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 is the number of observed local fields, one for each included binding. It
        // matches the two cases handled in onFieldChange.
        super(bindingComponent, root, 2
            , (com.dradarel.userprofile.databinding.BottomSheetHeaderBinding) bindings[1]
            , (com.dradarel.userprofile.databinding.SheetMetaDataBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find the root in the tree.
        this.mboundView0.setTag(null);
        setContainedBinding(this.sheetHeader);
        setContainedBinding(this.sportsContainer);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // Replaces the all-ones starting value of the mask with the invalidate bit and asks for
        // the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 belongs to neither child, so after this call the mask stays non-zero
                // until executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated as well, so a single call marks the whole sheet as stale
        // before the rebind request.
        sheetHeader.invalidateAll();
        sportsContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if any bit is set here or if either child still has work to do. The
            // children are only asked after the lock is released.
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
        // Nothing is stored here. Both arguments are ignored and true is returned for every id.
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
        // Local field 0 is the content binding and 1 is the header. Any other id falls through and
        // is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeSportsContainer((com.dradarel.userprofile.databinding.SheetMetaDataBinding) object, fieldId);
            case 1 :
                return onChangeSheetHeader((com.dradarel.userprofile.databinding.BottomSheetHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSportsContainer(com.dradarel.userprofile.databinding.SheetMetaDataBinding SportsContainer, int fieldId) {
        // Only a change reported for all of the content's fields sets bit 0x1. A change to a
        // single field returns false and leaves the mask unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSheetHeader(com.dradarel.userprofile.databinding.BottomSheetHeaderBinding SheetHeader, int fieldId) {
        // Works the same way as the content case, but a change to all of the header's fields sets
        // bit 0x2.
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
            // The flags are cleared before the children run. A change raised while they bind
            // therefore sets a new bit rather than being wiped out.
            mDirtyFlags = 0;
        }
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
