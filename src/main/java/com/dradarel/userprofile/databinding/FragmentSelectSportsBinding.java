/*
 * Holds typed references to the seven views of the fragment_select_sports layout. It creates them
 * either by inflating that layout or by attaching to an existing root inflated from it. Overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and forward to the
 * component-taking versions, which hand the layout id to ViewDataBinding. sportsLayout is a
 * ComposeView, which hosts Compose content inside this view hierarchy, and playerUserProgressBar
 * is kept as a plain View.
 */
package com.dradarel.userprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarel.userprofile.R;

public abstract class FragmentSelectSportsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView getStartedView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final View playerUserProgressBar;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final TextView selectSports;

  @NonNull
  public final ComposeView sportsLayout;

  /**
   * Hands the component, root and local field count to ViewDataBinding, then stores each view in
   * field order.
   */
  protected FragmentSelectSportsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, TextView getStartedView, Button nextButton,
      View playerUserProgressBar, LinearLayout progressContainer, TextView selectSports,
      ComposeView sportsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.getStartedView = getStartedView;
    this.nextButton = nextButton;
    this.playerUserProgressBar = playerUserProgressBar;
    this.progressContainer = progressContainer;
    this.selectSports = selectSports;
    this.sportsLayout = sportsLayout;
  }

  @NonNull
  public static FragmentSelectSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_select_sports under root and attaches it only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentSelectSportsBinding>inflateInternal(inflater, R.layout.fragment_select_sports, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectSportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no layout parameters from a parent and stays
    // detached.
    return ViewDataBinding.<FragmentSelectSportsBinding>inflateInternal(inflater, R.layout.fragment_select_sports, null, false, component);
  }

  public static FragmentSelectSportsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectSportsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_select_sports inflation.
    return (FragmentSelectSportsBinding)bind(component, view, R.layout.fragment_select_sports);
  }
}
