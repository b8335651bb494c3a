/*
 * Abstract data binding for the sheet_sport layout, which exposes seven views: the
 * NestedScrollView root, two RadioGroups, three TextViews and an ImageButton. Instances come only
 * from the static factories. The inflate overloads inflate R.layout.sheet_sport through
 * ViewDataBinding, and the bind overloads wrap an already inflated view. Each overload without a
 * component supplies DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload
 * that takes one.
 */
package com.dradarel.userprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradarel.userprofile.R;

public abstract class SheetSportBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton addButton;
  @NonNull
  public final TextView addNewText;
  @NonNull
  public final RadioGroup editButtons;
  /**
   * This field holds the layout root, which SheetSportBindingImpl takes from index 0 of its
   * bindings array.
   */
  @NonNull
  public final NestedScrollView scrollContainer;
  @NonNull
  public final TextView seeSport;
  @NonNull
  public final TextView selectSports;
  @NonNull
  public final RadioGroup selectSportsButtonGroup;

  /**
   * The view parameters come in alphabetical order, not layout order, so any caller must match
   * them by name and type rather than position in the layout.
   */
  protected SheetSportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton addButton, TextView addNewText, RadioGroup editButtons,
      NestedScrollView scrollContainer, TextView seeSport, TextView selectSports,
      RadioGroup selectSportsButtonGroup) {
    // The superclass must be initialised before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.addNewText = addNewText;
    this.editButtons = editButtons;
    this.scrollContainer = scrollContainer;
    this.seeSport = seeSport;
    this.selectSports = selectSports;
    this.selectSportsButtonGroup = selectSportsButtonGroup;
  }

  @NonNull
  public static SheetSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.sheet_sport selects both the inflated layout and the binding that is returned.
    return ViewDataBinding.<SheetSportBinding>inflateInternal(inflater, R.layout.sheet_sport, root, attachToRoot, component);
  }

  @NonNull
  public static SheetSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached view.
    return ViewDataBinding.<SheetSportBinding>inflateInternal(inflater, R.layout.sheet_sport, null, false, component);
  }

  public static SheetSportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetSportBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding from the base bind to SheetSportBinding.
    return (SheetSportBinding)bind(component, view, R.layout.sheet_sport);
  }
}
