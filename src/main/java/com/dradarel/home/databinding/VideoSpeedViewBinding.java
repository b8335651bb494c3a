/*
 * Wraps the speed overlay shown on the video player, made of a logo, the speed value and its
 * units. inflate expands the layout and passes it to bind. bind looks up the children, reuses the
 * root as speedContainer, and throws a NullPointerException naming the first missing ID.
 */
package com.dradarel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarel.home.R;

public final class VideoSpeedViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView prLogo;

  @NonNull
  public final TextView speed;

  @NonNull
  public final ConstraintLayout speedContainer;

  @NonNull
  public final TextView speedUnits;

  private VideoSpeedViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView prLogo,
      @NonNull TextView speed, @NonNull ConstraintLayout speedContainer,
      @NonNull TextView speedUnits) {
    this.rootView = rootView;
    this.prLogo = prLogo;
    this.speed = speed;
    this.speedContainer = speedContainer;
    this.speedUnits = speedUnits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSpeedViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSpeedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is always this layout's root. Attaching with a null
    // parent throws.
    View root = inflater.inflate(R.layout.video_speed_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSpeedViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. For example, a missing speed_units view leaves id at speed_units
    // when the block is exited.
    missingId: {
      id = R.id.pr_logo;
      ImageView prLogo = ViewBindings.findChildViewById(rootView, id);
      if (prLogo == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      // The root itself is the container, so this step needs no lookup and cannot fail. It sits
      // between the speed and speed_units lookups without changing id.
      ConstraintLayout speedContainer = (ConstraintLayout) rootView;

      id = R.id.speed_units;
      TextView speedUnits = ViewBindings.findChildViewById(rootView, id);
      if (speedUnits == null) {
        break missingId;
      }

      // Both the root and speedContainer refer to the same ConstraintLayout.
      return new VideoSpeedViewBinding((ConstraintLayout) rootView, prLogo, speed, speedContainer,
          speedUnits);
    }
    // Converts the failing ID to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
