/*
 * Abstract data binding for the sheet_role layout, with one ComposeView exposed as
 * selectRoleButtonGroup. The static inflate overloads create the view tree, and the bind overloads
 * attach a binding to an existing view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one, and those hand
 * R.layout.sheet_role to ViewDataBinding.
 */
package com.dradarel.userprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarel.userprofile.R;

public abstract class SheetRoleBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView selectRoleButtonGroup;

  /**
   * ViewDataBinding receives the count of observable fields this binding will track.
   */
  protected SheetRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView selectRoleButtonGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectRoleButtonGroup = selectRoleButtonGroup;
  }

  @NonNull
  public static SheetRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is used for layout parameters; the view is added to it only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.sheet_role decides both the inflated layout and the binding that is returned.
    return ViewDataBinding.<SheetRoleBinding>inflateInternal(inflater, R.layout.sheet_role, root, attachToRoot, component);
  }

  @NonNull
  public static SheetRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false yields a detached view.
    return ViewDataBinding.<SheetRoleBinding>inflateInternal(inflater, R.layout.sheet_role, null, false, component);
  }

  public static SheetRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetRoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base bind result to this binding type.
    return (SheetRoleBinding)bind(component, view, R.layout.sheet_role);
  }
}
