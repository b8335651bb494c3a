/*
 * Finds the video-player fragment's views and keeps them as non-null fields. inflate expands the
 * layout and passes its root to bind. bind looks up the nav bar, the video view and the speed
 * overlay in that order, then wraps the overlay in its own VideoSpeedViewBinding. The first lookup
 * that fails ends the search with a NullPointerException that names the missing ID.
 */
package com.dradarel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarel.home.R;

public final class FragmentVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView topNavBar;

  @NonNull
  public final VideoView vidvw;

  @NonNull
  public final VideoSpeedViewBinding vidvwSpeed;

  private FragmentVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView topNavBar, @NonNull VideoView vidvw,
      @NonNull VideoSpeedViewBinding vidvwSpeed) {
    this.rootView = rootView;
    this.topNavBar = topNavBar;
    this.vidvw = vidvw;
    this.vidvwSpeed = vidvwSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is always the layout root. If
    // attachToParent is true with a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before it searches. A break therefore leaves id set to the first view
    // that was not found, and the code after the block reports that one.
    missingId: {
      id = R.id.top_nav_bar;
      ComposeView topNavBar = ViewBindings.findChildViewById(rootView, id);
      if (topNavBar == null) {
        break missingId;
      }

      id = R.id.vidvw;
      VideoView vidvw = ViewBindings.findChildViewById(rootView, id);
      if (vidvw == null) {
        break missingId;
      }

      id = R.id.vidvw_speed;
      View vidvwSpeed = ViewBindings.findChildViewById(rootView, id);
      if (vidvwSpeed == null) {
        break missingId;
      }
      // The overlay is bound as its own layout, so its bind can also throw for its own missing
      // children.
      VideoSpeedViewBinding binding_vidvwSpeed = VideoSpeedViewBinding.bind(vidvwSpeed);

      // Assumes the root is a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new FragmentVideoPlayerBinding((ConstraintLayout) rootView, topNavBar, vidvw,
          binding_vidvwSpeed);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
