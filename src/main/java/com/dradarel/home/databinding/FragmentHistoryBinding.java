/*
 * Wraps the inflated fragment_history layout, a ConstraintLayout, in a holder with five required
 * children: three ComposeViews, an AppCompat SearchView, and an included layout exposed as its own
 * EmptyHistoryLayoutBinding. Both inflate overloads end in bind. bind checks the children in
 * declaration order and stops at the first one missing, so callers get either every field filled
 * or an exception.
 */
package com.dradarel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradarel.home.R;

/**
 * Binds fragment_history, the history list drawn in Compose with its empty placeholder.
 */
public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView deleteCount;

  @NonNull
  public final EmptyHistoryLayoutBinding emptyHistoryView;

  @NonNull
  public final ComposeView historyListCompose;

  @NonNull
  public final SearchView historySearch;

  @NonNull
  public final ComposeView playerList;

  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView deleteCount, @NonNull EmptyHistoryLayoutBinding emptyHistoryView,
      @NonNull ComposeView historyListCompose, @NonNull SearchView historySearch,
      @NonNull ComposeView playerList) {
    this.rootView = rootView;
    this.deleteCount = deleteCount;
    this.emptyHistoryView = emptyHistoryView;
    this.historyListCompose = historyListCompose;
    this.historySearch = historySearch;
    this.playerList = playerList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so inflate returns the layout root for bind. When the
    // caller asked to attach, the root is added afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of the block leaves id at the missing
    // view. For example, with deleteCount present but empty_history_view absent, the message names
    // empty_history_view.
    missingId: {
      id = R.id.deleteCount;
      ComposeView deleteCount = ViewBindings.findChildViewById(rootView, id);
      if (deleteCount == null) {
        break missingId;
      }

      id = R.id.empty_history_view;
      View emptyHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (emptyHistoryView == null) {
        break missingId;
      }
      // The included view is bound by its own binding class. A child missing inside it fails
      // there, before history_list_compose and the later ids are checked.
      EmptyHistoryLayoutBinding binding_emptyHistoryView = EmptyHistoryLayoutBinding.bind(emptyHistoryView);

      id = R.id.history_list_compose;
      ComposeView historyListCompose = ViewBindings.findChildViewById(rootView, id);
      if (historyListCompose == null) {
        break missingId;
      }

      id = R.id.history_search;
      SearchView historySearch = ViewBindings.findChildViewById(rootView, id);
      if (historySearch == null) {
        break missingId;
      }

      id = R.id.playerList;
      ComposeView playerList = ViewBindings.findChildViewById(rootView, id);
      if (playerList == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another type throws
      // ClassCastException here.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, deleteCount,
          binding_emptyHistoryView, historyListCompose, historySearch, playerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
