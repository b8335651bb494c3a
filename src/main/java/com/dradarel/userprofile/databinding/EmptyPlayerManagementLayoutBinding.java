/*
 * View binding for a layout with one button. It can be created by inflating the layout or by
 * wrapping an existing root. Both inflate overloads end in bind. bind looks the button up under
 * the root and throws a NullPointerException naming the missing id when it is absent.
 */
package com.dradarel.userprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarel.userprofile.R;

/**
 * View binding for empty_player_management_layout, the state shown while there are no players.
 * The root is the container view, so container is the root itself.
 */
public final class EmptyPlayerManagementLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addNewPlayerButton;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Private, so instances come only from bind.
   */
  private EmptyPlayerManagementLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addNewPlayerButton, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.addNewPlayerButton = addNewPlayerButton;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyPlayerManagementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyPlayerManagementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the layout root and not parent.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.empty_player_management_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyPlayerManagementLayoutBinding bind(@NonNull View rootView) {
    int id;
    // When a view is missing, the code breaks out of this labelled block. That skips the return
    // and reaches the throw with id still holding the failed lookup.
    missingId: {
      id = R.id.add_new_player_button;
      Button addNewPlayerButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewPlayerButton == null) {
        break missingId;
      }

      // The root carries the container id, but an include may give it another id, so the root
      // itself is taken rather than looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The cast requires the layout root to be a ConstraintLayout, or it fails with a
      // ClassCastException.
      return new EmptyPlayerManagementLayoutBinding((ConstraintLayout) rootView, addNewPlayerButton,
          container);
    }
    // getResourceName gives the full package:type/entry name, for example of
    // add_new_player_button, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
