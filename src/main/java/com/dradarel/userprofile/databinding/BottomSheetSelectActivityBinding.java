/*
 * Inflates bottom_sheet_select_activity, or binds an existing view of it, and exposes the included
 * header binding plus a ComposeView and a TextView taken straight from the layout. Every overload
 * without a component supplies DataBindingUtil's default one and delegates to the overload that
 * takes one. That overload passes the layout id to ViewDataBinding.
 */
package com.dradarel.userprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarel.userprofile.R;

/**
 * Holds the included header, the selected sport's name and the activity list.
 */
public abstract class BottomSheetSelectActivityBinding extends ViewDataBinding {
  @NonNull
  public final BottomSheetHeaderBinding sheetHeader;

  /**
   * The subclass fills this from the view carrying the R.id.sport_activity_list id rather than
   * from an include.
   */
  @NonNull
  public final ComposeView sportActivityList;

  @NonNull
  public final TextView sportName;

  /**
   * Stores the three references after the base constructor runs; the subclass passes them in
   * already cast from its mapped array.
   */
  protected BottomSheetSelectActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomSheetHeaderBinding sheetHeader, ComposeView sportActivityList, TextView sportName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sheetHeader = sheetHeader;
    this.sportActivityList = sportActivityList;
    this.sportName = sportName;
  }

  @NonNull
  public static BottomSheetSelectActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; root provides layout
    // parameters either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetSelectActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSelectActivityBinding>inflateInternal(inflater, R.layout.bottom_sheet_select_activity, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetSelectActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller must place the returned root view itself.
    return ViewDataBinding.<BottomSheetSelectActivityBinding>inflateInternal(inflater, R.layout.bottom_sheet_select_activity, null, false, component);
  }

  public static BottomSheetSelectActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetSelectActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a bottom_sheet_select_activity layout for the cast to hold.
    return (BottomSheetSelectActivityBinding)bind(component, view, R.layout.bottom_sheet_select_activity);
  }
}
