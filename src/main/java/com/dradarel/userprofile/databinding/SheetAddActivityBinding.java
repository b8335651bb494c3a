/*
 * Gives typed access to a sheet layout under a ConstraintLayout root, holding a text input layout
 * and the text input edit text for a sport name. Inflating and binding follow one path. inflate
 * builds the view tree from R.layout.sheet_add_activity, adds it to a parent if asked, and passes
 * it to bind. bind resolves sport_name and then textField by id, and throws naming the first
 * missing one.
 */
package com.dradarel.userprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dradarel.userprofile.R;

public final class SheetAddActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText sportName;

    @NonNull
    public final TextInputLayout textField;

    private SheetAddActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText sportName, @NonNull TextInputLayout textField) {
        this.rootView = rootView;
        this.sportName = sportName;
        this.textField = textField;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached tree whose root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetAddActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so the parent can supply layout params;
        // attaching when attachToParent is true requires parent to be non-null.
        View root = inflater.inflate(R.layout.sheet_add_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetAddActivityBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id for the error below.
        int id;
        missingId: {
            // sport_name is checked before textField, so when both are missing the error names
            // sport_name.
            id = R.id.sport_name;
            TextInputEditText sportName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (sportName == null) {
                break missingId;
            }

            id = R.id.textField;
            TextInputLayout textField = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (textField == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new SheetAddActivityBinding((ConstraintLayout) rootView, sportName, textField);
        }
        // getResourceName gives the package:type/entry form, so the message names the id rather
        // than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
