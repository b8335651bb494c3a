/*
 * Exposes the level-selection screen's back and next buttons, progress bar and radio group as
 * public final fields. The binding is created either by inflating fragment_select_level or by
 * binding an existing view. Each plain overload supplies DataBindingUtil's default component and
 * calls the matching deprecated overload, where the layout id is handed to ViewDataBinding.
 */
package com.dradarel.userprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarel.userprofile.R;

/**
 * Views of fragment_select_level: the level radio group, the player progress bar and the navigation buttons.
 */
public abstract class FragmentSelectLevelBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button nextButton;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View playerUserProgressBar;

  @NonNull
  public final RadioGroup selectLevelButtonGroup;

  /**
   * Subclasses must pass the views in the order backButton, nextButton, playerUserProgressBar,
   * selectLevelButtonGroup. Swapping two arguments of the same type would still compile.
   */
  protected FragmentSelectLevelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, Button nextButton, View playerUserProgressBar, RadioGroup selectLevelButtonGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.playerUserProgressBar = playerUserProgressBar;
    this.selectLevelButtonGroup = selectLevelButtonGroup;
  }

  @NonNull
  public static FragmentSelectLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectLevelBinding>inflateInternal(inflater, R.layout.fragment_select_level, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the tree is not attached and the XML root's layout parameters
    // are not applied.
    return ViewDataBinding.<FragmentSelectLevelBinding>inflateInternal(inflater, R.layout.fragment_select_level, null, false, component);
  }

  public static FragmentSelectLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_select_level, because the base result is cast to this type.
    return (FragmentSelectLevelBinding)bind(component, view, R.layout.fragment_select_level);
  }
}
