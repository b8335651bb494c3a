/*
 * Abstract data binding for fragment_edit_profile that holds references to 46 views. These are
 * input fields paired with TextInputLayouts, section titles, a progress bar with a percentage
 * label, an edit button, and the scroll and layout containers. The protected constructor receives
 * every view and stores each in a final field, and nothing in this class reads or writes what the
 * views contain. The static inflate and bind overloads all reach ViewDataBinding with the
 * fragment_edit_profile id, through either DataBindingUtil's default component or one the caller
 * passes.
 */
package com.dradarel.userprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dradarel.userprofile.R;

/**
 * Holds the views of fragment_edit_profile. Most inputs are an AppCompatAutoCompleteTextView field
 * alongside a TextInputLayout field named after it.
 */
public abstract class FragmentEditProfileBinding extends ViewDataBinding {
  /**
   * Typed as AppCompatAutoCompleteTextView, like the other input fields, so text can be typed or
   * picked from suggestions when an adapter is attached.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView country;

  /**
   * The TextInputLayout shows the hint and error for its field. Which field it wraps is set in the
   * layout, not here.
   */
  @NonNull
  public final TextInputLayout countryLayout;

  @NonNull
  public final AppCompatAutoCompleteTextView dateOfBirth;

  @NonNull
  public final TextInputLayout dateOfBirthLayout;

  /**
   * Nothing here links this bar to progressPercentage, so keeping the label's text in step with
   * the bar's value is up to the code that updates them.
   */
  @NonNull
  public final ProgressBar determinateBar;

  /**
   * Only exposed here. No click handling is wired in this class.
   */
  @NonNull
  public final Button editPlayerButton;

  @NonNull
  public final ConstraintLayout editPlayerLayout;

  /**
   * Despite its name, this is a TextInputLayout, not an input field.
   */
  @NonNull
  public final TextInputLayout enterHighSchoolGradYear;

  @NonNull
  public final AppCompatAutoCompleteTextView firstName;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final AppCompatAutoCompleteTextView gender;

  @NonNull
  public final TextInputLayout genderLayout;

  /**
   * No field is named gradYearLayout, and this class does not show which TextInputLayout wraps
   * this field.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView gradYear;

  @NonNull
  public final AppCompatAutoCompleteTextView height;

  @NonNull
  public final TextInputLayout heightLayout;

  @NonNull
  public final AppCompatAutoCompleteTextView homeState;

  @NonNull
  public final TextInputLayout homeStateLayout;

  @NonNull
  public final AppCompatAutoCompleteTextView lastName;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final AppCompatAutoCompleteTextView level;

  @NonNull
  public final TextInputLayout levelLayout;

  /**
   * A plain TextView with no input layout of its own.
   */
  @NonNull
  public final TextView lockedPlayer;

  /**
   * optional and personalOptional are separate TextViews, so each must be shown or hidden on its
   * own.
   */
  @NonNull
  public final TextView optional;

  @NonNull
  public final AppCompatAutoCompleteTextView organization;

  @NonNull
  public final TextInputLayout organizationLayout;

  @NonNull
  public final TextView personalInformationTitle;

  @NonNull
  public final TextView personalOptional;

  @NonNull
  public final AppCompatAutoCompleteTextView phone;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final AppCompatAutoCompleteTextView positions;

  @NonNull
  public final TextInputLayout positionsLayout;

  /**
   * A TextView, so a percentage shown here is text that the caller formats.
   */
  @NonNull
  public final TextView progressPercentage;

  @NonNull
  public final AppCompatAutoCompleteTextView role;

  @NonNull
  public final TextInputLayout roleLayout;

  /**
   * A NestedScrollView can scroll inside a parent that takes part in nested scrolling.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * Its name does not follow the field-plus-Layout pattern the other input layouts use.
   */
  @NonNull
  public final TextInputLayout seasonalUseLayout;

  /**
   * Like the other inputs, this is an AppCompatAutoCompleteTextView and not a spinner, so its
   * value is read as text.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView seasons;

  @NonNull
  public final AppCompatAutoCompleteTextView sport;

  @NonNull
  public final TextView sportInformationTitle;

  @NonNull
  public final TextInputLayout sportLayout;

  @NonNull
  public final AppCompatAutoCompleteTextView team;

  @NonNull
  public final TextInputLayout teamLayout;

  @NonNull
  public final AppCompatAutoCompleteTextView weight;

  @NonNull
  public final TextInputLayout weightLayout;

  @NonNull
  public final AppCompatAutoCompleteTextView zip;

  /**
   * Its name does not follow the field-plus-Layout pattern the other input layouts use.
   */
  @NonNull
  public final TextInputLayout zipCodeLayout;

  /**
   * Takes 46 views positionally, in alphabetical order of field name. They include 18
   * AppCompatAutoCompleteTextViews, 18 TextInputLayouts and 6 TextViews. Two swapped arguments of
   * the same type still compile but wire the wrong view, so any caller must match this order
   * exactly.
   */
  protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatAutoCompleteTextView country, TextInputLayout countryLayout,
      AppCompatAutoCompleteTextView dateOfBirth, TextInputLayout dateOfBirthLayout,
      ProgressBar determinateBar, Button editPlayerButton, ConstraintLayout editPlayerLayout,
      TextInputLayout enterHighSchoolGradYear, AppCompatAutoCompleteTextView firstName,
      TextInputLayout firstNameLayout, AppCompatAutoCompleteTextView gender,
      TextInputLayout genderLayout, AppCompatAutoCompleteTextView gradYear,
      AppCompatAutoCompleteTextView height, TextInputLayout heightLayout,
      AppCompatAutoCompleteTextView homeState, TextInputLayout homeStateLayout,
      AppCompatAutoCompleteTextView lastName, TextInputLayout lastNameLayout,
      AppCompatAutoCompleteTextView level, TextInputLayout levelLayout, TextView lockedPlayer,
      TextView optional, AppCompatAutoCompleteTextView organization,
      TextInputLayout organizationLayout, TextView personalInformationTitle,
      TextView personalOptional, AppCompatAutoCompleteTextView phone,
      TextInputLayout phoneLayout, AppCompatAutoCompleteTextView positions,
      TextInputLayout positionsLayout, TextView progressPercentage,
      AppCompatAutoCompleteTextView role, TextInputLayout roleLayout,
      NestedScrollView scrollContainer, TextInputLayout seasonalUseLayout,
      AppCompatAutoCompleteTextView seasons, AppCompatAutoCompleteTextView sport,
      TextView sportInformationTitle, TextInputLayout sportLayout,
      AppCompatAutoCompleteTextView team, TextInputLayout teamLayout,
      AppCompatAutoCompleteTextView weight, TextInputLayout weightLayout,
      AppCompatAutoCompleteTextView zip, TextInputLayout zipCodeLayout) {
    // Must run first. The base class stores the root and component, and sizes its observer table
    // from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies the parameter of the same name, in the same order as the parameter
    // list. The class keeps no other state.
    this.country = country;
    this.countryLayout = countryLayout;
    this.dateOfBirth = dateOfBirth;
    this.dateOfBirthLayout = dateOfBirthLayout;
    this.determinateBar = determinateBar;
    this.editPlayerButton = editPlayerButton;
    this.editPlayerLayout = editPlayerLayout;
    this.enterHighSchoolGradYear = enterHighSchoolGradYear;
    this.firstName = firstName;
    this.firstNameLayout = firstNameLayout;
    this.gender = gender;
    this.genderLayout = genderLayout;
    this.gradYear = gradYear;
    this.height = height;
    this.heightLayout = heightLayout;
    this.homeState = homeState;
    this.homeStateLayout = homeStateLayout;
    this.lastName = lastName;
    this.lastNameLayout = lastNameLayout;
    this.level = level;
    this.levelLayout = levelLayout;
    this.lockedPlayer = lockedPlayer;
    this.optional = optional;
    this.organization = organization;
    this.organizationLayout = organizationLayout;
    this.personalInformationTitle = personalInformationTitle;
    this.personalOptional = personalOptional;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.positions = positions;
    this.positionsLayout = positionsLayout;
    this.progressPercentage = progressPercentage;
    this.role = role;
    this.roleLayout = roleLayout;
    this.scrollContainer = scrollContainer;
    this.seasonalUseLayout = seasonalUseLayout;
    this.seasons = seasons;
    this.sport = sport;
    this.sportInformationTitle = sportInformationTitle;
    this.sportLayout = sportLayout;
    this.team = team;
    this.teamLayout = teamLayout;
    this.weight = weight;
    this.weightLayout = weightLayout;
    this.zip = zip;
    // Every field is final, so after construction the binding cannot be pointed at a different
    // view.
    this.zipCodeLayout = zipCodeLayout;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params for the inflated root view. When attachToRoot is true, the
    // layout is also added to root.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root view's layout_* params take effect only
    // once it is added to a container.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, component);
  }

  /**
   * Binds a view inflated elsewhere instead of inflating a new one.
   */
  public static FragmentEditProfileBinding bind(@NonNull View view) {
    // Uses the process-wide default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_edit_profile layout.
    return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
  }
}
