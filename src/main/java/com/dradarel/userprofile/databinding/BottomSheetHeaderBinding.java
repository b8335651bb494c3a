/*
 * Abstract binding for R.layout.bottom_sheet_header that exposes its three views as final fields,
 * so sheet screens can set the title and wire the two buttons without id lookups.
 * BottomSheetDobBinding, BottomSheetGenderBinding, BottomSheetHeightBinding and
 * BottomSheetEditProfileBinding hold it as sheetHeader. The inflate and bind overloads all resolve
 * to that layout id and fill a missing component with DataBindingUtil.getDefaultComponent().
 */
package com.dradarel.userprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dradarel.userprofile.R;

/**
 * Header row shared by the bottom sheets: a title, a back button and an action button.
 */
public abstract class BottomSheetHeaderBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleView;

  /**
   * The views arrive already cast from the subclass in the order addButton, backButton, titleView,
   * and are fixed once assigned.
   */
  protected BottomSheetHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton addButton, ImageButton backButton, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.backButton = backButton;
    this.titleView = titleView;
  }

  @NonNull
  public static BottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates bottom_sheet_header under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<BottomSheetHeaderBinding>inflateInternal(inflater, R.layout.bottom_sheet_header, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, leaving the caller to attach the view.
    return ViewDataBinding.<BottomSheetHeaderBinding>inflateInternal(inflater, R.layout.bottom_sheet_header, null, false, component);
  }

  public static BottomSheetHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a bottom_sheet_header layout; the result is cast to this type.
    return (BottomSheetHeaderBinding)bind(component, view, R.layout.bottom_sheet_header);
  }
}
