/*
 * Wraps the fragment_compose_container layout so callers reach its views through typed fields.
 * inflate builds the view tree and passes it to bind, which finds the ComposeView child and reuses
 * the root as the top-level ConstraintLayout; a missing child makes bind throw with the ID's
 * resource name.
 */
package com.dradarel.core.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarel.core.common.R;

public final class FragmentComposeContainerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ComposeView composeContainer;

  public final ConstraintLayout composeContainerTopLevel;

  private FragmentComposeContainerBinding(ConstraintLayout rootView,
      ComposeView composeContainer, ConstraintLayout composeContainerTopLevel) {
    this.rootView = rootView;
    this.composeContainer = composeContainer;
    this.composeContainerTopLevel = composeContainerTopLevel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentComposeContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentComposeContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps root as the inflated layout
    // itself; parent must be non-null whenever attachToParent is true, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.fragment_compose_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentComposeContainerBinding bind(View rootView) {
    int id;
    // A break from this labeled block skips the return and falls to the error path, with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.compose_container;
      ComposeView composeContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeContainer == null) {
        break missingId;
      }

      // The root doubles as the top-level layout, so this cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      ConstraintLayout composeContainerTopLevel = (ConstraintLayout) rootView;

      return new FragmentComposeContainerBinding((ConstraintLayout) rootView, composeContainer,
          composeContainerTopLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
