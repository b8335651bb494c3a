/*
 * Binding for the bottom_sheet_meta_data layout. It exposes a header binding and a content binding
 * as final fields, and it has static factories that either inflate the layout or attach to a root
 * view that already exists. Each overload without a component argument gets the default component
 * from DataBindingUtil and passes it to its deprecated twin, which hands the layout id to
 * ViewDataBinding. A concrete subclass builds the instance and does the rebinding work.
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

public abstract class BottomSheetMetaDataBinding extends ViewDataBinding {
  @NonNull
  public final BottomSheetHeaderBinding sheetHeader;

  @NonNull
  public final SheetMetaDataBinding sportsContainer;

  /**
   * The base class records the root view and the number of observed fields. Only then are the two
   * included bindings stored, and the subclass has already resolved them from the view tree.
   */
  protected BottomSheetMetaDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomSheetHeaderBinding sheetHeader, SheetMetaDataBinding sportsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sheetHeader = sheetHeader;
    this.sportsContainer = sportsContainer;
  }

  @NonNull
  public static BottomSheetMetaDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component when none is given. This overload and the deprecated one below
    // give the same result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BottomSheetMetaDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.bottom_sheet_meta_data under root. When attachToRoot is false, root only
    // supplies layout parameters and the new view is not added to it.
    return ViewDataBinding.<BottomSheetMetaDataBinding>inflateInternal(inflater, R.layout.bottom_sheet_meta_data, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetMetaDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BottomSheetMetaDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new view detached and without parent layout
    // parameters.
    return ViewDataBinding.<BottomSheetMetaDataBinding>inflateInternal(inflater, R.layout.bottom_sheet_meta_data, null, false, component);
  }

  public static BottomSheetMetaDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BottomSheetMetaDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a bottom_sheet_meta_data layout. The base binding returned by
    // the library is cast to this type.
    return (BottomSheetMetaDataBinding)bind(component, view, R.layout.bottom_sheet_meta_data);
  }
}
