/*
 * Finds each view of the welcome landing page in an inflated tree and passes them to the
 * FragmentWelcomeLandingPageBinding constructor. The root scroll view is kept in its own field,
 * because the superclass has none for it. The static block gives every view id a slot from 1 to 19
 * in the array that mapBindings fills, and the constructor reads the views back by slot.
 * mDirtyFlags is the only changing state: invalidateAll sets it and requests a rebind,
 * executeBindings clears it without writing to any view, and hasPendingBindings reads it, all
 * under a lock on this.
 */
package com.dradarel.userprofile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradarel.userprofile.R;

@SuppressWarnings("unchecked")
public class FragmentWelcomeLandingPageBindingImpl extends FragmentWelcomeLandingPageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indexes read in the constructor: for example
        // add_players maps to 16, and bindings[16] becomes the first view argument, addPlayers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.congrats_view, 1);
        sViewsWithIds.put(R.id.progress_container, 2);
        sViewsWithIds.put(R.id.complete_profile_button, 3);
        sViewsWithIds.put(R.id.complete_profile, 4);
        sViewsWithIds.put(R.id.complete_profile_text, 5);
        sViewsWithIds.put(R.id.determinateBar, 6);
        sViewsWithIds.put(R.id.determinateBar_text, 7);
        sViewsWithIds.put(R.id.imageButton, 8);
        sViewsWithIds.put(R.id.connect_radar_button, 9);
        sViewsWithIds.put(R.id.connect_radar_divider, 10);
        sViewsWithIds.put(R.id.connect_radar, 11);
        sViewsWithIds.put(R.id.connect_radar_details, 12);
        sViewsWithIds.put(R.id.connect_radar_icon, 13);
        sViewsWithIds.put(R.id.add_players_button, 14);
        sViewsWithIds.put(R.id.add_players_divider, 15);
        sViewsWithIds.put(R.id.add_players, 16);
        sViewsWithIds.put(R.id.add_players_details, 17);
        sViewsWithIds.put(R.id.add_players_icon, 18);
        sViewsWithIds.put(R.id.get_started_button, 19);
    }
    // views
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentWelcomeLandingPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 20 slots are the 19 listed ids plus slot 0 for the root scroll view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentWelcomeLandingPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (android.widget.TextView) bindings[16],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[14],
                (android.widget.TextView) bindings[17],
                (android.view.View) bindings[15],
                (android.widget.ImageButton) bindings[18],
                (android.widget.TextView) bindings[4],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[11],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],
                (android.widget.TextView) bindings[12],
                (android.view.View) bindings[10],
                (android.widget.ImageButton) bindings[13],
                (android.widget.ProgressBar) bindings[6],
                (android.widget.TextView) bindings[7],
                (android.widget.Button) bindings[19],
                (android.widget.ImageButton) bindings[8],
                (android.widget.LinearLayout) bindings[2]
                );
        // Slot 0 is the NestedScrollView; the superclass declares no field for it, so this class
        // keeps it.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with a single bit; any nonzero value makes
                // hasPendingBindings return true.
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
        // No field is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is all a rebind does here, and the views keep their inflated state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
