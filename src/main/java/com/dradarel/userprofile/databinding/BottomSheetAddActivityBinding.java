/*
 * Abstract data binding for the bottom_sheet_add_activity layout that exposes two nested bindings,
 * a header and a sports container. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those pass this
 * layout id to ViewDataBinding, which builds the concrete subclass. The subclass supplies both
 * nested bindings through the protected constructor.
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

public abstract class BottomSheetAddActivityBinding extends ViewDataBinding {
  @NonNull
  public final BottomSheetHeaderBinding sheetHeader;

  @NonNull
  public final SheetAddSportBinding sportsContainer;

  /**
   * _localFieldCount sizes the observed-field slots; BottomSheetAddActivityBindingImpl passes 1
   * for its single observed header.
   */
  protected BottomSheetAddActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomSheetHeaderBinding sheetHeader,
      SheetAddSportBinding sportsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sheetHeader = sheetHeader;
    this.sportsContainer = sportsContainer;
  }

  @NonNull
  public static BottomSheetAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing DataBindingUtil's default component keeps these overloads equal to the
    // component-taking ones.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetAddActivityBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_activity, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated unattached and the caller must add it to a view tree.
    return ViewDataBinding.<BottomSheetAddActivityBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_activity, null, false, component);
  }

  public static BottomSheetAddActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetAddActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding mapper choose the class, and the cast assumes the view was
    // inflated from this layout.
    return (BottomSheetAddActivityBinding)bind(component, view, R.layout.bottom_sheet_add_activity);
  }
}
