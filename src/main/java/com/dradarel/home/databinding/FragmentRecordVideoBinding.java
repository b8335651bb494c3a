/*
 * Wraps the views of the record-video layout in one object, so callers reach each view through a
 * typed field instead of repeated lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds every child by id, wraps each of three included overlays in its own
 * binding class, and passes them all to the private constructor. bind fails fast with a
 * NullPointerException naming the first required id it cannot find, but batteryStatus and
 * notConnected are looked up without a check, so they may be null. Fields are final and set once,
 * so a binding mirrors the tree only as it was at bind time.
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
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarel.home.R;

public final class FragmentRecordVideoBinding implements ViewBinding {
  /**
   * The inflated layout root, cast to ConstraintLayout in bind and handed back by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nullable because bind stores whatever the lookup returns without a check; callers must test it
   * before use, and the same applies to notConnected.
   */
  @Nullable
  public final ImageView batteryStatus;

  @NonNull
  public final AppCompatImageButton cameraCaptureButton;

  @NonNull
  public final AppCompatImageButton cameraPauseButton;

  @NonNull
  public final AppCompatImageButton cameraSwapButton;

  @NonNull
  public final Button endSessionButton;

  @NonNull
  public final TextView endSessionText;

  @Nullable
  public final TextView notConnected;

  /**
   * Binding of an included layout rather than a raw view: bind builds it from the view found at
   * permissions_overlay, and recordingOverlay and sessionPausedOverlay are built the same way.
   */
  @NonNull
  public final PermissionsDeniedLayoutBinding permissionsOverlay;

  @NonNull
  public final AppCompatImageButton pitchChart;

  @NonNull
  public final ImageView prLogo;

  @NonNull
  public final RecordingOnOverlayBinding recordingOverlay;

  @NonNull
  public final SessionPausedOverlayBinding sessionPausedOverlay;

  @NonNull
  public final AppCompatImageButton settingsButton;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView speedUnits;

  @NonNull
  public final Button sportName;

  @NonNull
  public final AppCompatImageButton userNameButton;

  @NonNull
  public final TextView userNameButtonOverlay;

  @NonNull
  public final PreviewView viewFinder;

  private FragmentRecordVideoBinding(@NonNull ConstraintLayout rootView,
      @Nullable ImageView batteryStatus, @NonNull AppCompatImageButton cameraCaptureButton,
      @NonNull AppCompatImageButton cameraPauseButton,
      @NonNull AppCompatImageButton cameraSwapButton, @NonNull Button endSessionButton,
      @NonNull TextView endSessionText, @Nullable TextView notConnected,
      @NonNull PermissionsDeniedLayoutBinding permissionsOverlay,
      @NonNull AppCompatImageButton pitchChart, @NonNull ImageView prLogo,
      @NonNull RecordingOnOverlayBinding recordingOverlay,
      @NonNull SessionPausedOverlayBinding sessionPausedOverlay,
      @NonNull AppCompatImageButton settingsButton, @NonNull TextView speed,
      @NonNull TextView speedUnits, @NonNull Button sportName,
      @NonNull AppCompatImageButton userNameButton, @NonNull TextView userNameButtonOverlay,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.batteryStatus = batteryStatus;
    this.cameraCaptureButton = cameraCaptureButton;
    this.cameraPauseButton = cameraPauseButton;
    this.cameraSwapButton = cameraSwapButton;
    this.endSessionButton = endSessionButton;
    this.endSessionText = endSessionText;
    this.notConnected = notConnected;
    this.permissionsOverlay = permissionsOverlay;
    this.pitchChart = pitchChart;
    this.prLogo = prLogo;
    this.recordingOverlay = recordingOverlay;
    this.sessionPausedOverlay = sessionPausedOverlay;
    this.settingsButton = settingsButton;
    this.speed = speed;
    this.speedUnits = speedUnits;
    this.sportName = sportName;
    this.userNameButton = userNameButton;
    this.userNameButtonOverlay = userNameButtonOverlay;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while the parent still supplies layout
    // params; attaching is done by hand below, so bind always receives the layout root rather than
    // the parent. parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_record_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordVideoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    // Lookups run in this fixed order, so when several required views are missing only the
    // earliest is named; with camera_capture_button and speed both absent, the message names
    // camera_capture_button.
    missingId: {
      id = R.id.batteryStatus;
      // No null check follows, so a layout without batteryStatus still binds and the field stays
      // null.
      ImageView batteryStatus = ViewBindings.findChildViewById(rootView, id);

      id = R.id.camera_capture_button;
      AppCompatImageButton cameraCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraCaptureButton == null) {
        break missingId;
      }

      id = R.id.camera_pause_button;
      AppCompatImageButton cameraPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraPauseButton == null) {
        break missingId;
      }

      id = R.id.camera_swap_button;
      AppCompatImageButton cameraSwapButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwapButton == null) {
        break missingId;
      }

      id = R.id.end_session_button;
      Button endSessionButton = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.permissions_overlay;
      View permissionsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (permissionsOverlay == null) {
        break missingId;
      }
      // The found view is handed to the included layout's own binding, so its children are reached
      // through nested fields.
      PermissionsDeniedLayoutBinding binding_permissionsOverlay = PermissionsDeniedLayoutBinding.bind(permissionsOverlay);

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

      id = R.id.recording_overlay;
      View recordingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (recordingOverlay == null) {
        break missingId;
      }
      RecordingOnOverlayBinding binding_recordingOverlay = RecordingOnOverlayBinding.bind(recordingOverlay);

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
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.speed_units;
      TextView speedUnits = ViewBindings.findChildViewById(rootView, id);
      if (speedUnits == null) {
        break missingId;
      }

      id = R.id.sport_name;
      Button sportName = ViewBindings.findChildViewById(rootView, id);
      if (sportName == null) {
        break missingId;
      }

      id = R.id.user_name_button;
      AppCompatImageButton userNameButton = ViewBindings.findChildViewById(rootView, id);
      if (userNameButton == null) {
        break missingId;
      }

      id = R.id.user_name_button_overlay;
      TextView userNameButtonOverlay = ViewBindings.findChildViewById(rootView, id);
      if (userNameButtonOverlay == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentRecordVideoBinding((ConstraintLayout) rootView, batteryStatus,
          cameraCaptureButton, cameraPauseButton, cameraSwapButton, endSessionButton, endSessionText,
          notConnected, binding_permissionsOverlay, pitchChart, prLogo, binding_recordingOverlay,
          binding_sessionPausedOverlay, settingsButton, speed, speedUnits, sportName,
          userNameButton, userNameButtonOverlay, viewFinder);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows which view
    // is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
