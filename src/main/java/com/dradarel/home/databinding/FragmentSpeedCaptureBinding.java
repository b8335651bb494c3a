/*
 * Exposes the views of the speed-capture layout as typed final fields, built once by bind from an
 * inflated or existing view tree. bind walks thirteen ids in a fixed order. Three of them
 * (session_paused_overlay, speed, waiting_dots_layout) point at included layouts, and the views
 * found there are wrapped in their own binding classes. Every lookup is required, so the first
 * absent id ends binding with a NullPointerException that names it. The inflate overloads only
 * build the tree and then delegate to bind.
 */
package com.dradarel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarel.home.R;

public final class FragmentSpeedCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null here because bind checks batteryStatus like every other view, so a layout lacking it
   * fails to bind rather than leaving the field null.
   */
  @NonNull
  public final ImageView batteryStatus;

  @NonNull
  public final AppCompatImageButton cameraPauseButton;

  @NonNull
  public final AppCompatImageButton endSessionButton;

  @NonNull
  public final TextView endSessionText;

  @NonNull
  public final TextView notConnected;

  @NonNull
  public final AppCompatImageButton pitchChart;

  @NonNull
  public final ImageView prLogo;

  @NonNull
  public final SessionPausedOverlayBinding sessionPausedOverlay;

  @NonNull
  public final AppCompatImageButton settingsButton;

  /**
   * This is a nested binding for an included layout, not a single view; its children are reached
   * through that binding's own fields.
   */
  @NonNull
  public final CaptureSpeedViewBinding speed;

  @NonNull
  public final Button sportName;

  @NonNull
  public final Button userNameButton;

  @NonNull
  public final WaitingDotsLayoutBinding waitingDotsLayout;

  private FragmentSpeedCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView batteryStatus, @NonNull AppCompatImageButton cameraPauseButton,
      @NonNull AppCompatImageButton endSessionButton, @NonNull TextView endSessionText,
      @NonNull TextView notConnected, @NonNull AppCompatImageButton pitchChart,
      @NonNull ImageView prLogo, @NonNull SessionPausedOverlayBinding sessionPausedOverlay,
      @NonNull AppCompatImageButton settingsButton, @NonNull CaptureSpeedViewBinding speed,
      @NonNull Button sportName, @NonNull Button userNameButton,
      @NonNull WaitingDotsLayoutBinding waitingDotsLayout) {
    this.rootView = rootView;
    this.batteryStatus = batteryStatus;
    this.cameraPauseButton = cameraPauseButton;
    this.endSessionButton = endSessionButton;
    this.endSessionText = endSessionText;
    this.notConnected = notConnected;
    this.pitchChart = pitchChart;
    this.prLogo = prLogo;
    this.sessionPausedOverlay = sessionPausedOverlay;
    this.settingsButton = settingsButton;
    this.speed = speed;
    this.sportName = sportName;
    this.userNameButton = userNameButton;
    this.waitingDotsLayout = waitingDotsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeedCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the result is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeedCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout's top view; attachment happens below only
    // on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_speed_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeedCaptureBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    // Lookups run in this fixed order, so when several views are missing only the first is named;
    // with pitchChart and speed both absent, the message names pitchChart.
    missingId: {
      id = R.id.batteryStatus;
      ImageView batteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (batteryStatus == null) {
        break missingId;
      }

      id = R.id.camera_pause_button;
      AppCompatImageButton cameraPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraPauseButton == null) {
        break missingId;
      }

      id = R.id.end_session_button;
      AppCompatImageButton endSessionButton = ViewBindings.findChildViewById(rootView, id);
      if (endSessionButton == null) {
        break missingId;
      }

      id = R.id.end_session_text;
      TextView endSessionText = ViewBindings.findChildViewById(rootView, id);
      if (endSessionText == null) {
        break missingId;
      }

      id = R.id.notConnected;
      TextView notConnected = ViewBindings.findChildViewById(rootView, id);
      if (notConnected == null) {
        break missingId;
      }

      id = R.id.pitchChart;
      AppCompatImageButton pitchChart = ViewBindings.findChildViewById(rootView, id);
      if (pitchChart == null) {
        break missingId;
      }

      id = R.id.pr_logo;
      ImageView prLogo = ViewBindings.findChildViewById(rootView, id);
      if (prLogo == null) {
        break missingId;
      }

      id = R.id.session_paused_overlay;
      View sessionPausedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (sessionPausedOverlay == null) {
        break missingId;
      }
      SessionPausedOverlayBinding binding_sessionPausedOverlay = SessionPausedOverlayBinding.bind(sessionPausedOverlay);

      id = R.id.settings_button;
      AppCompatImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.speed;
      // Found as a plain View because it is the root of an included layout; the next step wraps it
      // as CaptureSpeedViewBinding.
      View speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }
      CaptureSpeedViewBinding binding_speed = CaptureSpeedViewBinding.bind(speed);

      id = R.id.sport_name;
      Button sportName = ViewBindings.findChildViewById(rootView, id);
      if (sportName == null) {
        break missingId;
      }

      id = R.id.user_name_button;
      Button userNameButton = ViewBindings.findChildViewById(rootView, id);
      if (userNameButton == null) {
        break missingId;
      }

      id = R.id.waiting_dots_layout;
      View waitingDotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitingDotsLayout == null) {
        break missingId;
      }
      WaitingDotsLayoutBinding binding_waitingDotsLayout = WaitingDotsLayoutBinding.bind(waitingDotsLayout);

      // All thirteen lookups succeeded, so every constructor argument is non-null; the root cast
      // throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentSpeedCaptureBinding((ConstraintLayout) rootView, batteryStatus,
          cameraPauseButton, endSessionButton, endSessionText, notConnected, pitchChart, prLogo,
          binding_sessionPausedOverlay, settingsButton, binding_speed, sportName, userNameButton,
          binding_waitingDotsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
