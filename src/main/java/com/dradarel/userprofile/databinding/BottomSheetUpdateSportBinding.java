/*
 * Abstract base for the bottom_sheet_update_sport binding. It fixes the two public child bindings
 * and offers static inflate and bind entry points, all of which end in
 * ViewDataBinding.inflateInternal or bind with this layout id. A subclass fills both fields
 * through the protected constructor.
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
 * Holds the included header binding and the container binding for the edit-sport sheet.
 */
public abstract class BottomSheetUpdateSportBinding extends ViewDataBinding {
  @NonNull
  public final BottomSheetHeaderBinding sheetHeader;

  @NonNull
  public final SheetUpdateSportBinding sportsContainer;

  /**
   * _localFieldCount goes straight to the base class, which sizes its table of observed fields
   * from it.
   */
  protected BottomSheetUpdateSportBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomSheetHeaderBinding sheetHeader, SheetUpdateSportBinding sportsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sheetHeader = sheetHeader;
    this.sportsContainer = sportsContainer;
  }

  @NonNull
  public static BottomSheetUpdateSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This overload passes DataBindingUtil's default component, so a component set there reaches
    // this binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetUpdateSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The object returned is the concrete subclass built for the inflated layout, typed as this
    // abstract class.
    return ViewDataBinding.<BottomSheetUpdateSportBinding>inflateInternal(inflater, R.layout.bottom_sheet_update_sport, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetUpdateSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetUpdateSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller adds getRoot() to a container itself.
    return ViewDataBinding.<BottomSheetUpdateSportBinding>inflateInternal(inflater, R.layout.bottom_sheet_update_sport, null, false, component);
  }

  public static BottomSheetUpdateSportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetUpdateSportBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The view must be the root of
    // bottom_sheet_update_sport for the cast to hold.
    return (BottomSheetUpdateSportBinding)bind(component, view, R.layout.bottom_sheet_update_sport);
  }
}
