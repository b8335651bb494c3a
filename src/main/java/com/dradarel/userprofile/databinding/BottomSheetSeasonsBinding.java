/*
 * Inflates the bottom_sheet_seasons layout, or binds an existing view of it, and exposes its
 * header and seasons container as final child bindings. The overloads without a component pass
 * DataBindingUtil's default component to the overload that takes one. That overload hands the
 * layout id to ViewDataBinding, which builds the concrete binding.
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

/**
 * Holds the included header binding and the container binding for the seasons sheet.
 */
public abstract class BottomSheetSeasonsBinding extends ViewDataBinding {
  @NonNull
  public final BottomSheetHeaderBinding sheetHeader;

  @NonNull
  public final SheetSeasonsBinding sportsContainer;

  /**
   * The subclass decides how many local fields are observed; both children are stored after the
   * base class is built.
   */
  protected BottomSheetSeasonsBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomSheetHeaderBinding sheetHeader, SheetSeasonsBinding sportsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sheetHeader = sheetHeader;
    this.sportsContainer = sportsContainer;
  }

  @NonNull
  public static BottomSheetSeasonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout parameters, and the new view is added to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetSeasonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSeasonsBinding>inflateInternal(inflater, R.layout.bottom_sheet_seasons, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSeasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetSeasonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and no attaching, the view is built without a parent, so the caller adds it
    // somewhere itself.
    return ViewDataBinding.<BottomSheetSeasonsBinding>inflateInternal(inflater, R.layout.bottom_sheet_seasons, null, false, component);
  }

  public static BottomSheetSeasonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetSeasonsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of a bottom_sheet_seasons layout for this cast to hold.
    return (BottomSheetSeasonsBinding)bind(component, view, R.layout.bottom_sheet_seasons);
  }
}
