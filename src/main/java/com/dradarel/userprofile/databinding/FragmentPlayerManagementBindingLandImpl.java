/*
 * Fills the player-management binding's fields from an inflated view tree. The public constructor
 * has mapBindings collect the views into a seven-slot array, and the private constructor casts
 * each slot and hands it to the parent, binding the nested empty-state layout along the way. No
 * variables or observables exist, so mDirtyFlags is the only state. invalidateAll sets it to 1,
 * hasPendingBindings reads it and executeBindings clears it, always under this object's lock.
 */
package com.dradarel.userprofile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradarel.userprofile.R;

@SuppressWarnings("unchecked")
public class FragmentPlayerManagementBindingLandImpl extends FragmentPlayerManagementBinding  {

    /**
     * No included layouts are registered, so slot 2 arrives as a plain view and the private
     * constructor binds it itself.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 is playerSearchLayout. Both are found by tag rather than
        // id, so the id slots start at 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_player_layout, 2);
        sViewsWithIds.put(R.id.selectAll, 3);
        sViewsWithIds.put(R.id.deleteCount, 4);
        sViewsWithIds.put(R.id.progress_container, 5);
        sViewsWithIds.put(R.id.playerList, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPlayerManagementBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6, so a new id needs slot 7 and a higher count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerManagementBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included empty-state layout in slot 2 is bound only when present; otherwise null is
        // passed. Arguments follow the parent's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , bindings[2] != null ? com.dradarel.userprofile.databinding.EmptyPlayerManagementLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            );
        // Slot 0 is the root. Clearing its lookup tag leaves it free for setRootTag below.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // playerSearchLayout was also found by its tag, so that tag is cleared like the root's.
        this.playerSearchLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit so a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Each read and write of mDirtyFlags takes this lock, so a set here is not lost against
        // the clear in executeBindings.
        synchronized(this) {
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

    /**
     * Every id is reported as set, yet the value is dropped and no dirty bit changes, so nothing
     * is rebound.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The local field count passed up is 0, so no observable is watched and a change never marks
     * the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variables are declared, so a pass only clears the flags.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
