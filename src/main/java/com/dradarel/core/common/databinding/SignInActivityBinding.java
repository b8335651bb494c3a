/*
 * Exposes the views of the sign_in_activity layout as a data binding: an app bar layout, a
 * collapsing toolbar layout, a constraint container, a fragment host and a toolbar. The
 * constructor stores each view in a final field, so the references stay fixed for the life of the
 * binding. Inflate and bind overloads that take no component supply DataBindingUtil's default one
 * and forward to the deprecated Object-typed overloads. Those overloads pass
 * R.layout.sign_in_activity to the data binding library, which creates the concrete binding.
 */
package com.dradarel.core.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dradarel.core.common.R;

public abstract class SignInActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityMain;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _root is the inflated layout root, and the remaining arguments are its child views in field
   * order. _localFieldCount goes to the base class to size its change observers.
   */
  protected SignInActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
      ConstraintLayout container, FragmentContainerView navHostFragmentActivityMain,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.container = container;
    this.navHostFragmentActivityMain = navHostFragmentActivityMain;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SignInActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view joins root, so root must be non-null; otherwise
    // root only decides the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SignInActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; it is passed on unchanged together with the sign_in_activity
    // layout id.
    return ViewDataBinding.<SignInActivityBinding>inflateInternal(inflater, R.layout.sign_in_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SignInActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SignInActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and must be placed by the caller, for
    // example through setContentView.
    return ViewDataBinding.<SignInActivityBinding>inflateInternal(inflater, R.layout.sign_in_activity, null, false, component);
  }

  @NonNull
  public static SignInActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SignInActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view that is the root of the sign_in_activity layout, since the
    // library looks up the binding by that layout id.
    return (SignInActivityBinding)bind(component, view, R.layout.sign_in_activity);
  }
}
