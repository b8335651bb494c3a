/*
 * Supplies the concrete recording-overlay binding. A static table gives four view IDs slots 1 to
 * 4, mapBindings fills a 5-entry array from the root, and the private constructor casts each slot
 * into the RecordingOnOverlayBinding fields. There are no variables or observed fields, so the
 * dirty flag only records that invalidateAll has asked for a rebind, and executeBindings clears
 * it.
 */
package com.dradarel.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dradarel.home.R;

public class RecordingOnOverlayBindingImpl extends RecordingOnOverlayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts belong to this overlay.
        sIncludes = null;
        // Slot 0 is the root. The timer card takes slot 1 and the count text takes slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recording_timer, 1);
        sViewsWithIds.put(R.id.chrono_timer, 2);
        sViewsWithIds.put(R.id.recording_count, 3);
        sViewsWithIds.put(R.id.recording_count_text, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RecordingOnOverlayBindingImpl(@NonNull DataBindingComponent bindings, @NonNull View root) {
        // The 5 is the root plus the four IDs registered above.
        this(bindings, root, mapBindings(bindings, root, 5, sIncludes, sViewsWithIds));
    }
    private RecordingOnOverlayBindingImpl(DataBindingComponent bindings, View root, Object[] bindingObjects) {
        // The superclass order differs from slot order: chronoTimer is slot 2 but comes first, and
        // the timer card from slot 1 comes last.
        super(bindings, root, 0
            , (android.widget.Chronometer) bindingObjects[2]
            , (androidx.cardview.widget.CardView) bindingObjects[3]
            , (android.widget.TextView) bindingObjects[4]
            , (androidx.cardview.widget.CardView) bindingObjects[1]
            );
        // The root goes to mboundView0, and its tag is cleared before setRootTag links this
        // binding. The rebind is requested only after the fields are set.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindingObjects[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with the clear in executeBindings, and requestRebind runs outside it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports work pending only while the flag remains nonzero.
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
