/*
 * Binds the landscape speed-list layout to the same FragmentSpeedListBinding fields. mapBindings
 * fills an 11-entry array from the root using the ID-to-slot table, and the private constructor
 * casts each slot into the superclass. Compared with the other implementation, this one registers
 * a select-all view and has no recording layout, so the nulls fall on different parameters. The
 * dirty-flag handling is the same: invalidateAll sets bit 0 and executeBindings clears it.
 */
package com.dradarel.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dradarel.home.R;

public class FragmentSpeedListBindingLandImpl extends FragmentSpeedListBinding  {

    /**
     * Null because the empty-history view is bound by hand from slot 1, not through an include
     * table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root owns slot 0, and these ten IDs fill slots 1 to 10. Here selectAll takes slot 4,
        // which moves every later view up by one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_history_view, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.paused_session, 3);
        sViewsWithIds.put(R.id.selectAll, 4);
        sViewsWithIds.put(R.id.playerList, 5);
        sViewsWithIds.put(R.id.deleteCount, 6);
        sViewsWithIds.put(R.id.camera_pause_button, 7);
        sViewsWithIds.put(R.id.end_session_button, 8);
        sViewsWithIds.put(R.id.end_session_text, 9);
        sViewsWithIds.put(R.id.progress_container, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSpeedListBindingLandImpl(@NonNull DataBindingComponent bindings, @NonNull View root) {
        // The 11 must cover the root and all ten registered IDs, because the constructor indexes
        // up to slot 10.
        this(bindings, root, mapBindings(bindings, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSpeedListBindingLandImpl(DataBindingComponent bindings, View root, Object[] bindingObjects) {
        // Parameters follow the superclass order. For example, the camera pause button is slot 7
        // but the first view argument. The recording-layout position gets null, and selectAll from
        // slot 4 goes last. The nested empty-history binding is null when slot 1 is empty.
        super(bindings, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindingObjects[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingObjects[2]
            , (androidx.compose.ui.platform.ComposeView) bindingObjects[6]
            , (bindingObjects[1] != null) ? com.dradarel.home.databinding.EmptyHistoryLayoutBinding.bind((android.view.View) bindingObjects[1]) : null
            , (androidx.appcompat.widget.AppCompatImageButton) bindingObjects[8]
            , (android.widget.TextView) bindingObjects[9]
            , (android.widget.TextView) bindingObjects[3]
            , (androidx.compose.ui.platform.ComposeView) bindingObjects[5]
            , (android.widget.ProgressBar) bindingObjects[10]
            , null
            , (androidx.compose.ui.platform.ComposeView) bindingObjects[4]
            );
        // The root is cast to ConstraintLayout, its tag is cleared, and then setRootTag links the
        // binding. invalidateAll runs only after every field is assigned.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindingObjects[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized so this write cannot interleave with the clear in executeBindings.
        // requestRebind is called after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from the time invalidateAll sets the flag until executeBindings clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
