/*
 * Holds the inflated fragment_notes layout: a LinearLayout root with a ComposeView, a TextView for
 * the date, and two EditTexts for title and notes. Both inflate overloads end in bind. bind looks
 * the four children up in a fixed order and throws on the first one absent, so a returned binding
 * never carries a null view.
 */
package com.dradarel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarel.home.R;

/**
 * Binds fragment_notes: the top bar drawn in Compose, the date stamp, and the title and notes
 * fields.
 */
public final class FragmentNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final EditText notes;

  @NonNull
  public final EditText title;

  private FragmentNotesBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView,
      @NonNull TextView dateTime, @NonNull EditText notes, @NonNull EditText title) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.dateTime = dateTime;
    this.notes = notes;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call yields the layout root. If attachToParent is true, the root
    // is added to parent afterwards, and parent then must not be null.
    View root = inflater.inflate(R.layout.fragment_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotesBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is compose_view, date_time, notes, title, and id tracks the current one. So if
    // date_time and notes are both missing, only date_time is reported.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.notes;
      EditText notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException
      // instead of returning a binding.
      return new FragmentNotesBinding((LinearLayout) rootView, composeView, dateTime, notes, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
