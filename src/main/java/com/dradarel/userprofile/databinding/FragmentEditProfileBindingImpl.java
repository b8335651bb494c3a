/*
 * Connects the edit-profile layout's views to the typed fields of FragmentEditProfileBinding. A
 * static table maps each view id to a slot index. The public constructor has mapBindings fill a
 * 46-slot array from the inflated root, and the private constructor casts each slot to its widget
 * type and hands it to the superclass. The layout has no variables or observable fields, so
 * setVariable and onFieldChange change nothing and executeBindings only clears the dirty flag.
 * invalidateAll sets that flag and requests a rebind, and hasPendingBindings reports true from
 * then until executeBindings clears it.
 */
package com.dradarel.userprofile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradarel.userprofile.R;

@SuppressWarnings("unchecked")
public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding  {

    /**
     * There are no included layouts, so mapBindings gets no include table to resolve nested
     * bindings from.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the bindings array; slot 0 is not listed and
     * holds the NestedScrollView read in the private constructor.
     */
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes run from 1 to 45 with no gaps and must stay below the 46 passed to mapBindings;
        // a new view needs an entry here, a larger count and a matching cast in the constructor.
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

    public FragmentEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object array of 46 slots, placing each view found through the id
        // table at its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private FragmentEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, as nothing is observed. Casts follow the superclass
        // parameter order rather than slot order: country from slot 39 comes first and its layout
        // from slot 38 second. A wrong cast throws ClassCastException, and a swapped slot puts a
        // view in the wrong field.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[39]
            , (com.google.android.material.textfield.TextInputLayout) bindings[38]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[33]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[35]
            , (com.google.android.material.textfield.TextInputLayout) bindings[34]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[43]
            , (com.google.android.material.textfield.TextInputLayout) bindings[42]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[41]
            , (com.google.android.material.textfield.TextInputLayout) bindings[40]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[37]
            , (com.google.android.material.textfield.TextInputLayout) bindings[36]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[45]
            , (com.google.android.material.textfield.TextInputLayout) bindings[44]
            );
        // scrollContainer is the slot-0 view, and its mapping tag is cleared here; setRootTag then
        // records this binding on the root view.
        this.scrollContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first pass of executeBindings is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags after construction locks on this binding, so a
        // rebind running on another thread sees the value set here.
        synchronized(this) {
            // 0x1 is the only flag bit this binding uses; the field starts as all ones, so it is
            // already nonzero before the constructor calls this.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still owed: it is 0x1 after invalidateAll and 0
            // after executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables; every id reports success and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so no change ever requires a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag: there are no binding expressions, so view contents are left to
        // whoever holds the typed fields.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
