/*
 * Gives view-binding access to the number_circle layout, whose root is a ConstraintLayout and
 * which exposes no child views. Every inflate path ends in bind, which rejects null and casts the
 * root.
 */
package com.dradarel.core.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dradarel.core.common.R;

/**
 * A view binding for {@code R.layout.number_circle}, providing
 * direct access to contained views.
 */
public final class NumberCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private NumberCircleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so it still gets the parent's layout
    // parameters. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.number_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberCircleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new NumberCircleBinding((ConstraintLayout) rootView);
  }
}
