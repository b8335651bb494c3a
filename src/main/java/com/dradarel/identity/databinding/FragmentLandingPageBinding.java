/*
 * Holds typed references to the landing layout's root and its three required children so callers
 * need no findViewById of their own. Both inflate overloads end in bind, which looks up each child
 * by id and either builds the holder or throws with the name of the first id it could not find.
 * The constructor is private, so a binding exists only after all three views were found, and the
 * root must be a LinearLayout because bind casts it.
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
import androidx.viewpager.widget.ViewPager;

import com.dradarel.identity.R;

/**
 * Binds fragment_landing_page: the slide pager and the sign-in and sign-up buttons.
 */
public final class FragmentLandingPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final ViewPager viewPagerGlide;

  private FragmentLandingPageBinding(@NonNull LinearLayout rootView, @NonNull Button signInButton, @NonNull Button signUpButton, @NonNull ViewPager viewPagerGlide) {
    this.rootView = rootView;
    this.signInButton = signInButton;
    this.signUpButton = signUpButton;
    this.viewPagerGlide = viewPagerGlide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params from the parent
    // without adding the view; attaching is then done by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_landing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandingPageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks out with id still naming that view,
    // and the lines after the block report it.
    missingId: {
      id = R.id.sign_in_button;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.view_pager_glide;
      ViewPager viewPagerGlide = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerGlide == null) {
        break missingId;
      }

      return new FragmentLandingPageBinding((LinearLayout) rootView, signInButton, signUpButton, viewPagerGlide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
