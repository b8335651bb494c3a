/*
 * Declares typed view references for the sheet_level layout, a NestedScrollView and a RadioGroup,
 * along with static factories that create them through ViewDataBinding. Overloads lacking a
 * component argument use DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * component-taking versions. Those versions hand R.layout.sheet_level to the library and cast its
 * result to this type.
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

public abstract class SheetLevelBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final RadioGroup selectLevelButtonGroup;

  /**
   * Stores the scroll container and radio group supplied by a subclass, after ViewDataBinding has
   * received the component, root and local field count.
   */
  protected SheetLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollContainer, RadioGroup selectLevelButtonGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollContainer = scrollContainer;
    this.selectLevelButtonGroup = selectLevelButtonGroup;
  }

  @NonNull
  public static SheetLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so the library decides whether the new view is added to
    // root.
    return ViewDataBinding.<SheetLevelBinding>inflateInternal(inflater, R.layout.sheet_level, root, attachToRoot, component);
  }

  @NonNull
  public static SheetLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is left detached.
    return ViewDataBinding.<SheetLevelBinding>inflateInternal(inflater, R.layout.sheet_level, null, false, component);
  }

  public static SheetLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // The library binds the view against sheet_level, and the result is cast to this type.
    return (SheetLevelBinding)bind(component, view, R.layout.sheet_level);
  }
}
