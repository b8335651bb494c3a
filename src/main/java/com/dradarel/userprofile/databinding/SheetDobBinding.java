/*
 * Declares typed view references for the sheet_dob layout (a DatePicker, a NestedScrollView and a
 * TextView) plus static factories that create them through ViewDataBinding. Each inflate or bind
 * overload without a component argument supplies DataBindingUtil.getDefaultComponent() and
 * forwards to the deprecated overload. That overload passes R.layout.sheet_dob to the library and
 * casts what comes back to this type.
 */
package com.dradarel.userprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarel.userprofile.R;

public abstract class SheetDobBinding extends ViewDataBinding {
  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView selectDob;

  /**
   * Takes views already located by a subclass and stores them once ViewDataBinding has received
   * the component, root and local field count.
   */
  protected SheetDobBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DatePicker datePicker, NestedScrollView scrollContainer, TextView selectDob) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.scrollContainer = scrollContainer;
    this.selectDob = selectDob;
  }

  @NonNull
  public static SheetDobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetDobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded unchanged, so the library decides whether the inflated layout is
    // added to root.
    return ViewDataBinding.<SheetDobBinding>inflateInternal(inflater, R.layout.sheet_dob, root, attachToRoot, component);
  }

  @NonNull
  public static SheetDobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetDobBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component
      ) {
    // No parent and attachToRoot false are passed, so the returned binding's root stays detached
    // until the caller adds it somewhere.
    return ViewDataBinding.<SheetDobBinding>inflateInternal(inflater, R.layout.sheet_dob, null, false, component);
  }

  public static SheetDobBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetDobBinding bind(@NonNull View view, @Nullable Object component) {
    // The library is asked to bind the view against sheet_dob, and its result is cast to this
    // type.
    return (SheetDobBinding)bind(component, view, R.layout.sheet_dob);
  }
}
