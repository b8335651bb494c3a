/*
 * View binding for the view_player_list_item layout: a ConstraintLayout root with one ComposeView
 * found by the name_layout id. inflate inflates the layout detached, adds it to parent when asked,
 * then calls bind. bind returns the binding or throws a NullPointerException that carries the
 * resource name of the missing view.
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

public final class ViewPlayerListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView nameLayout;

  /**
   * The constructor is private, so it is reached only through bind with both views present.
   */
  private ViewPlayerListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView nameLayout) {
    this.rootView = rootView;
    this.nameLayout = nameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is detached and lacks parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView lets bind run on the same root either
    // way, but attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_player_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerListItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.name_layout;
      // Only children of the root are searched for name_layout.
      ComposeView nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewPlayerListItemBinding((ConstraintLayout) rootView, nameLayout);
    }
    // The numeric id is resolved to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
