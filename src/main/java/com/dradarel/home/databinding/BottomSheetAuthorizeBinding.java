/*
 * Typed holder for the authorize bottom sheet layout, exposing its ComposeView and the binding of
 * the included sheet header. Every inflate overload ends in inflateInternal with
 * R.layout.bottom_sheet_authorize, and bind wraps a view that is already inflated. Overloads
 * without a component argument fill in DataBindingUtil's default one. A subclass passes the
 * located views to the protected constructor.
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

public abstract class BottomSheetAuthorizeBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView authorizeCompose;

  /**
   * Binding of the header included from the userprofile module, not a plain View, so its own
   * bindings can be driven through it.
   */
  @NonNull
  public final BottomSheetHeaderBinding sheetHeader;

  protected BottomSheetAuthorizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView authorizeCompose, BottomSheetHeaderBinding sheetHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorizeCompose = authorizeCompose;
    this.sheetHeader = sheetHeader;
  }

  @NonNull
  public static BottomSheetAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static BottomSheetAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only contributes layout parameters, and the returned view is
    // not added to it.
    return ViewDataBinding.<BottomSheetAuthorizeBinding>inflateInternal(inflater, R.layout.bottom_sheet_authorize, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static BottomSheetAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached tree that has no parent layout parameters.
    return ViewDataBinding.<BottomSheetAuthorizeBinding>inflateInternal(inflater, R.layout.bottom_sheet_authorize, null, false, component);
  }

  public static BottomSheetAuthorizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #bind(View)}.
   */
  @Deprecated
  public static BottomSheetAuthorizeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id selecting this class's implementation for the view.
    return (BottomSheetAuthorizeBinding)bind(component, view, R.layout.bottom_sheet_authorize);
  }
}
