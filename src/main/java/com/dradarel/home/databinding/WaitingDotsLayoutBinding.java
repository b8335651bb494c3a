/*
 * Binds the waiting-dots layout to typed view references. inflate builds the view tree from
 * R.layout.waiting_dots_layout and passes its root to bind, which looks up the three ball
 * TextViews by id and wraps them with the root in one holder whose fields are final. The root
 * ConstraintLayout is returned by getRoot and also exposed as waitingDots. If any ball is missing,
 * binding stops with a NullPointerException that names that resource.
 */
package com.dradarel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarel.home.R;

public final class WaitingDotsLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout waitingDots;

  public final TextView waitingFirstBall;

  public final TextView waitingSecondBall;

  public final TextView waitingThirdBall;

  private WaitingDotsLayoutBinding(ConstraintLayout rootView,
      ConstraintLayout waitingDots, TextView waitingFirstBall,
      TextView waitingSecondBall, TextView waitingThirdBall) {
    this.rootView = rootView;
    this.waitingDots = waitingDots;
    this.waitingFirstBall = waitingFirstBall;
    this.waitingSecondBall = waitingSecondBall;
    this.waitingThirdBall = waitingThirdBall;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WaitingDotsLayoutBinding inflate(LayoutInflater inflater) {
    // Uses no parent and does not attach, so the returned root sits outside any container until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  public static WaitingDotsLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the view is added by hand only when asked. This
    // means parent may be null only when attachToParent is false, because otherwise addView is
    // called on null and throws.
    View root = inflater.inflate(R.layout.waiting_dots_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WaitingDotsLayoutBinding bind(View rootView) {
    // Tracks the id of the child being looked up so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the missing
    // resource, so the code after the block runs only on a miss.
    missingId: {
      // The cast assumes the given view is the layout's ConstraintLayout root; any other view type
      // throws ClassCastException here, before any lookup.
      ConstraintLayout waitingDots = (ConstraintLayout) rootView;

      id = R.id.waiting_first_ball;
      TextView waitingFirstBall = ViewBindings.findChildViewById(rootView, id);
      if (waitingFirstBall == null) {
        break missingId;
      }

      id = R.id.waiting_second_ball;
      TextView waitingSecondBall = ViewBindings.findChildViewById(rootView, id);
      if (waitingSecondBall == null) {
        break missingId;
      }

      id = R.id.waiting_third_ball;
      TextView waitingThirdBall = ViewBindings.findChildViewById(rootView, id);
      if (waitingThirdBall == null) {
        break missingId;
      }

      return new WaitingDotsLayoutBinding((ConstraintLayout) rootView, waitingDots,
          waitingFirstBall, waitingSecondBall, waitingThirdBall);
    }
    // Example: if waiting_second_ball is absent, id was last set to that resource, so the message
    // names it and the third lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
