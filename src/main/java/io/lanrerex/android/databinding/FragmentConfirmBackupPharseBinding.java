/*
 * Inflates the confirm-backup layout and exposes the scrolling root, a status message view and two
 * RecyclerViews for word input and word suggestions. inflate requires six children in order,
 * including subtitle, title and toolbar, which are checked but not stored. It throws naming the
 * first absent one.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;
import io.lanrerex.android.design.StatusMessageView;
import io.lanrerex.android.design.customViews.AppToolbar;

public final class FragmentConfirmBackupPharseBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final StatusMessageView statusView;

  @NonNull
  public final RecyclerView wordsInputList;

  @NonNull
  public final RecyclerView wordsSuggestionsList;

  /**
   * Both lists are RecyclerViews, so only the argument order, input list before suggestions list,
   * keeps them from being swapped.
   */
  public FragmentConfirmBackupPharseBinding(@NonNull NestedScrollView rootView,
      @NonNull StatusMessageView statusView, @NonNull RecyclerView wordsInputList,
      @NonNull RecyclerView wordsSuggestionsList) {
    this.root = rootView;
    this.statusView = statusView;
    this.wordsInputList = wordsInputList;
    this.wordsSuggestionsList = wordsSuggestionsList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentConfirmBackupPharseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_confirm_backup_pharse, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Every required child view must be present; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.status_view;
      StatusMessageView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // subtitle, title and toolbar must be present for inflate to succeed, but no field holds
      // them.
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.words_input_list;
      RecyclerView wordsInputList = ViewBindings.findChildViewById(rootView, id);
      if (wordsInputList == null) {
        break missingId;
      }

      id = R.id.words_suggestions_list;
      RecyclerView wordsSuggestionsList = ViewBindings.findChildViewById(rootView, id);
      if (wordsSuggestionsList == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root.
      return new FragmentConfirmBackupPharseBinding((NestedScrollView) rootView, statusView,
          wordsInputList, wordsSuggestionsList);
    }
    // A missing words_suggestions_list, for example, is checked last and leaves id equal to
    // R.id.words_suggestions_list, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
