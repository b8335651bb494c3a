/*
 * Abstract data binding for the sheet_position layout, whose one ComposeView is exposed as
 * selectPositionButtonGroup. Instances come from the static factories: the inflate overloads
 * inflate the layout, and the bind overloads wrap a view that is already inflated. Overloads
 * without a component use DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads that take one, which pass R.layout.sheet_position to ViewDataBinding.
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

public abstract class SheetPositionBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView selectPositionButtonGroup;

  /**
   * The local field count tells ViewDataBinding how many observable fields to track.
   */
  protected SheetPositionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView selectPositionButtonGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectPositionButtonGroup = selectPositionButtonGroup;
  }

  @NonNull
  public static SheetPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects what is inflated and which binding is built.
    return ViewDataBinding.<SheetPositionBinding>inflateInternal(inflater, R.layout.sheet_position, root, attachToRoot, component);
  }

  @NonNull
  public static SheetPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root view is detached and has no parent-derived layout parameters.
    return ViewDataBinding.<SheetPositionBinding>inflateInternal(inflater, R.layout.sheet_position, null, false, component);
  }

  public static SheetPositionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetPositionBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding that the base bind returns.
    return (SheetPositionBinding)bind(component, view, R.layout.sheet_position);
  }
}
