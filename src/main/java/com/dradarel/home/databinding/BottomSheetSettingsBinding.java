/*
 * Typed holder for the settings bottom sheet layout, exposing the ComposeView that carries its
 * Compose UI and the binding of the included sheet header. The inflate overloads funnel into
 * inflateInternal with R.layout.bottom_sheet_settings, and bind attaches to a view already
 * inflated from that layout. Overloads without a component substitute DataBindingUtil's default
 * component. The subclass passes the located views to the protected constructor.
 */
package com.dradarel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarel.home.R;
import com.dradarel.userprofile.databinding.BottomSheetHeaderBinding;

public abstract class BottomSheetSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView settingsCompose;

  /**
   * Binding of the header included from the userprofile module, held as a binding so its pending
   * work can be run through it.
   */
  @NonNull
  public final BottomSheetHeaderBinding sheetHeader;

  protected BottomSheetSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView settingsCompose, BottomSheetHeaderBinding sheetHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsCompose = settingsCompose;
    this.sheetHeader = sheetHeader;
  }

  @NonNull
  public static BottomSheetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static BottomSheetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves the tree unattached; root then only provides layout parameters.
    return ViewDataBinding.<BottomSheetSettingsBinding>inflateInternal(inflater, R.layout.bottom_sheet_settings, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static BottomSheetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent without attaching, yielding a standalone tree.
    return ViewDataBinding.<BottomSheetSettingsBinding>inflateInternal(inflater, R.layout.bottom_sheet_settings, null, false, component);
  }

  public static BottomSheetSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #bind(View)}.
   */
  @Deprecated
  public static BottomSheetSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast relies on the layout id resolving to this binding's implementation.
    return (BottomSheetSettingsBinding)bind(component, view, R.layout.bottom_sheet_settings);
  }
}
