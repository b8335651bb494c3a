/*
 * Binds the wide-screen select-sports layout, whose views carry no binding expressions.
 * mapBindings walks the root and fills an eight-slot array: slot 0 is the root ConstraintLayout,
 * and slots 1 to 7 are the views with ids, which the private constructor hands to the base's
 * fields. With no variables, setVariable ignores its input, onFieldChange reports no change and
 * executeBindings only clears the dirty flag. The constructor ends by tagging the root with this
 * binding and calling invalidateAll, which flags one pending rebind.
 */
package com.dradarel.userprofile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradarel.userprofile.R;

public class FragmentSelectSportsBindingSw600dpImpl extends FragmentSelectSportsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The number stored with each id is the slot mapBindings puts that view in, and the
        // constructor's casts rely on it; for example, slot 3 must hold the Button.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.get_started_view, 2);
        sViewsWithIds.put(R.id.next_button, 3);
        sViewsWithIds.put(R.id.player_user_progress_bar, 4);
        sViewsWithIds.put(R.id.progress_container, 5);
        sViewsWithIds.put(R.id.select_sports, 6);
        sViewsWithIds.put(R.id.sports_layout, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSelectSportsBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSelectSportsBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.compose.ui.platform.ComposeView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared only after mapBindings has read it. setRootTag then stores
        // this binding on the root so the binding can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is in use, so invalidation sets exactly that bit. The field's
                // all-ones start value is overwritten here during construction.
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
