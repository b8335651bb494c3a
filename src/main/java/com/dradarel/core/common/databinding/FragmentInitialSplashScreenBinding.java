/*
 * Binds the fragment_initial_splash_screen layout through data binding without exposing any child
 * views, because the constructor takes only the component, the root and the field count. Each
 * inflate or bind method ends in an Object-typed overload that gives the layout id and a binding
 * component to the library. getRoot from the base class is the only way to reach the inflated
 * views.
 */
package com.dradarel.core.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarel.core.common.R;

public abstract class FragmentInitialSplashScreenBinding extends ViewDataBinding {
  /**
   * No view fields are stored here; the subclass FragmentInitialSplashScreenBindingImpl keeps the
   * root view and runs the binding cycle.
   */
  protected FragmentInitialSplashScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentInitialSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so binding adapters registered through it take effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentInitialSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInitialSplashScreenBinding>inflateInternal(inflater, R.layout.fragment_initial_splash_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInitialSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentInitialSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attachment leave the returned root detached for the caller to
    // place.
    return ViewDataBinding.<FragmentInitialSplashScreenBinding>inflateInternal(inflater, R.layout.fragment_initial_splash_screen, null, false, component);
  }

  @NonNull
  public static FragmentInitialSplashScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentInitialSplashScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails unless the view is the root of this splash screen layout.
    return (FragmentInitialSplashScreenBinding)bind(component, view, R.layout.fragment_initial_splash_screen);
  }
}
