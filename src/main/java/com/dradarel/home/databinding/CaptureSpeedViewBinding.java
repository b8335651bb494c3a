/*
 * Looks up three TextViews under a ConstraintLayout root and wraps them in a binding; all the
 * inflate overloads route through bind. The lookup order is speed, speed_units, then speed_range.
 * The first one missing stops the search and throws NullPointerException with that id's resource
 * name.
 */
package com.dradarel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarel.home.R;

/**
 * Binds capture_speed_view, the live speed with its units and the speed range.
 */
public final class CaptureSpeedViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView speedUnits;

  @NonNull
  public final TextView speedRange;

  private CaptureSpeedViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView speed,
      @NonNull TextView speedUnits,
      @NonNull TextView speedRange) {
    this.rootView = rootView;
    this.speed = speed;
    this.speedUnits = speedUnits;
    this.speedRange = speedRange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptureSpeedViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptureSpeedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the root rather than the parent, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.capture_speed_view, parent, false);
    if (attachToParent) {
      // A true attachToParent requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptureSpeedViewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block with break skips the return, and id still holds the id that failed.
    missingId: {
      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.speed_units;
      TextView speedUnits = ViewBindings.findChildViewById(rootView, id);
      if (speedUnits == null) {
        break missingId;
      }

      id = R.id.speed_range;
      TextView speedRange = ViewBindings.findChildViewById(rootView, id);
      if (speedRange == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, after all
      // three children are found.
      return new CaptureSpeedViewBinding((ConstraintLayout) rootView, speed, speedUnits, speedRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
