/*
 * Declares typed fields for the views of the speed-list layout on top of the data-binding base
 * class, so a caller gets both the views and data-binding behaviour from one object. Every inflate
 * overload and bind ends in a ViewDataBinding helper called with the fragment_speed_list layout
 * id. Overloads without a component argument pass DataBindingUtil's default component. Fields are
 * set once, in the protected constructor.
 */
package com.dradarel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarel.home.R;

/**
 * Abstract, so instances come from the ViewDataBinding inflate and bind helpers used below rather
 * than from new.
 */
public abstract class FragmentSpeedListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton cameraPauseButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ComposeView deleteCount;

  /**
   * A nested binding for an included layout, not a single view.
   */
  @NonNull
  public final EmptyHistoryLayoutBinding emptyHistoryView;

  @NonNull
  public final AppCompatImageButton endSessionButton;

  @NonNull
  public final TextView endSessionText;

  @NonNull
  public final TextView pausedSession;

  @NonNull
  public final ComposeView playerList;

  @NonNull
  public final ProgressBar progressContainer;

  @NonNull
  public final LinearLayoutCompat recordingLayout;

  @NonNull
  public final ComposeView selectAll;

  /**
   * _bindingComponent, _root and _localFieldCount pass straight to ViewDataBinding; the remaining
   * arguments only fill the final view fields.
   */
  protected FragmentSpeedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton cameraPauseButton, ConstraintLayout container, ComposeView deleteCount,
      EmptyHistoryLayoutBinding emptyHistoryView, AppCompatImageButton endSessionButton,
      TextView endSessionText, TextView pausedSession, ComposeView playerList,
      ProgressBar progressContainer, LinearLayoutCompat recordingLayout, ComposeView selectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPauseButton = cameraPauseButton;
    this.container = container;
    this.deleteCount = deleteCount;
    this.emptyHistoryView = emptyHistoryView;
    this.endSessionButton = endSessionButton;
    this.endSessionText = endSessionText;
    this.pausedSession = pausedSession;
    this.playerList = playerList;
    this.progressContainer = progressContainer;
    this.recordingLayout = recordingLayout;
    this.selectAll = selectAll;
  }

  @NonNull
  public static FragmentSpeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_speed_list with the given parent and attach flag and
    // returns the binding typed by the generic argument.
    return ViewDataBinding.<FragmentSpeedListBinding>inflateInternal(inflater, R.layout.fragment_speed_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpeedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent and no attaching, so the result is a detached
    // tree.
    return ViewDataBinding.<FragmentSpeedListBinding>inflateInternal(inflater, R.layout.fragment_speed_list, null, false, component);
  }

  public static FragmentSpeedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpeedListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this type; the
    // layout id tells the helper which layout's binding to build.
    return (FragmentSpeedListBinding)bind(component, view, R.layout.fragment_speed_list);
  }
}
