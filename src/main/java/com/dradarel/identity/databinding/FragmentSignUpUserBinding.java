/*
 * Holds typed references to the sign-up layout's root and its thirteen required children: five
 * text fields, each paired with its TextInputLayout, two buttons and a disclaimer text. The
 * inflate overloads inflate the layout and pass the root to bind. bind looks every child up by id
 * in a fixed order and builds the binding only when all were found. If one is missing it throws,
 * naming the first absent id. Because the constructor is private, every binding in use has all
 * fields non-null.
 */
package com.dradarel.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dradarel.identity.R;

/**
 * Binds fragment_sign_up_user, the sign-up form.
 */
public final class FragmentSignUpUserBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view a fragment hands back as its content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText confirmPassword;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final Button logInButton;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final TextView signUpDisclaimer;

  /**
   * Takes each view already found by bind; nothing here checks them again, which is why the
   * constructor stays private.
   */
  private FragmentSignUpUserBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText confirmPassword, @NonNull TextInputLayout confirmPasswordLayout, @NonNull TextInputEditText email, @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText firstName, @NonNull TextInputLayout firstNameLayout, @NonNull TextInputEditText lastName, @NonNull TextInputLayout lastNameLayout, @NonNull Button logInButton, @NonNull TextInputEditText password, @NonNull TextInputLayout passwordLayout, @NonNull Button signUpButton, @NonNull TextView signUpDisclaimer) {
    this.rootView = rootView;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.email = email;
    this.emailLayout = emailLayout;
    this.firstName = firstName;
    this.firstNameLayout = firstNameLayout;
    this.lastName = lastName;
    this.lastNameLayout = lastNameLayout;
    this.logInButton = logInButton;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.signUpButton = signUpButton;
    this.signUpDisclaimer = signUpDisclaimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root's XML layout params have no container to resolve
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens through the addView below,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_up_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpUserBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so a break leaves id naming the view that was not found,
    // and the throw after the block reports it.
    missingId: {
      id = R.id.confirm_password;
      TextInputEditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.confirm_password_layout;
      TextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      // These lookups run only under this root, so the email and password ids, which the sign-in
      // layout also uses, cannot pick up views from another screen.
      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextInputEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_layout;
      TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextInputEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_layout;
      TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.log_in_button;
      Button logInButton = ViewBindings.findChildViewById(rootView, id);
      if (logInButton == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      // With everything above found but sign_up_button absent, the block breaks here and the
      // message ends in :id/sign_up_button.
      id = R.id.sign_up_button;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.sign_up_disclaimer;
      TextView signUpDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (signUpDisclaimer == null) {
        break missingId;
      }

      // The cast holds only if the root is a LinearLayout; any other root fails here with a
      // ClassCastException, not the missing-view error.
      return new FragmentSignUpUserBinding((LinearLayout) rootView, confirmPassword, confirmPasswordLayout, email, emailLayout, firstName, firstNameLayout, lastName, lastNameLayout, logInButton, password, passwordLayout, signUpButton, signUpDisclaimer);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
