/*
 * View binding for the view_sticky_header layout, whose root is a CardView containing an
 * AppCompatTextView found by the tvStickyHeader id. inflate inflates the layout detached, adds it
 * to parent when asked, then calls bind. In bind the root itself serves as the cvStickyHeader
 * view, so only the text view is looked up, and a missing text view ends in a NullPointerException
 * naming its id.
 */
package com.dradarel.userprofile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarel.userprofile.R;

public final class ViewStickyHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvStickyHeader;

  @NonNull
  public final AppCompatTextView tvStickyHeader;

  /**
   * rootView and cvStickyHeader receive the same object from bind.
   */
  private ViewStickyHeaderBinding(@NonNull CardView rootView, @NonNull CardView cvStickyHeader,
      @NonNull AppCompatTextView tvStickyHeader) {
    this.rootView = rootView;
    this.cvStickyHeader = cvStickyHeader;
    this.tvStickyHeader = tvStickyHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent without attach returns a detached card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters, and attachToParent true needs it non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.view_sticky_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickyHeaderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // The card is the root rather than a child, so it needs no lookup, but this cast throws
      // ClassCastException if the root is some other view type.
      CardView cvStickyHeader = (CardView) rootView;

      id = R.id.tvStickyHeader;
      // This lookup searches only the root's descendants.
      AppCompatTextView tvStickyHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvStickyHeader == null) {
        break missingId;
      }

      return new ViewStickyHeaderBinding((CardView) rootView, cvStickyHeader, tvStickyHeader);
    }
    // Reached only when the text view is missing, so id always holds tvStickyHeader here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
