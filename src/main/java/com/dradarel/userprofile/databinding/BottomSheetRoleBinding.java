/*
 * Binding for the bottom_sheet_role layout. It exposes a header include and a role content include
 * as public final fields. The static factories without a component use DataBindingUtil's default
 * and delegate to deprecated overloads that take an Object component. Those overloads inflate
 * R.layout.bottom_sheet_role through ViewDataBinding or attach to an existing root. The concrete
 * subclass resolves the includes and tracks their changes.
 */
package com.dradarel.userprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarel.userprofile.R;

public abstract class BottomSheetRoleBinding extends ViewDataBinding {
  /**
   * Header include, resolved from mapped slot 1.
   */
  @NonNull
  public final BottomSheetHeaderBinding sheetHeader;

  /**
   * Role content include, resolved from mapped slot 2.
   */
  @NonNull
  public final SheetRoleBinding sportsContainer;

  /**
   * Passes the root and the observed-field count to the base class, then stores both includes.
   */
  protected BottomSheetRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomSheetHeaderBinding sheetHeader, SheetRoleBinding sportsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sheetHeader = sheetHeader;
    this.sportsContainer = sportsContainer;
  }

  @NonNull
  public static BottomSheetRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BottomSheetRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the role layout. Without attachment, root only supplies layout parameters.
    return ViewDataBinding.<BottomSheetRoleBinding>inflateInternal(inflater, R.layout.bottom_sheet_role, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BottomSheetRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned sheet has no parent.
    return ViewDataBinding.<BottomSheetRoleBinding>inflateInternal(inflater, R.layout.bottom_sheet_role, null, false, component);
  }

  public static BottomSheetRoleBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BottomSheetRoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a bottom_sheet_role layout. The base result is cast to this
    // type.
    return (BottomSheetRoleBinding)bind(component, view, R.layout.bottom_sheet_role);
  }
}
