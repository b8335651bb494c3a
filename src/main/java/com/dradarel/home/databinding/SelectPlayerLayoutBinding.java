/*
 * Wraps the player-selection layout: an initials circle, the initials text and a label. inflate
 * expands the layout and passes it to bind. bind looks up the three children in order, reuses the
 * root as selectPlayerLayout, and throws a NullPointerException naming the first missing ID.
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

public final class SelectPlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView initialsCircle;

  @NonNull
  public final TextView initialsInCircle;

  @NonNull
  public final TextView selectPlayer;

  @NonNull
  public final ConstraintLayout selectPlayerLayout;

  private SelectPlayerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView initialsCircle, @NonNull TextView initialsInCircle,
      @NonNull TextView selectPlayer, @NonNull ConstraintLayout selectPlayerLayout) {
    this.rootView = rootView;
    this.initialsCircle = initialsCircle;
    this.initialsInCircle = initialsInCircle;
    this.selectPlayer = selectPlayer;
    this.selectPlayerLayout = selectPlayerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so the root is what comes back. attachToParent with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.select_player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPlayerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break reports the view that was being searched for.
    missingId: {
      id = R.id.initials_circle;
      ImageView initialsCircle = ViewBindings.findChildViewById(rootView, id);
      if (initialsCircle == null) {
        break missingId;
      }

      id = R.id.initials_in_circle;
      TextView initialsInCircle = ViewBindings.findChildViewById(rootView, id);
      if (initialsInCircle == null) {
        break missingId;
      }

      id = R.id.select_player;
      TextView selectPlayer = ViewBindings.findChildViewById(rootView, id);
      if (selectPlayer == null) {
        break missingId;
      }

      // The root itself is this field, so no lookup is needed and no failure is possible. The same
      // view is stored twice, once as rootView and once here.
      ConstraintLayout selectPlayerLayout = (ConstraintLayout) rootView;

      // The root must be a ConstraintLayout, or the casts throw a ClassCastException.
      return new SelectPlayerLayoutBinding((ConstraintLayout) rootView, initialsCircle,
          initialsInCircle, selectPlayer, selectPlayerLayout);
    }
    // Builds the error text from the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
