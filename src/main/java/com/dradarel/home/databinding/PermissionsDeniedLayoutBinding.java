/*
 * Wraps the permissions-denied layout, whose single required child is a ComposeView. inflate
 * expands the layout and hands the root to bind. bind looks the child up and either builds the
 * binding or throws a NullPointerException that names the missing ID.
 */
package com.dradarel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarel.home.R;

public final class PermissionsDeniedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView permissionsDenied;

  private PermissionsDeniedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView permissionsDenied) {
    this.rootView = rootView;
    this.permissionsDenied = permissionsDenied;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionsDeniedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionsDeniedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is always the layout root. When attachToParent is true,
    // the root is added to parent afterward, which requires a non-null parent.
    View root = inflater.inflate(R.layout.permissions_denied_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionsDeniedLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup sets id first, so the break path reports permissions_denied as missing.
    missingId: {
      id = R.id.permissions_denied;
      ComposeView permissionsDenied = ViewBindings.findChildViewById(rootView, id);
      if (permissionsDenied == null) {
        break missingId;
      }

      // The cast expects the root to be a ConstraintLayout.
      return new PermissionsDeniedLayoutBinding((ConstraintLayout) rootView, permissionsDenied);
    }
    // The resource name of the ID is what appears in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
