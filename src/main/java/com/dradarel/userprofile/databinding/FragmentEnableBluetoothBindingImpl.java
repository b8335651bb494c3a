/*
 * Fills FragmentEnableBluetoothBinding's fields from the inflated layout. mapBindings builds a
 * 7-slot array, using the id table for slots 2 to 6. The private constructor binds the icon's
 * included layout, casts the other views and keeps the two outer containers, then tags the root
 * and marks everything dirty. With no variables, executeBindings does nothing beyond clearing the
 * single dirty flag that invalidateAll sets.
 */
package com.dradarel.userprofile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradarel.userprofile.R;

@SuppressWarnings("unchecked")
public class FragmentEnableBluetoothBindingImpl extends FragmentEnableBluetoothBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 have no id entry; they hold the NestedScrollView root and a
        // ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bluetooth_icon, 2);
        sViewsWithIds.put(R.id.connect_radar_subtitle, 3);
        sViewsWithIds.put(R.id.enable_bluetooth_title, 4);
        sViewsWithIds.put(R.id.enable_bluetooth_subtitle, 5);
        sViewsWithIds.put(R.id.enable_bluetooth_button, 6);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentEnableBluetoothBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentEnableBluetoothBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the root view of the included icon layout. BluetoothImageBinding.bind wraps
        // it, and the field gets null if that slot was left empty.
        super(bindingComponent, root, 0
            , bindings[2] != null ? com.dradarel.userprofile.databinding.BluetoothImageBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The two containers have no public field, so they are kept here and their mapping tags
        // are cleared.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with flag 0x1 set, so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Every variable id is accepted and dropped, as the layout declares none.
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
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
