/*
 * Holds the inflated fragment_legal layout: a FrameLayout root with one ComposeView,
 * more_tab_layout. Every path to a binding goes through bind, so the field is never null on a
 * returned instance.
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
 * Binds fragment_legal, the legal screen drawn in Compose.
 */
public final class FragmentLegalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView moreTabLayout;

  private FragmentLegalBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView moreTabLayout) {
    this.rootView = rootView;
    this.moreTabLayout = moreTabLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning parent instead of the root. The later addView
    // does the attaching and fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_legal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.more_tab_layout;
      ComposeView moreTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreTabLayout == null) {
        break missingId;
      }

      // Casting to FrameLayout means bind accepts only a root of that type; any other root throws
      // ClassCastException.
      return new FragmentLegalBinding((FrameLayout) rootView, moreTabLayout);
    }
    // The missing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
