/*
 * Declares typed view references for the sheet_meta_data layout, a RadioGroup and a
 * NestedScrollView, with static factories that create them through ViewDataBinding. Each overload
 * without a component argument supplies DataBindingUtil.getDefaultComponent() and forwards to a
 * deprecated component-taking version. That version passes R.layout.sheet_meta_data to the library
 * and casts the returned binding to this type.
 */
package com.dradarel.userprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarel.userprofile.R;

public abstract class SheetMetaDataBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup metaDataButtonGroup;

  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * The radio group comes before the scroll container here, unlike the other sheets. A subclass
   * must supply them in this order for each to land in the matching field.
   */
  protected SheetMetaDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup metaDataButtonGroup, NestedScrollView scrollContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.metaDataButtonGroup = metaDataButtonGroup;
    this.scrollContainer = scrollContainer;
  }

  @NonNull
  public static SheetMetaDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetMetaDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded unchanged, so the library decides whether the inflated view joins
    // root.
    return ViewDataBinding.<SheetMetaDataBinding>inflateInternal(inflater, R.layout.sheet_meta_data, root, attachToRoot, component);
  }

  @NonNull
  public static SheetMetaDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetMetaDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root detached until the caller
    // places it.
    return ViewDataBinding.<SheetMetaDataBinding>inflateInternal(inflater, R.layout.sheet_meta_data, null, false, component);
  }

  public static SheetMetaDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetMetaDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The library binds the view against sheet_meta_data, and the result is cast to this type.
    return (SheetMetaDataBinding)bind(component, view, R.layout.sheet_meta_data);
  }
}
