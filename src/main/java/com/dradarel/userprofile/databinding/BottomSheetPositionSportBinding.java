/*
 * Binding for the bottom_sheet_position_sport layout. It has two public final fields, one for the
 * header include and one for the position content include. The non-deprecated static factories get
 * the default component from DataBindingUtil and delegate to deprecated overloads that take an
 * Object component. Those overloads either inflate the layout through ViewDataBinding or attach to
 * an existing root view. All change tracking is left to the concrete subclass.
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

public abstract class BottomSheetPositionSportBinding extends ViewDataBinding {
  /**
   * Header include. In the subclass it comes from mapped slot 1.
   */
  @NonNull
  public final BottomSheetHeaderBinding sheetHeader;

  /**
   * Position content include, taken from mapped slot 2.
   */
  @NonNull
  public final SheetPositionBinding sportsContainer;

  /**
   * The base class receives the root and the observed-field count before the two includes are
   * stored.
   */
  protected BottomSheetPositionSportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomSheetHeaderBinding sheetHeader,
      SheetPositionBinding sportsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sheetHeader = sheetHeader;
    this.sportsContainer = sportsContainer;
  }

  @NonNull
  public static BottomSheetPositionSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BottomSheetPositionSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.bottom_sheet_position_sport. When attachToRoot is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<BottomSheetPositionSportBinding>inflateInternal(inflater, R.layout.bottom_sheet_position_sport, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetPositionSportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BottomSheetPositionSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The sheet is returned detached because there is no parent and no attachment.
    return ViewDataBinding.<BottomSheetPositionSportBinding>inflateInternal(inflater, R.layout.bottom_sheet_position_sport, null, false, component);
  }

  public static BottomSheetPositionSportBinding bind(@NonNull View view) {
    // Attaches to an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BottomSheetPositionSportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a bottom_sheet_position_sport layout, and the base binding is
    // cast to this type.
    return (BottomSheetPositionSportBinding)bind(component, view, R.layout.bottom_sheet_position_sport);
  }
}
