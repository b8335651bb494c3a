/*
 * Wraps a player list item layout whose ConstraintLayout root holds a single ComposeView, giving
 * callers the root and that view. Every inflate goes through bind. bind fails with a
 * NullPointerException naming tvTitle's id if that view is absent.
 */
package com.dradarel.userprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarel.userprofile.R;

public final class PlayerListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView tvTitle;

    private PlayerListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComposeView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller adds getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the parent shape the root's layout params, while
        // attaching stays in the branch below; that branch needs a non-null parent.
        View root = inflater.inflate(R.layout.player_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerListItemBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.tvTitle;
            ComposeView tvTitle = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting requires the given root to be a ConstraintLayout, or a ClassCastException
            // follows.
            return new PlayerListItemBinding((ConstraintLayout) rootView, tvTitle);
        }
        // Reached only through break missingId, when id still holds tvTitle's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
