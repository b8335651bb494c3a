/*
 * Declares the one typed view reference of the sheet_edit_profile layout, a ComposeView, with
 * static factories that inflate or bind it through ViewDataBinding. Overloads without a component
 * use DataBindingUtil.getDefaultComponent() and delegate to the deprecated component-taking
 * versions. Those versions pass R.layout.sheet_edit_profile to the library and cast the result to
 * this type. A ComposeView is a View that hosts Compose content, so this binding places Compose UI
 * inside a view hierarchy.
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

public abstract class SheetEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView editPlayerCompose;

  /**
   * Stores the ComposeView found by a subclass after ViewDataBinding has taken the component, root
   * and local field count.
   */
  protected SheetEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView editPlayerCompose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPlayerCompose = editPlayerCompose;
  }

  @NonNull
  public static SheetEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the new view joins root is left to the library through attachToRoot.
    return ViewDataBinding.<SheetEditProfileBinding>inflateInternal(inflater, R.layout.sheet_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static SheetEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root stays detached until the
    // caller places it.
    return ViewDataBinding.<SheetEditProfileBinding>inflateInternal(inflater, R.layout.sheet_edit_profile, null, false, component);
  }

  public static SheetEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The library binds the view against sheet_edit_profile, and the result is cast to this type.
    return (SheetEditProfileBinding)bind(component, view, R.layout.sheet_edit_profile);
  }
}
