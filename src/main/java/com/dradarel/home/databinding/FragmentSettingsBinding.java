/*
 * Binds the settings layout, whose single required child is a ComposeView, so a caller gets that
 * view and the root from one object. bind looks up settings_compose and throws a
 * NullPointerException carrying its resource name if it is absent. The inflate overloads only
 * build the tree and then go through bind.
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

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView settingsCompose;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView settingsCompose) {
    this.rootView = rootView;
    this.settingsCompose = settingsCompose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own top view; it is added
    // to parent only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.settings_compose;
      ComposeView settingsCompose = ViewBindings.findChildViewById(rootView, id);
      if (settingsCompose == null) {
        break missingId;
      }

      // The root view is cast, so a layout whose top element is not a ConstraintLayout fails here
      // with ClassCastException.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, settingsCompose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
