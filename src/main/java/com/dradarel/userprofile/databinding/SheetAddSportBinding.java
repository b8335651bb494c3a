/*
 * Holds typed references to the views of the sheet_add_sport layout: a ConstraintLayout root, a
 * TextInputEditText and a TextInputLayout. Both inflate overloads create the layout detached, add
 * it to the parent only when asked, and then hand the root to bind. bind looks up each child by id
 * and builds the holder only if every lookup succeeds. Because the root is cast to
 * ConstraintLayout, bind needs a view of that type.
 */
package com.dradarel.userprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dradarel.userprofile.R;

public final class SheetAddSportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText nameToAdd;

  @NonNull
  public final TextInputLayout textField;

  private SheetAddSportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText nameToAdd, @NonNull TextInputLayout textField) {
    this.rootView = rootView;
    this.nameToAdd = nameToAdd;
    this.textField = textField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetAddSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetAddSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added by hand afterwards, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.sheet_add_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetAddSportBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name
    int id;
    // The labeled block is left with break as soon as a lookup returns null. Only when both views
    // are found does the return inside it run, so the code after the block is reached only on
    // failure.
    missingId: {
      id = R.id.name_to_add;
      TextInputEditText nameToAdd = ViewBindings.findChildViewById(rootView, id);
      if (nameToAdd == null) {
        break missingId;
      }

      id = R.id.textField;
      TextInputLayout textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      return new SheetAddSportBinding((ConstraintLayout) rootView, nameToAdd, textField);
    }
    // id still holds the lookup that failed, so getResourceName turns it into a readable name. For
    // example, if name_to_add is absent, the message names that id rather than the textField one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
