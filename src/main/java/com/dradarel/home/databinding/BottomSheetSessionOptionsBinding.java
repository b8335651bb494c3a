/*
 * Typed holder for the session options bottom sheet layout, whose only exposed view is one
 * ComposeView for Compose content. Both inflate paths end in inflateInternal with
 * R.layout.bottom_sheet_session_options, and bind wraps an existing view of that layout. Overloads
 * lacking a component argument use DataBindingUtil's default component. Unlike the other sheet
 * bindings here, it holds no header binding.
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

public abstract class BottomSheetSessionOptionsBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it refers to the same view for the binding's life.
   */
  @NonNull
  public final ComposeView sessionOptions;

  protected BottomSheetSessionOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView sessionOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sessionOptions = sessionOptions;
  }

  @NonNull
  public static BottomSheetSessionOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static BottomSheetSessionOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root before the binding is
    // returned.
    return ViewDataBinding.<BottomSheetSessionOptionsBinding>inflateInternal(inflater, R.layout.bottom_sheet_session_options, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSessionOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static BottomSheetSessionOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: with no parent, the root gets no parent layout parameters.
    return ViewDataBinding.<BottomSheetSessionOptionsBinding>inflateInternal(inflater, R.layout.bottom_sheet_session_options, null, false, component);
  }

  public static BottomSheetSessionOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #bind(View)}.
   */
  @Deprecated
  public static BottomSheetSessionOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding looked up for this layout id is of this type.
    return (BottomSheetSessionOptionsBinding)bind(component, view, R.layout.bottom_sheet_session_options);
  }
}
