/*
 * Turns the inflated fragment_drada_rel_connect_intro layout into a typed holder whose root is a
 * LinearLayout and whose only child field is a ComposeView. Both inflate overloads end in bind,
 * which looks the child up and throws if it is absent, so a returned binding never holds a null
 * view.
 */
package com.dradarel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarel.home.R;

/**
 * Binds fragment_drada_rel_connect_intro, a screen drawn in Compose.
 */
public final class FragmentDradaRelConnectIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView connectIntroCompose;

  private FragmentDradaRelConnectIntroBinding(@NonNull LinearLayout rootView, @NonNull ComposeView connectIntroCompose) {
    this.rootView = rootView;
    this.connectIntroCompose = connectIntroCompose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDradaRelConnectIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDradaRelConnectIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root rather than parent.
    // The root is then added by hand, so passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_drada_rel_connect_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDradaRelConnectIntroBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so the exception below names exactly the view that was missing.
    missingId: {
      id = R.id.connect_intro_compose;
      ComposeView connectIntroCompose = ViewBindings.findChildViewById(rootView, id);
      if (connectIntroCompose == null) {
        break missingId;
      }

      return new FragmentDradaRelConnectIntroBinding((LinearLayout) rootView, connectIntroCompose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
