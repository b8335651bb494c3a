/*
 * Declares typed view references for the sheet_gender layout, a NestedScrollView and a RadioGroup,
 * plus static factories that build them through ViewDataBinding. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and forward to deprecated component-taking
 * versions. Those versions pass R.layout.sheet_gender to the library and cast what it returns to
 * this type.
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

public abstract class SheetGenderBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final RadioGroup selectGenderButtonGroup;

  /**
   * Receives the scroll container and radio group already found by a subclass. It stores them
   * after ViewDataBinding has been given the component, root and local field count.
   */
  protected SheetGenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollContainer, RadioGroup selectGenderButtonGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollContainer = scrollContainer;
    this.selectGenderButtonGroup = selectGenderButtonGroup;
  }

  @NonNull
  public static SheetGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so the library decides whether the inflated view is added to
    // root.
    return ViewDataBinding.<SheetGenderBinding>inflateInternal(inflater, R.layout.sheet_gender, root, attachToRoot, component);
  }

  @NonNull
  public static SheetGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned binding's root is not attached anywhere.
    return ViewDataBinding.<SheetGenderBinding>inflateInternal(inflater, R.layout.sheet_gender, null, false, component);
  }

  public static SheetGenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetGenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The library binds the view against sheet_gender, and the result is cast to this type.
    return (SheetGenderBinding)bind(component, view, R.layout.sheet_gender);
  }
}
