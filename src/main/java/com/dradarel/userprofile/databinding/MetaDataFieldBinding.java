/*
 * Holds typed references to the text input layout and the autocomplete text view of a meta data
 * field layout whose root is a FrameLayout. Both inflate overloads end in bind. bind looks up each
 * required view by id and either builds the binding or throws, naming the first id it could not
 * find.
 */
package com.dradarel.userprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dradarel.userprofile.R;

public final class MetaDataFieldBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextInputLayout metaDataLayout;

    @NonNull
    public final AppCompatAutoCompleteTextView metaDataTextView;

    private MetaDataFieldBinding(@NonNull FrameLayout rootView,
            @NonNull TextInputLayout metaDataLayout,
            @NonNull AppCompatAutoCompleteTextView metaDataTextView) {
        this.rootView = rootView;
        this.metaDataLayout = metaDataLayout;
        this.metaDataTextView = metaDataTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MetaDataFieldBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from one and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetaDataFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent but never attaches here, so parent can shape the root's layout
        // params; attaching happens in the branch below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.meta_data_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MetaDataFieldBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id for the error below.
        int id;
        missingId: {
            // Ids are checked in this order, so when both views are missing the error names
            // meta_data_layout.
            id = R.id.meta_data_layout;
            TextInputLayout metaDataLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (metaDataLayout == null) {
                break missingId;
            }

            id = R.id.meta_data_text_view;
            AppCompatAutoCompleteTextView metaDataTextView = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (metaDataTextView == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a root of another type throws ClassCastException
            // here rather than the missing-view error.
            return new MetaDataFieldBinding((FrameLayout) rootView, metaDataLayout,
                    metaDataTextView);
        }
        // Turns the numeric id into its resource name, in package:type/entry form, so the message
        // names the view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
