/*
 * Inflates the bottom_sheet_update_activity layout, or binds an existing view of it, and exposes
 * its header and a container typed as SheetUpdateSportBinding. Overloads without a component fill
 * in DataBindingUtil's default component and delegate to the overload that takes one. That
 * overload passes the layout id to ViewDataBinding's inflateInternal or bind.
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
 * Holds the included header binding and the container binding for the edit-activity sheet.
 */
public abstract class BottomSheetUpdateActivityBinding extends ViewDataBinding {
  @NonNull
  public final BottomSheetHeaderBinding sheetHeader;

  @NonNull
  public final SheetUpdateSportBinding sportsContainer;

  /**
   * The subclass supplies the observed field count; the children are stored only after the base
   * constructor finishes.
   */
  protected BottomSheetUpdateActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomSheetHeaderBinding sheetHeader, SheetUpdateSportBinding sportsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sheetHeader = sheetHeader;
    this.sportsContainer = sportsContainer;
  }

  @NonNull
  public static BottomSheetUpdateActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root gives the new view its layout parameters, and the view joins root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetUpdateActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetUpdateActivityBinding>inflateInternal(inflater, R.layout.bottom_sheet_update_activity, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetUpdateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetUpdateActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Built without a parent and not attached, so the caller places the returned root view.
    return ViewDataBinding.<BottomSheetUpdateActivityBinding>inflateInternal(inflater, R.layout.bottom_sheet_update_activity, null, false, component);
  }

  public static BottomSheetUpdateActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetUpdateActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of a bottom_sheet_update_activity layout.
    return (BottomSheetUpdateActivityBinding)bind(component, view, R.layout.bottom_sheet_update_activity);
  }
}
