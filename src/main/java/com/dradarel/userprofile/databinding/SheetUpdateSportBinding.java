/*
 * View binding for the sheet_update_sport layout: a ConstraintLayout root with a delete Button, a
 * TextInputLayout named textField and a TextInputEditText named sportName. inflate always inflates
 * without attaching, optionally adds the root to parent itself, then calls bind. bind looks up
 * each required child in turn and either builds the binding or throws a NullPointerException
 * naming the first view it could not find.
 */
package com.dradarel.userprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dradarel.userprofile.R;

public final class SheetUpdateSportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final TextInputEditText sportName;

  @NonNull
  public final TextInputLayout textField;

  /**
   * The constructor is private, so every instance comes from bind after all three views have been
   * found.
   */
  private SheetUpdateSportBinding(@NonNull ConstraintLayout rootView, @NonNull Button deleteButton,
      @NonNull TextInputEditText sportName, @NonNull TextInputLayout textField) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.sportName = sportName;
    this.textField = textField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetUpdateSportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and no attach produces a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetUpdateSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only, so attachToParent true requires a non-null
    // parent because addView is called on it.
    View root = inflater.inflate(R.layout.sheet_update_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetUpdateSportBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Setting id before each lookup means that on a break it names the view that was missing,
      // for example sport_name if the button was found but the edit text was not.
      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.sport_name;
      TextInputEditText sportName = ViewBindings.findChildViewById(rootView, id);
      if (sportName == null) {
        break missingId;
      }

      id = R.id.textField;
      TextInputLayout textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new SheetUpdateSportBinding((ConstraintLayout) rootView, deleteButton, sportName,
          textField);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
