/*
 * Holds the four views of the high-school-year screen as public final fields and offers static
 * ways to create the binding. The inflate overloads build a new view tree from
 * fragment_select_high_school_year, and the bind overloads wrap a view that already exists. The
 * non-deprecated overloads fill in DataBindingUtil's default component and forward to the
 * deprecated ones, which pass the layout id to ViewDataBinding. Subclasses supply the views
 * through the protected constructor.
 */
package com.dradarel.userprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.dradarel.userprofile.R;

/**
 * Views of fragment_select_high_school_year: the year input, its error line and the navigation buttons.
 */
public abstract class FragmentSelectHighSchoolYearBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView enterValidYear;

  @NonNull
  public final TextInputEditText highSchoolYearInput;

  @NonNull
  public final Button nextButton;

  /**
   * The fields are set once here from views a subclass found, and _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected FragmentSelectHighSchoolYearBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, TextView enterValidYear, TextInputEditText highSchoolYearInput, Button nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.enterValidYear = enterValidYear;
    this.highSchoolYearInput = highSchoolYearInput;
    this.nextButton = nextButton;
  }

  @NonNull
  public static FragmentSelectHighSchoolYearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectHighSchoolYearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectHighSchoolYearBinding>inflateInternal(inflater, R.layout.fragment_select_high_school_year, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectHighSchoolYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectHighSchoolYearBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root comes back detached and the XML
    // root's layout parameters are not applied.
    return ViewDataBinding.<FragmentSelectHighSchoolYearBinding>inflateInternal(inflater, R.layout.fragment_select_high_school_year, null, false, component);
  }

  public static FragmentSelectHighSchoolYearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectHighSchoolYearBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type, so the view must come from
    // fragment_select_high_school_year.
    return (FragmentSelectHighSchoolYearBinding)bind(component, view, R.layout.fragment_select_high_school_year);
  }
}
