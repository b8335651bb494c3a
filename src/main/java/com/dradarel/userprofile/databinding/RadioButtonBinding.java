/*
 * Wraps a layout whose FrameLayout root holds one RadioButton, found by the id radio_button. The
 * two inflate overloads build the tree and pass it to bind. bind is also the entry point for a
 * tree inflated elsewhere.
 */
package com.dradarel.userprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarel.userprofile.R;

public final class RadioButtonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RadioButton radioButton;

    private RadioButtonBinding(@NonNull FrameLayout rootView, @NonNull RadioButton radioButton) {
        this.rootView = rootView;
        this.radioButton = radioButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadioButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false in the inflater call; when attachToParent is true, the view is
        // added to parent afterwards, which then needs parent to be non-null.
        View root = inflater.inflate(R.layout.radio_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioButtonBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.radio_button;
            // A found view of another class fails this cast with ClassCastException, not with the
            // missing-view error.
            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            return new RadioButtonBinding((FrameLayout) rootView, radioButton);
        }
        // Only a lookup that returned null leads here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
