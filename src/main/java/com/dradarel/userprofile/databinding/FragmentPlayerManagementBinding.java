/*
 * Gives typed access to the fragment_player_management layout. Its final fields, set once by the
 * constructor, hold three ComposeView hosts, a ConstraintLayout, a ProgressBar and the empty-state
 * layout's nested binding. Static inflate and bind methods produce instances. The component-free
 * overloads pass DataBindingUtil.getDefaultComponent() on, and the component forms call
 * ViewDataBinding.inflateInternal or bind with this layout's resource id.
 */
package com.dradarel.userprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarel.userprofile.R;

public abstract class FragmentPlayerManagementBinding extends ViewDataBinding {
  /**
   * The ComposeView fields host Compose content; this binding sets none, so the caller supplies it
   * through setContent.
   */
  @NonNull
  public final ComposeView deleteCount;

  /**
   * This is the nested binding for the included empty-state layout rather than a View.
   */
  @NonNull
  public final EmptyPlayerManagementLayoutBinding emptyPlayerLayout;

  @NonNull
  public final ComposeView playerList;

  @NonNull
  public final ConstraintLayout playerSearchLayout;

  @NonNull
  public final ProgressBar progressContainer;

  @NonNull
  public final ComposeView selectAll;

  /**
   * Parameters are in alphabetical order of field name, and the subclass must pass views in that
   * same order.
   */
  protected FragmentPlayerManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView deleteCount, EmptyPlayerManagementLayoutBinding emptyPlayerLayout,
      ComposeView playerList, ConstraintLayout playerSearchLayout,
      ProgressBar progressContainer, ComposeView selectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteCount = deleteCount;
    this.emptyPlayerLayout = emptyPlayerLayout;
    this.playerList = playerList;
    this.playerSearchLayout = playerSearchLayout;
    this.progressContainer = progressContainer;
    this.selectAll = selectAll;
  }

  @NonNull
  public static FragmentPlayerManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout parameters and, when attachToRoot is true, also receives the inflated
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentPlayerManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayerManagementBinding>inflateInternal(inflater, R.layout.fragment_player_management, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayerManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attach; the caller places getRoot() in its container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentPlayerManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayerManagementBinding>inflateInternal(inflater, R.layout.fragment_player_management, null, false, component);
  }

  public static FragmentPlayerManagementBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPlayerManagementBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPlayerManagementBinding)bind(component, view, R.layout.fragment_player_management);
  }
}
