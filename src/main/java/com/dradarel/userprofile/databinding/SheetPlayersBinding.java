/*
 * Abstract data binding for the sheet_players layout, which exposes its one ComposeView as
 * playerCompose. Callers get an instance only through the static inflate and bind factories. Each
 * overload without a component fills in DataBindingUtil.getDefaultComponent() and delegates to the
 * deprecated overload that takes one, which passes R.layout.sheet_players to ViewDataBinding.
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

public abstract class SheetPlayersBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView playerCompose;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields this binding
   * tracks.
   */
  protected SheetPlayersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView playerCompose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerCompose = playerCompose;
  }

  @NonNull
  public static SheetPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout to inflate and which binding to build, and
    // the type argument fixes the return type.
    return ViewDataBinding.<SheetPlayersBinding>inflateInternal(inflater, R.layout.sheet_players, root, attachToRoot, component);
  }

  @NonNull
  public static SheetPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view gets no layout parameters from one.
    return ViewDataBinding.<SheetPlayersBinding>inflateInternal(inflater, R.layout.sheet_players, null, false, component);
  }

  public static SheetPlayersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetPlayersBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type.
    return (SheetPlayersBinding)bind(component, view, R.layout.sheet_players);
  }
}
