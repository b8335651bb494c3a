/*
 * Holds typed references to the seven views of the fragment_select_role layout. It can create them
 * by inflating that layout or by attaching to a view already inflated from it. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to their component-taking twin, which hands
 * the layout id to ViewDataBinding's inflateInternal or bind. The view fields are final and are
 * set only in the constructor.
 */
package com.dradarel.userprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarel.userprofile.R;

public abstract class FragmentSelectRoleBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final TextView getStartedView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final TextView selectRole;

  @NonNull
  public final RadioGroup selectRoleButtonGroup;

  /**
   * Subclasses call this with the views they found in the inflated hierarchy. The first three
   * arguments go to ViewDataBinding and the rest are stored in field order.
   */
  protected FragmentSelectRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, Group contentGroup, TextView getStartedView, Button nextButton,
      LinearLayout progressContainer, TextView selectRole, RadioGroup selectRoleButtonGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contentGroup = contentGroup;
    this.getStartedView = getStartedView;
    this.nextButton = nextButton;
    this.progressContainer = progressContainer;
    this.selectRole = selectRole;
    this.selectRoleButtonGroup = selectRoleButtonGroup;
  }

  /**
   * root supplies layout parameters for the new view and, when attachToRoot is true, also becomes
   * its parent.
   */
  @NonNull
  public static FragmentSelectRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectRoleBinding>inflateInternal(inflater, R.layout.fragment_select_role, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the returned root is not attached, so the caller must add it
    // to a hierarchy.
    return ViewDataBinding.<FragmentSelectRoleBinding>inflateInternal(inflater, R.layout.fragment_select_role, null, false, component);
  }

  public static FragmentSelectRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectRoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_select_role inflation, since the layout
    // id tells the library which binding to build.
    return (FragmentSelectRoleBinding)bind(component, view, R.layout.fragment_select_role);
  }
}
