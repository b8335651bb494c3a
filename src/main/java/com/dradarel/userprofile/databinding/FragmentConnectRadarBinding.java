/*
 * Abstract data binding for fragment_connect_radar, exposing a button, a text view, two constraint
 * groups and an optional ComposeView. The static inflate and bind overloads all resolve through
 * ViewDataBinding with this layout id. The subclass returned, default or land, decides whether
 * foundDevicesCompose is set. Subclasses pass every view through the protected constructor in the
 * fixed order of its parameters.
 */
package com.dradarel.userprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarel.userprofile.R;

/**
 * Views of fragment_connect_radar. The found-devices list is only in the portrait layout, so it is null in landscape.
 */
public abstract class FragmentConnectRadarBinding extends ViewDataBinding {
  @NonNull
  public final Button foundDevicesButton;

  /**
   * Callers must null-check this field, because the landscape subclass passes a literal null for
   * it.
   */
  @Nullable
  public final ComposeView foundDevicesCompose;

  /**
   * A Group gives its referenced views the same visibility, so toggling this group and
   * noDevicesGroup switches whole sets of views at once.
   */
  @NonNull
  public final Group foundDevicesGroup;

  @NonNull
  public final TextView foundDevicesTextview;

  @NonNull
  public final Group noDevicesGroup;

  /**
   * Parameters are positional. The two Groups share a type, so swapping them would still compile
   * but wire the wrong views.
   */
  protected FragmentConnectRadarBinding(Object _bindingComponent, View _root, int _localFieldCount, Button foundDevicesButton, ComposeView foundDevicesCompose, Group foundDevicesGroup, TextView foundDevicesTextview, Group noDevicesGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foundDevicesButton = foundDevicesButton;
    this.foundDevicesCompose = foundDevicesCompose;
    this.foundDevicesGroup = foundDevicesGroup;
    this.foundDevicesTextview = foundDevicesTextview;
    this.noDevicesGroup = noDevicesGroup;
  }

  @NonNull
  public static FragmentConnectRadarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Goes through the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConnectRadarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConnectRadarBinding>inflateInternal(inflater, R.layout.fragment_connect_radar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConnectRadarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConnectRadarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller places getRoot() itself.
    return ViewDataBinding.<FragmentConnectRadarBinding>inflateInternal(inflater, R.layout.fragment_connect_radar, null, false, component);
  }

  public static FragmentConnectRadarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConnectRadarBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_connect_radar layout for the cast to hold.
    return (FragmentConnectRadarBinding)bind(component, view, R.layout.fragment_connect_radar);
  }
}
