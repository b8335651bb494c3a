/*
 * Gives typed, non-null access to a view-binding layout's root and three children found by id.
 * Both inflate overloads end in bind, which looks the children up in declaration order and builds
 * the binding only when all three exist. No tag or mapper is involved; the class depends only on
 * the ids.
 */
package com.dradarel.core.common.databinding;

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
import com.dradarel.core.common.R;

/**
 * A view binding for {@code R.layout.fragment_forgot_password}: the email field, its layout and
 * the continue button.
 */
public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextInputEditText forgottenPasswordEmail;

  @NonNull
  public final TextInputLayout forgottenPasswordEmailLayout;

  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueButton, @NonNull TextInputEditText forgottenPasswordEmail,
      @NonNull TextInputLayout forgottenPasswordEmailLayout) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.forgottenPasswordEmail = forgottenPasswordEmail;
    this.forgottenPasswordEmailLayout = forgottenPasswordEmailLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root, not the parent;
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      // Asking to attach requires a non-null parent, since the parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // A missing child leaves this block, and the absent id's resource name goes into the
    // exception.
    missingId: {
      // For example, if both the button and the email field are absent, the exception names
      // continue_button, the first id checked.
      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.forgotten_password_email;
      TextInputEditText forgottenPasswordEmail = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordEmail == null) {
        break missingId;
      }

      id = R.id.forgotten_password_email_layout;
      TextInputLayout forgottenPasswordEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordEmailLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, continueButton,
          forgottenPasswordEmail, forgottenPasswordEmailLayout);
    }
    // getResourceName returns the package:id/entry form, and an id unknown to the resources makes
    // it throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
