/*
 * Abstract data binding for the bottom_sheet_add_sport layout, holding a sheet header and a sports
 * container as nested bindings. The overloads without a component add DataBindingUtil's default
 * component and forward to the deprecated forms. Those pass this layout id to ViewDataBinding,
 * which returns the concrete subclass. That subclass fills both fields through the protected
 * constructor.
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

public abstract class BottomSheetAddSportBinding extends ViewDataBinding {
  @NonNull
  public final BottomSheetHeaderBinding sheetHeader;

  @NonNull
  public final SheetAddSportBinding sportsContainer;

  /**
   * _localFieldCount sizes the observed slots; BottomSheetAddSportBindingImpl passes 1, for the
   * header alone.
   */
  protected BottomSheetAddSportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomSheetHeaderBinding sheetHeader, SheetAddSportBinding sportsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sheetHeader = sheetHeader;
    this.sportsContainer = sportsContainer;
  }

  @NonNull
  public static BottomSheetAddSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component makes this overload equal to the deprecated form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetAddSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetAddSportBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_sport, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetAddSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetAddSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back unattached and the caller must add it.
    return ViewDataBinding.<BottomSheetAddSportBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_sport, null, false, component);
  }

  public static BottomSheetAddSportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetAddSportBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the cast assumes the view was inflated from
    // this layout.
    return (BottomSheetAddSportBinding)bind(component, view, R.layout.bottom_sheet_add_sport);
  }
}
