/*
 * Binding for the bottom_sheet_player_management layout. Unlike the other sheet bindings, it also
 * exposes its root ConstraintLayout as a field, next to the included player-management and header
 * bindings. The static inflate and bind overloads without a component fetch the default one from
 * DataBindingUtil and delegate to deprecated variants, which pass
 * R.layout.bottom_sheet_player_management to ViewDataBinding. The subclass supplies the resolved
 * views and does all rebinding.
 */
package com.dradarel.userprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarel.userprofile.R;

public abstract class BottomSheetPlayerManagementBinding extends ViewDataBinding {
  /**
   * The sheet's root view. The subclass takes it from slot 0 of the mapped bindings.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Included binding for the player-management content.
   */
  @NonNull
  public final FragmentPlayerManagementBinding playerManagement;

  @NonNull
  public final BottomSheetHeaderBinding sheetHeader;

  /**
   * The argument order is container, then content, then header. The subclass has to pass its
   * mapped slots in this order, not in the order of the array indices.
   */
  protected BottomSheetPlayerManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container,
      FragmentPlayerManagementBinding playerManagement, BottomSheetHeaderBinding sheetHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.playerManagement = playerManagement;
    this.sheetHeader = sheetHeader;
  }

  @NonNull
  public static BottomSheetPlayerManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BottomSheetPlayerManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root. If attachToRoot is false, root is only used for layout
    // parameters.
    return ViewDataBinding.<BottomSheetPlayerManagementBinding>inflateInternal(inflater, R.layout.bottom_sheet_player_management, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetPlayerManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent-taking overload with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BottomSheetPlayerManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated sheet is returned detached.
    return ViewDataBinding.<BottomSheetPlayerManagementBinding>inflateInternal(inflater, R.layout.bottom_sheet_player_management, null, false, component);
  }

  public static BottomSheetPlayerManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BottomSheetPlayerManagementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to be the root of a bottom_sheet_player_management layout. The result is cast
    // from the base binding type.
    return (BottomSheetPlayerManagementBinding)bind(component, view, R.layout.bottom_sheet_player_management);
  }
}
