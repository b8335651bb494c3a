/*
 * Inflates bottom_sheet_select_sport, or binds an existing view of it, and exposes the included
 * header binding and a ComposeView from the layout. Each overload without a component fills in
 * DataBindingUtil's default component and delegates to the overload that takes one. That overload
 * passes the layout id to ViewDataBinding.
 */
package com.dradarel.userprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarel.userprofile.R;

/**
 * Holds the included header and the sport list.
 */
public abstract class BottomSheetSelectSportBinding extends ViewDataBinding {
  @NonNull
  public final BottomSheetHeaderBinding sheetHeader;

  /**
   * The subclass takes this from the view with the R.id.sport_list id, not from an include.
   */
  @NonNull
  public final ComposeView sportList;

  /**
   * The base class is built first, then the header and list references passed in by the subclass
   * are stored.
   */
  protected BottomSheetSelectSportBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomSheetHeaderBinding sheetHeader, ComposeView sportList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sheetHeader = sheetHeader;
    this.sportList = sportList;
  }

  @NonNull
  public static BottomSheetSelectSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root is used for layout parameters; attachToRoot decides whether the view is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetSelectSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSelectSportBinding>inflateInternal(inflater, R.layout.bottom_sheet_select_sport, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSelectSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetSelectSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the returned root view must be placed by the caller.
    return ViewDataBinding.<BottomSheetSelectSportBinding>inflateInternal(inflater, R.layout.bottom_sheet_select_sport, null, false, component);
  }

  public static BottomSheetSelectSportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetSelectSportBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only when the view is the root of a bottom_sheet_select_sport layout, or the cast
    // fails.
    return (BottomSheetSelectSportBinding)bind(component, view, R.layout.bottom_sheet_select_sport);
  }
}
