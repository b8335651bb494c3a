/*
 * Holds typed references to the sign-in layout's root and its eight required children: the email
 * field and its layout, the password field, two buttons, the forgot-password and error texts, and
 * the spinner. Either inflate overload inflates the layout and hands the root to bind. bind looks
 * the children up one at a time and returns a binding only when every one was found; otherwise it
 * throws. Callers therefore never see a partly filled binding, and all fields stay non-null for
 * its whole life.
 */
package com.dradarel.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dradarel.identity.R;

/**
 * Binds fragment_sign_in, the sign-in form.
 */
public final class FragmentSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextView signInErrorMessage;

  @NonNull
  public final ProgressBar signInSpinner;

  @NonNull
  public final Button signupButton;

  private FragmentSignInBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText email, @NonNull TextInputLayout emailLayout, @NonNull TextView forgotPassword, @NonNull Button loginButton, @NonNull TextInputEditText password, @NonNull TextView signInErrorMessage, @NonNull ProgressBar signInSpinner, @NonNull Button signupButton) {
    this.rootView = rootView;
    this.email = email;
    this.emailLayout = emailLayout;
    this.forgotPassword = forgotPassword;
    this.loginButton = loginButton;
    this.password = password;
    this.signInErrorMessage = signInErrorMessage;
    this.signInSpinner = signInSpinner;
    this.signupButton = signupButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent here, even with attach false, lets the root take layout params from that
    // parent; the addView below does the attaching, and with attachToParent true a null parent
    // fails there.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block keeps one exit for every missing view: any null lookup breaks out to the
    // shared throw, and only a complete set reaches the return inside the block.
    missingId: {
      // Lookups run in this order, so the first missing view wins; with email present and
      // forgot_password absent, the third lookup breaks and the error names forgot_password.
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

      id = R.id.forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.sign_in_error_message;
      TextView signInErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (signInErrorMessage == null) {
        break missingId;
      }

      id = R.id.sign_in_spinner;
      ProgressBar signInSpinner = ViewBindings.findChildViewById(rootView, id);
      if (signInSpinner == null) {
        break missingId;
      }

      id = R.id.signup_button;
      Button signupButton = ViewBindings.findChildViewById(rootView, id);
      if (signupButton == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with a
      // ClassCastException, not the missing-view error.
      return new FragmentSignInBinding((LinearLayout) rootView, email, emailLayout, forgotPassword, loginButton, password, signInErrorMessage, signInSpinner, signupButton);
    }
    // getResourceName gives the package-qualified form, such as <package>:id/login_button, which
    // is appended to the message of the NullPointerException thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
