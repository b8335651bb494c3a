/*
 * Wraps the session-paused overlay, which holds a container and a paused-session text view.
 * inflate expands the layout and passes it to bind. bind looks up the container first and the text
 * second, and throws a NullPointerException naming whichever is missing first.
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

public final class SessionPausedOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView pausedSession;

  private SessionPausedOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView pausedSession) {
    this.rootView = rootView;
    this.container = container;
    this.pausedSession = pausedSession;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionPausedOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionPausedOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the root; the parent is used only if attachToParent is true, and it must then be
    // non-null.
    View root = inflater.inflate(R.layout.session_paused_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionPausedOverlayBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters for the error. If both views are missing, only container is reported,
    // because id is set to the failing lookup just before the break.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.paused_session;
      TextView pausedSession = ViewBindings.findChildViewById(rootView, id);
      if (pausedSession == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new SessionPausedOverlayBinding((ConstraintLayout) rootView, container, pausedSession);
    }
    // The message carries the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
