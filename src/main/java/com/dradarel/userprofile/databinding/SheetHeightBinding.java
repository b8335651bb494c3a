/*
 * Declares typed view references for the sheet_height layout: feet and inch NumberPickers, a
 * TextView beside each, a NestedScrollView, and a TextView named selectDob. The static factories
 * route through ViewDataBinding. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to deprecated component-taking versions, which
 * pass R.layout.sheet_height to the library and cast the result.
 */
package com.dradarel.userprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarel.userprofile.R;

public abstract class SheetHeightBinding extends ViewDataBinding {
  @NonNull
  public final TextView feetDisplay;

  @NonNull
  public final NumberPicker feetPicker;

  @NonNull
  public final TextView inchDisplay;

  @NonNull
  public final NumberPicker inchPicker;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView selectDob;

  /**
   * The six views arrive in parameter order (feetDisplay, feetPicker, inchDisplay, inchPicker,
   * scrollContainer, selectDob). A subclass must pass them in that order, because each argument is
   * stored in the field of the same position.
   */
  protected SheetHeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView feetDisplay, NumberPicker feetPicker, TextView inchDisplay, NumberPicker inchPicker,
      NestedScrollView scrollContainer, TextView selectDob) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feetDisplay = feetDisplay;
    this.feetPicker = feetPicker;
    this.inchDisplay = inchDisplay;
    this.inchPicker = inchPicker;
    this.scrollContainer = scrollContainer;
    this.selectDob = selectDob;
  }

  @NonNull
  public static SheetHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded unchanged, leaving the library to decide whether the inflated view
    // joins root.
    return ViewDataBinding.<SheetHeightBinding>inflateInternal(inflater, R.layout.sheet_height, root, attachToRoot, component);
  }

  @NonNull
  public static SheetHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false keeps the returned root detached until the caller adds
    // it.
    return ViewDataBinding.<SheetHeightBinding>inflateInternal(inflater, R.layout.sheet_height, null, false, component);
  }

  public static SheetHeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetHeightBinding bind(@NonNull View view, @Nullable Object component) {
    // The library binds the view against sheet_height, and the result is cast to this type.
    return (SheetHeightBinding)bind(component, view, R.layout.sheet_height);
  }
}
