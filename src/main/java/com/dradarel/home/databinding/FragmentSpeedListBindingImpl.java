/*
 * Turns the inflated speed-list fragment layout into typed view fields. A static table gives each
 * view ID a slot in an 11-entry array, mapBindings fills that array from the root, and the private
 * constructor casts each slot into the FragmentSpeedListBinding constructor. No variables or
 * observable fields are bound, so the only state is a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.dradarel.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dradarel.home.R;

public class FragmentSpeedListBindingImpl extends FragmentSpeedListBinding  {

    /**
     * Left null because the empty-history view is not registered as an include; the constructor
     * binds it by hand from slot 1.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so these ten IDs take slots 1 to 10. A new view needs the next free
        // slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_history_view, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.paused_session, 3);
        sViewsWithIds.put(R.id.playerList, 4);
        sViewsWithIds.put(R.id.deleteCount, 5);
        sViewsWithIds.put(R.id.camera_pause_button, 6);
        sViewsWithIds.put(R.id.end_session_button, 7);
        sViewsWithIds.put(R.id.end_session_text, 8);
        sViewsWithIds.put(R.id.recording_layout, 9);
        sViewsWithIds.put(R.id.progress_container, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSpeedListBindingImpl(@NonNull DataBindingComponent bindings, @NonNull View root) {
        // The 11 counts the root plus every ID above. If it is too small, the constructor's index
        // reads fall outside the array.
        this(bindings, root, mapBindings(bindings, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSpeedListBindingImpl(DataBindingComponent bindings, View root, Object[] bindingObjects) {
        // Arguments follow the superclass parameter order, not slot order, which is why slot 6
        // comes first. The last null fills a parameter that has no registered view here. An absent
        // slot 1 gives a null nested binding instead of an exception.
        super(bindings, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindingObjects[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingObjects[2]
            , (androidx.compose.ui.platform.ComposeView) bindingObjects[5]
            , (bindingObjects[1] != null) ? com.dradarel.home.databinding.EmptyHistoryLayoutBinding.bind((android.view.View) bindingObjects[1]) : null
            , (androidx.appcompat.widget.AppCompatImageButton) bindingObjects[7]
            , (android.widget.TextView) bindingObjects[8]
            , (android.widget.TextView) bindingObjects[3]
            , (androidx.compose.ui.platform.ComposeView) bindingObjects[4]
            , (android.widget.ProgressBar) bindingObjects[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindingObjects[9]
            , null
            );
        // The root's tag is cleared before setRootTag attaches this binding. invalidateAll runs
        // last, so the first rebind is requested only after every field is set.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindingObjects[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write and the clear in executeBindings from interleaving. Only bit 0
        // is needed because nothing else is tracked.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
    /**
     * Nothing is written to views. Clearing the flag makes hasPendingBindings false until the next
     * invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
