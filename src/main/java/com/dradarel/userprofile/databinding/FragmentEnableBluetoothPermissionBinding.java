/*
 * Gives typed access to the fragment_enable_bluetooth_permission layout. Its final fields hold the
 * icon's nested binding, an image view, two text views and a settings button, all set once in the
 * constructor. Static inflate and bind methods create instances. Overloads without a component
 * forward DataBindingUtil.getDefaultComponent() to the component forms, which call
 * ViewDataBinding.inflateInternal or bind with this layout's resource id.
 */
package com.dradarel.userprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarel.userprofile.R;

public abstract class FragmentEnableBluetoothPermissionBinding extends ViewDataBinding {
  /**
   * This is the nested binding of the included icon layout, not a View; the icon's views are
   * reached through its fields.
   */
  @NonNull
  public final BluetoothImageBinding bluetoothIcon;

  @NonNull
  public final ImageView connectRadarSubtitle;

  @NonNull
  public final TextView enableBluetoothSubtitle;

  @NonNull
  public final TextView enableBluetoothTitle;

  @NonNull
  public final Button goToSettingsButton;

  /**
   * The subclass passes 0 for _localFieldCount, since it watches no observable fields.
   */
  protected FragmentEnableBluetoothPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BluetoothImageBinding bluetoothIcon, ImageView connectRadarSubtitle,
      TextView enableBluetoothSubtitle, TextView enableBluetoothTitle,
      Button goToSettingsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bluetoothIcon = bluetoothIcon;
    this.connectRadarSubtitle = connectRadarSubtitle;
    this.enableBluetoothSubtitle = enableBluetoothSubtitle;
    this.enableBluetoothTitle = enableBluetoothTitle;
    this.goToSettingsButton = goToSettingsButton;
  }

  @NonNull
  public static FragmentEnableBluetoothPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds getRoot()
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentEnableBluetoothPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEnableBluetoothPermissionBinding>inflateInternal(inflater, R.layout.fragment_enable_bluetooth_permission, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEnableBluetoothPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes have no container to apply to until the
    // caller adds getRoot() to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentEnableBluetoothPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEnableBluetoothPermissionBinding>inflateInternal(inflater, R.layout.fragment_enable_bluetooth_permission, null, false, component);
  }

  public static FragmentEnableBluetoothPermissionBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_enable_bluetooth_permission instead of inflating
    // a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentEnableBluetoothPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentEnableBluetoothPermissionBinding)bind(component, view, R.layout.fragment_enable_bluetooth_permission);
  }
}
