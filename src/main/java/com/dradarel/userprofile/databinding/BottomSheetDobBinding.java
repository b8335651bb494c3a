/*
 * Abstract data binding for the bottom_sheet_dob layout, exposing a sheet header and a field named
 * sportsContainer whose type is SheetDobBinding. The overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated forms. Those give this layout
 * id to ViewDataBinding, which creates the concrete subclass. That subclass passes both nested
 * bindings through the protected constructor.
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

public abstract class BottomSheetDobBinding extends ViewDataBinding {
  @NonNull
  public final BottomSheetHeaderBinding sheetHeader;

  @NonNull
  public final SheetDobBinding sportsContainer;

  /**
   * _localFieldCount tells ViewDataBinding how many observed slots the subclass tracks.
   */
  protected BottomSheetDobBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomSheetHeaderBinding sheetHeader, SheetDobBinding sportsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sheetHeader = sheetHeader;
    this.sportsContainer = sportsContainer;
  }

  @NonNull
  public static BottomSheetDobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component keeps this overload equal to the deprecated form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetDobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDobBinding>inflateInternal(inflater, R.layout.bottom_sheet_dob, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetDobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetDobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, attach is fixed at false and the caller places the root.
    return ViewDataBinding.<BottomSheetDobBinding>inflateInternal(inflater, R.layout.bottom_sheet_dob, null, false, component);
  }

  public static BottomSheetDobBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetDobBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, and the cast assumes the view came from
    // bottom_sheet_dob.
    return (BottomSheetDobBinding)bind(component, view, R.layout.bottom_sheet_dob);
  }
}
