/*
 * Abstract data binding for fragment_confirm_smart_coach that exposes its three views as final
 * fields and adds static inflate and bind shortcuts. Each shortcut ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. Whether the default or the land
 * implementation comes back depends on which layout resource variant was actually inflated. Both
 * implementations fill the fields through the protected constructor.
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

/**
 * Views of fragment_confirm_smart_coach: title, radar image and continue button.
 */
public abstract class FragmentConfirmSmartCoachBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmSmartCoachTitle;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ImageView smartCoachImage;

  /**
   * Fields are set once here and never reassigned, so a binding always refers to the views of the
   * layout it was built from.
   */
  protected FragmentConfirmSmartCoachBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView confirmSmartCoachTitle, Button continueButton, ImageView smartCoachImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmSmartCoachTitle = confirmSmartCoachTitle;
    this.continueButton = continueButton;
    this.smartCoachImage = smartCoachImage;
  }

  @NonNull
  public static FragmentConfirmSmartCoachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. The deprecated overload below takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConfirmSmartCoachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root before the binding is
    // returned.
    return ViewDataBinding.<FragmentConfirmSmartCoachBinding>inflateInternal(inflater, R.layout.fragment_confirm_smart_coach, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfirmSmartCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConfirmSmartCoachBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must add getRoot() to a container.
    return ViewDataBinding.<FragmentConfirmSmartCoachBinding>inflateInternal(inflater, R.layout.fragment_confirm_smart_coach, null, false, component);
  }

  public static FragmentConfirmSmartCoachBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfirmSmartCoachBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_confirm_smart_coach for the cast to succeed.
    return (FragmentConfirmSmartCoachBinding)bind(component, view, R.layout.fragment_confirm_smart_coach);
  }
}
