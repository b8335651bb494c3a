/*
 * Typed holder for the change-password bottom sheet layout. It offers the ComposeView that hosts
 * its Compose content and the binding for the shared sheet header. The inflate overloads converge
 * on inflateInternal with R.layout.bottom_sheet_change_password, while bind attaches to an
 * existing view of that layout. Variants that omit the component take DataBindingUtil's default
 * component. Concrete views arrive through the protected constructor from the subclass.
 */
package com.dradarel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarel.home.R;
import com.dradarel.userprofile.databinding.BottomSheetHeaderBinding;

public abstract class BottomSheetChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView changePasswordCompose;

  /**
   * Header binding from the userprofile module; it is a binding object rather than a View, so its
   * pending work is run through it.
   */
  @NonNull
  public final BottomSheetHeaderBinding sheetHeader;

  protected BottomSheetChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView changePasswordCompose, BottomSheetHeaderBinding sheetHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePasswordCompose = changePasswordCompose;
    this.sheetHeader = sheetHeader;
  }

  @NonNull
  public static BottomSheetChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static BottomSheetChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot false keeps the new tree out of root while still using root for layout
    // parameters.
    return ViewDataBinding.<BottomSheetChangePasswordBinding>inflateInternal(inflater, R.layout.bottom_sheet_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static BottomSheetChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the result is standalone until added
    // somewhere.
    return ViewDataBinding.<BottomSheetChangePasswordBinding>inflateInternal(inflater, R.layout.bottom_sheet_change_password, null, false, component);
  }

  public static BottomSheetChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #bind(View)}.
   */
  @Deprecated
  public static BottomSheetChangePasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The downcast depends on the layout id resolving to this binding's implementation.
    return (BottomSheetChangePasswordBinding)bind(component, view, R.layout.bottom_sheet_change_password);
  }
}
