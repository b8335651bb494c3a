/*
 * Binds the settings screen layout to the view fields declared by its FragmentSettingsBinding
 * superclass, with no data values to push into them. Construction walks the inflated view tree
 * once through mapBindings and fills a 46-slot array using the id-to-slot table built in the
 * static block. It then hands each slot, cast to its widget type, to the superclass constructor.
 * After that the only changing state is mDirtyFlags: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set, all under the
 * same lock on this.
 */
package com.dradarel.userprofile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradarel.userprofile.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    /**
     * Null because no included layouts are mapped, so mapBindings has no include entries to
     * resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id in the layout to its slot in the bindings array, using slots 1 to 45;
        // slot 0 is not listed here and holds the NestedScrollView that the constructor reads as
        // scrollContainer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_player_layout, 1);
        sViewsWithIds.put(R.id.determinateBar, 2);
        sViewsWithIds.put(R.id.progress_percentage, 3);
        sViewsWithIds.put(R.id.locked_player, 4);
        sViewsWithIds.put(R.id.edit_player_button, 5);
        sViewsWithIds.put(R.id.first_name_layout, 6);
        sViewsWithIds.put(R.id.first_name, 7);
        sViewsWithIds.put(R.id.last_name_layout, 8);
        sViewsWithIds.put(R.id.last_name, 9);
        sViewsWithIds.put(R.id.role_layout, 10);
        sViewsWithIds.put(R.id.role, 11);
        sViewsWithIds.put(R.id.sport_layout, 12);
        sViewsWithIds.put(R.id.sport, 13);
        sViewsWithIds.put(R.id.level_layout, 14);
        sViewsWithIds.put(R.id.level, 15);
        sViewsWithIds.put(R.id.enter_high_school_grad_year, 16);
        sViewsWithIds.put(R.id.grad_year, 17);
        sViewsWithIds.put(R.id.sport_information_title, 18);
        sViewsWithIds.put(R.id.optional, 19);
        sViewsWithIds.put(R.id.organization_layout, 20);
        sViewsWithIds.put(R.id.organization, 21);
        sViewsWithIds.put(R.id.team_layout, 22);
        sViewsWithIds.put(R.id.team, 23);
        sViewsWithIds.put(R.id.positions_layout, 24);
        sViewsWithIds.put(R.id.positions, 25);
        sViewsWithIds.put(R.id.seasonal_use_layout, 26);
        sViewsWithIds.put(R.id.seasons, 27);
        sViewsWithIds.put(R.id.personal_information_title, 28);
        sViewsWithIds.put(R.id.personal_optional, 29);
        sViewsWithIds.put(R.id.date_of_birth_layout, 30);
        sViewsWithIds.put(R.id.date_of_birth, 31);
        sViewsWithIds.put(R.id.gender_layout, 32);
        sViewsWithIds.put(R.id.gender, 33);
        sViewsWithIds.put(R.id.height_layout, 34);
        sViewsWithIds.put(R.id.height, 35);
        sViewsWithIds.put(R.id.weight_layout, 36);
        sViewsWithIds.put(R.id.weight, 37);
        sViewsWithIds.put(R.id.country_layout, 38);
        sViewsWithIds.put(R.id.country, 39);
        sViewsWithIds.put(R.id.phone_layout, 40);
        sViewsWithIds.put(R.id.phone, 41);
        sViewsWithIds.put(R.id.home_state_layout, 42);
        sViewsWithIds.put(R.id.home_state, 43);
        sViewsWithIds.put(R.id.zip_code_layout, 44);
        sViewsWithIds.put(R.id.zip, 45);
    }

    /**
     * The count of 46 is one above the highest slot in sViewsWithIds, so it has to grow whenever a
     * slot is added to the table; a view that is not found in the tree leaves its slot null.
     */
    public FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the superclass constructor's parameter order, not slot order: for example
     * first_name sits in slot 7 of sViewsWithIds, and bindings[7] is the ninth view argument, cast
     * to AppCompatAutoCompleteTextView. A view whose real class differs from its cast makes
     * construction fail with a ClassCastException. The 0 passed as local field count means no
     * observable fields are tracked.
     */
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[39],
                (com.google.android.material.textfield.TextInputLayout) bindings[38],
                (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[31],
                (com.google.android.material.textfield.TextInputLayout) bindings[30],
                (android.widget.ProgressBar) bindings[2],
                (android.widget.Button) bindings[5],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (com.google.android.material.textfield.TextInputLayout) bindings[16],
                (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[7],
                (com.google.android.material.textfield.TextInputLayout) bindings[6],
                (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[33],
                (com.google.android.material.textfield.TextInputLayout) bindings[32],
                (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[17],
                (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[35],
                (com.google.android.material.textfield.TextInputLayout) bindings[34],
                (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[43],
                (com.google.android.material.textfield.TextInputLayout) bindings[42],
                (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[9],
                (com.google.android.material.textfield.TextInputLayout) bindings[8],
                (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[15],
                (com.google.android.material.textfield.TextInputLayout) bindings[14],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[19],
                (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[21],
                (com.google.android.material.textfield.TextInputLayout) bindings[20],
                (android.widget.TextView) bindings[28],
                (android.widget.TextView) bindings[29],
                (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[41],
                (com.google.android.material.textfield.TextInputLayout) bindings[40],
                (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[25],
                (com.google.android.material.textfield.TextInputLayout) bindings[24],
                (android.widget.TextView) bindings[3],
                (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[11],
                (com.google.android.material.textfield.TextInputLayout) bindings[10],
                (androidx.core.widget.NestedScrollView) bindings[0],
                (com.google.android.material.textfield.TextInputLayout) bindings[26],
                (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[27],
                (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[13],
                (android.widget.TextView) bindings[18],
                (com.google.android.material.textfield.TextInputLayout) bindings[12],
                (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[23],
                (com.google.android.material.textfield.TextInputLayout) bindings[22],
                (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[37],
                (com.google.android.material.textfield.TextInputLayout) bindings[36],
                (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[45],
                (com.google.android.material.textfield.TextInputLayout) bindings[44]
                );
        // Clears the view tag on the slot 0 view once it has been mapped; setRootTag then puts
        // this binding on root.
        scrollContainer.setTag(null);
        // Records this binding on root so it can be found again from the view.
        setRootTag(root);
        // Runs after the field initializer, replacing the all-ones starting value of mDirtyFlags
        // with 0x1 and asking for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this 64-bit write consistent with the read in hasPendingBindings and the
        // reset in executeBindings, since a plain long write is not atomic in Java.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it asks the base class for a rebind pass, which ends in
        // executeBindings clearing the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or any invalidateAll until executeBindings has reset the flag to
        // 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing, so setting a variable does not
        // change what executeBindings does.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change marks this binding dirty; with a local field count of
        // 0, none are observed anyway.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag under the lock; no view values are written, so a rebind leaves
        // every view as the layout inflated it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
