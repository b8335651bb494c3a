/*
 * View binding for the view_player_details_component layout: a ConstraintLayout root containing a
 * RecyclerView found by the playerList id. inflate inflates without attaching, adds the root to
 * parent when asked, then delegates to bind. bind either builds the binding or throws a
 * NullPointerException with the resource name of the missing id.
 */
package com.dradarel.userprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarel.userprofile.R;

public final class ViewPlayerDetailsComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView playerList;

  /**
   * The constructor is private, so instances exist only after bind has found playerList.
   */
  private ViewPlayerDetailsComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView playerList) {
    this.rootView = rootView;
    this.playerList = playerList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerDetailsComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerDetailsComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here, and attachToParent true needs a non-null parent
    // for the addView call.
    View root = inflater.inflate(R.layout.view_player_details_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerDetailsComponentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.playerList;
      // The lookup searches under the root, so the root itself never matches the id.
      RecyclerView playerList = ViewBindings.findChildViewById(rootView, id);
      if (playerList == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ViewPlayerDetailsComponentBinding((ConstraintLayout) rootView, playerList);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
