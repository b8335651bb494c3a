/*
 * View binding for the layout where a new password is set. inflate inflates the layout and hands
 * the root to bind. bind looks up the confirmation field, its layout, the new password field and
 * the reset button, in that order, and builds the binding from them. If a view is missing, it
 * throws an exception naming the first id that was not found. The root must be a LinearLayout,
 * because bind casts it, and all fields are fixed in the private constructor.
 */
package com.dradarel.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dradarel.identity.R;

/**
 * Binds fragment_create_new_password: the new password, its confirmation and the reset button.
 */
public final class FragmentCreateNewPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText confirmNewPassoword;

  /**
   * Held apart from its field so code can work on the layout around the confirmation input as well
   * as on the text.
   */
  @NonNull
  public final TextInputLayout confirmNewPassowrdLayout;

  @NonNull
  public final TextInputEditText newPassword;

  @NonNull
  public final Button resetPasswordButton;

  private FragmentCreateNewPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText confirmNewPassoword, @NonNull TextInputLayout confirmNewPassowrdLayout, @NonNull TextInputEditText newPassword, @NonNull Button resetPasswordButton) {
    this.rootView = rootView;
    this.confirmNewPassoword = confirmNewPassoword;
    this.confirmNewPassowrdLayout = confirmNewPassowrdLayout;
    this.newPassword = newPassword;
    this.resetPasswordButton = resetPasswordButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, and added below; attachToParent true with a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_create_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateNewPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that view's id; if only new_password were
    // missing, both confirmation lookups would pass first, and the error would then name
    // new_password.
    missingId: {
      id = R.id.confirm_new_passoword;
      TextInputEditText confirmNewPassoword = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPassoword == null) {
        break missingId;
      }

      id = R.id.confirm_new_passowrd_layout;
      TextInputLayout confirmNewPassowrdLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPassowrdLayout == null) {
        break missingId;
      }

      id = R.id.new_password;
      TextInputEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.reset_password_button;
      Button resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another root type throws ClassCastException.
      return new FragmentCreateNewPasswordBinding((LinearLayout) rootView, confirmNewPassoword, confirmNewPassowrdLayout, newPassword, resetPasswordButton);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
