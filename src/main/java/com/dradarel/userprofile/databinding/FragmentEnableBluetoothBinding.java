/*
 * Declares typed access to the fragment_enable_bluetooth layout. The icon's nested binding and
 * four views are final fields, set once by the constructor, and static inflate and bind methods
 * create an instance. Overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the overloads that take one. Those call ViewDataBinding.inflateInternal or bind with this
 * layout's resource id and cast the result.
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

public abstract class FragmentEnableBluetoothBinding extends ViewDataBinding {
  /**
   * This is a binding for the included icon layout rather than a view; its own fields reach the
   * views inside it.
   */
  @NonNull
  public final BluetoothImageBinding bluetoothIcon;

  @NonNull
  public final ImageView connectRadarSubtitle;

  @NonNull
  public final Button enableBluetoothButton;

  @NonNull
  public final TextView enableBluetoothSubtitle;

  @NonNull
  public final TextView enableBluetoothTitle;

  /**
   * _localFieldCount is the number of observable fields the concrete binding watches;
   * FragmentEnableBluetoothBindingImpl passes 0.
   */
  protected FragmentEnableBluetoothBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BluetoothImageBinding bluetoothIcon, ImageView connectRadarSubtitle,
      Button enableBluetoothButton, TextView enableBluetoothSubtitle, TextView enableBluetoothTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bluetoothIcon = bluetoothIcon;
    this.connectRadarSubtitle = connectRadarSubtitle;
    this.enableBluetoothButton = enableBluetoothButton;
    this.enableBluetoothSubtitle = enableBluetoothSubtitle;
    this.enableBluetoothTitle = enableBluetoothTitle;
  }

  @NonNull
  public static FragmentEnableBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; with attachToRoot true, the inflated view is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentEnableBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEnableBluetoothBinding>inflateInternal(inflater, R.layout.fragment_enable_bluetooth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEnableBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentEnableBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEnableBluetoothBinding>inflateInternal(inflater, R.layout.fragment_enable_bluetooth, null, false, component);
  }

  public static FragmentEnableBluetoothBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentEnableBluetoothBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEnableBluetoothBinding)bind(component, view, R.layout.fragment_enable_bluetooth);
  }
}
