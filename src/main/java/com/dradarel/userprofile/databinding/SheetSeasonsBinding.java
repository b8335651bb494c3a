/*
 * Abstract data binding for the sheet_seasons layout, whose single ComposeView is exposed as
 * selectSeasonsButtonGroup. The static inflate overloads build the views from the layout, and the
 * bind overloads wrap views that already exist. Each overload that takes no component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which then passes
 * R.layout.sheet_seasons to ViewDataBinding.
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

public abstract class SheetSeasonsBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView selectSeasonsButtonGroup;

  /**
   * The local field count is the number of observable fields that ViewDataBinding tracks for this
   * binding.
   */
  protected SheetSeasonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView selectSeasonsButtonGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectSeasonsButtonGroup = selectSeasonsButtonGroup;
  }

  @NonNull
  public static SheetSeasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only contributes layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetSeasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the layout to inflate and the binding to return.
    return ViewDataBinding.<SheetSeasonsBinding>inflateInternal(inflater, R.layout.sheet_seasons, root, attachToRoot, component);
  }

  @NonNull
  public static SheetSeasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetSeasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the returned root is detached and lacks parent layout parameters.
    return ViewDataBinding.<SheetSeasonsBinding>inflateInternal(inflater, R.layout.sheet_seasons, null, false, component);
  }

  public static SheetSeasonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetSeasonsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding from the base bind to this type.
    return (SheetSeasonsBinding)bind(component, view, R.layout.sheet_seasons);
  }
}
