/*
 * Gives typed access to the views of the core_activity_main layout: a constraint container, a
 * fragment host, a bottom navigation bar, a progress bar and a frame layout. The constructor
 * stores each view in a final field, so the references stay fixed for the life of the binding.
 * Inflate and bind overloads that take no component pass DataBindingUtil's default one to the
 * deprecated Object-typed overloads, which hand R.layout.core_activity_main to the data binding
 * library.
 */
package com.dradarel.core.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dradarel.core.common.R;

public abstract class CoreActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityMain;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout spinnerFrame;

  /**
   * Subclasses pass views that have already been found; _localFieldCount tells the base class how
   * many observable fields it must watch for changes.
   */
  protected CoreActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, FragmentContainerView navHostFragmentActivityMain,
      BottomNavigationView navView, ProgressBar progressBar, FrameLayout spinnerFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.navHostFragmentActivityMain = navHostFragmentActivityMain;
    this.navView = navView;
    this.progressBar = progressBar;
    this.spinnerFrame = spinnerFrame;
  }

  @NonNull
  public static CoreActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root, so root must then be non-null;
    // when false, root only shapes the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CoreActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreActivityMainBinding>inflateInternal(inflater, R.layout.core_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static CoreActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CoreActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the caller must add the returned root to a view
    // hierarchy itself.
    return ViewDataBinding.<CoreActivityMainBinding>inflateInternal(inflater, R.layout.core_activity_main, null, false, component);
  }

  @NonNull
  public static CoreActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CoreActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated; the cast relies on that view being the root of
    // core_activity_main.
    return (CoreActivityMainBinding)bind(component, view, R.layout.core_activity_main);
  }
}
