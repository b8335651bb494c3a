/*
 * Wraps empty_history_layout's FrameLayout root and its single ComposeView. Both inflate forms
 * inflate detached and then call bind. bind fails with NullPointerException naming
 * empty_layout_compose if that child is absent.
 */
package com.dradarel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarel.home.R;

/**
 * Binds empty_history_layout, the empty-history placeholder drawn in Compose.
 */
public final class EmptyHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView emptyLayoutCompose;

  private EmptyHistoryLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView emptyLayoutCompose) {
    this.rootView = rootView;
    this.emptyLayoutCompose = emptyLayoutCompose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the FrameLayout itself, so bind gets the root, not
    // the parent.
    View root = inflater.inflate(R.layout.empty_history_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent assumes a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyHistoryLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_layout_compose;
      ComposeView emptyLayoutCompose = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutCompose == null) {
        break missingId;
      }

      // Reached only once the ComposeView is found; the root must be a FrameLayout for this cast.
      return new EmptyHistoryLayoutBinding((FrameLayout) rootView, emptyLayoutCompose);
    }
    // The message carries the full resource name, for example one ending in
    // id/empty_layout_compose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
