/*
 * Abstract data binding for the bottom_sheet_add_new_player layout that exposes a players
 * container and a sheet header as nested bindings. The overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated forms. Those hand this layout
 * id to ViewDataBinding, which builds the concrete subclass. The protected constructor takes the
 * players binding first and the header second.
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

public abstract class BottomSheetAddNewPlayerBinding extends ViewDataBinding {
  @NonNull
  public final SheetPlayersBinding playersContainer;

  @NonNull
  public final BottomSheetHeaderBinding sheetHeader;

  /**
   * _localFieldCount sizes the observed slots; BottomSheetAddNewPlayerBindingImpl passes 2, one
   * per nested binding.
   */
  protected BottomSheetAddNewPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SheetPlayersBinding playersContainer,
      BottomSheetHeaderBinding sheetHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playersContainer = playersContainer;
    this.sheetHeader = sheetHeader;
  }

  @NonNull
  public static BottomSheetAddNewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component keeps this overload equal to the deprecated form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetAddNewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetAddNewPlayerBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_new_player, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetAddNewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetAddNewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, attach is fixed at false and the caller must place the returned root.
    return ViewDataBinding.<BottomSheetAddNewPlayerBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_new_player, null, false, component);
  }

  public static BottomSheetAddNewPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetAddNewPlayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding mapper which class to create, and the cast assumes the view
    // came from this layout.
    return (BottomSheetAddNewPlayerBinding)bind(component, view, R.layout.bottom_sheet_add_new_player);
  }
}
