/*
 * Concrete binding for the add-new-player sheet; it declares no variables of its own. The root
 * CoordinatorLayout is slot 0, and two includes fill slots 1 (header) and 2 (players). Both
 * includes are registered as contained bindings, and each has its own dirty bit. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings forward to both. The header is handled
 * before the players container in invalidation, pending checks and execution.
 */
package com.dradarel.userprofile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradarel.userprofile.BR;
import com.dradarel.userprofile.R;

public class BottomSheetAddNewPlayerBindingImpl extends BottomSheetAddNewPlayerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Include names, slots and layout ids are parallel arrays: header at slot 1, players at
        // slot 2.
        sIncludes.setIncludes(0, new String[]{"bottom_sheet_header", "sheet_players"}, new int[]{1, 2}, new int[]{R.layout.bottom_sheet_header, R.layout.sheet_players});

        // Null because every non-root view here is reached through an include rather than by id.
        sViewsWithIds = null;
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces the flags with 0x4.
     */
    private long mDirtyFlags = -1;

    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public BottomSheetAddNewPlayerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BottomSheetAddNewPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1 because the superclass constructor takes the players
        // binding first.
        super(bindingComponent, root, 2
            , (com.dradarel.userprofile.databinding.SheetPlayersBinding) bindings[2]
            , (com.dradarel.userprofile.databinding.BottomSheetHeaderBinding) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.playersContainer);
        setContainedBinding(this.sheetHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; with both nested bindings then changing, the flags
                // become 0x4 | 0x1 | 0x2 = 0x7.
                mDirtyFlags = 0x4L;
        }
        sheetHeader.invalidateAll();
        playersContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first; then each nested binding may still report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sheetHeader.hasPendingBindings()) {
            return true;
        }
        if (playersContainer.hasPendingBindings()) {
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
        playersContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field ids follow setContainedBinding order: the players container is 0 and
                // the header is 1.
                return onChangePlayersContainer((com.dradarel.userprofile.databinding.SheetPlayersBinding) object, fieldId);
            case 1 :
                return onChangeSheetHeader((com.dradarel.userprofile.databinding.BottomSheetHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayersContainer(com.dradarel.userprofile.databinding.SheetPlayersBinding PlayersContainer, int fieldId) {
        // Only a whole-object change (_all) sets bit 0x1; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSheetHeader(com.dradarel.userprofile.databinding.BottomSheetHeaderBinding SheetHeader, int fieldId) {
        // Same rule for the header, which sets bit 0x2.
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
            // Flags are zeroed under the lock before the nested passes run, so changes arriving
            // meanwhile schedule another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(sheetHeader);
        executeBindingsOn(playersContainer);
    }
    /* flag mapping
        flag 0 (0x1L): playersContainer
        flag 1 (0x2L): sheetHeader
        flag 2 (0x4L): null
    flag mapping end*/
}
