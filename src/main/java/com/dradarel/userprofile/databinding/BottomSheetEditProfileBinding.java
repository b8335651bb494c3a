/*
 * Abstract binding for R.layout.bottom_sheet_edit_profile that gives callers the included
 * playersContainer and sheetHeader bindings. The static inflate and bind overloads differ only in
 * parent, attach flag and component. Those without a component pass
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated versions that do the work.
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
 * Holds the included header binding and the edit-profile container binding.
 */
public abstract class BottomSheetEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final SheetEditProfileBinding playersContainer;

  @NonNull
  public final BottomSheetHeaderBinding sheetHeader;

  /**
   * _localFieldCount is the number of observed fields; the concrete class passes 2, one per
   * include.
   */
  protected BottomSheetEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, SheetEditProfileBinding playersContainer, BottomSheetHeaderBinding sheetHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playersContainer = playersContainer;
    this.sheetHeader = sheetHeader;
  }

  @NonNull
  public static BottomSheetEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding for it.
    return ViewDataBinding.<BottomSheetEditProfileBinding>inflateInternal(inflater, R.layout.bottom_sheet_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is returned unattached for the caller to place.
    return ViewDataBinding.<BottomSheetEditProfileBinding>inflateInternal(inflater, R.layout.bottom_sheet_edit_profile, null, false, component);
  }

  public static BottomSheetEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a bottom_sheet_edit_profile layout and casts the binding found for
    // it.
    return (BottomSheetEditProfileBinding)bind(component, view, R.layout.bottom_sheet_edit_profile);
  }
}
