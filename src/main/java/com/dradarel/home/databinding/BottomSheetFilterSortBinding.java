/*
 * Typed holder for the filter and sort bottom sheet layout, giving access to its ComposeView and
 * the included header's binding. Each inflate overload finishes in inflateInternal with
 * R.layout.bottom_sheet_filter_sort, and bind wraps an already inflated view of that layout.
 * Overloads without a component use DataBindingUtil's default component. The protected constructor
 * receives the views from the concrete subclass.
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

public abstract class BottomSheetFilterSortBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView groupSortCompose;

  /**
   * Binding of the header included from userprofile, kept as a binding so its own pending work can
   * be executed.
   */
  @NonNull
  public final BottomSheetHeaderBinding sheetHeader;

  protected BottomSheetFilterSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView groupSortCompose, BottomSheetHeaderBinding sheetHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupSortCompose = groupSortCompose;
    this.sheetHeader = sheetHeader;
  }

  @NonNull
  public static BottomSheetFilterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static BottomSheetFilterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root lends layout parameters only, and the view is not added to it.
    return ViewDataBinding.<BottomSheetFilterSortBinding>inflateInternal(inflater, R.layout.bottom_sheet_filter_sort, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetFilterSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static BottomSheetFilterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned tree stands alone.
    return ViewDataBinding.<BottomSheetFilterSortBinding>inflateInternal(inflater, R.layout.bottom_sheet_filter_sort, null, false, component);
  }

  public static BottomSheetFilterSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #bind(View)}.
   */
  @Deprecated
  public static BottomSheetFilterSortBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding found for this layout id to be of this type.
    return (BottomSheetFilterSortBinding)bind(component, view, R.layout.bottom_sheet_filter_sort);
  }
}
