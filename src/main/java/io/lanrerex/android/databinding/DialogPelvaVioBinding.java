/*
 * Holds typed references to the toolbar, the token-list text and the RecyclerView of the
 * dialog_verified_providers layout, whose root is a LinearLayout. inflate builds the tree, adds it
 * to the parent only when asked, and then looks up recycler_view, token_lists_text and toolbar in
 * turn. The first missing one stops the process with an exception that names its resource.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.AppToolbar;

public final class DialogPelvaVioBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final TextView tokenListsText;

  /**
   * Typed as the app's AppToolbar, so the layout must declare that exact view class under the
   * toolbar ID. Any other class there makes the assignment in inflate throw ClassCastException.
   */
  public final AppToolbar toolbar;

  public DialogPelvaVioBinding(LinearLayout rootView, RecyclerView recyclerView,
      TextView tokenListsText, AppToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tokenListsText = tokenListsText;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DialogPelvaVioBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_verified_providers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.token_lists_text;
      TextView tokenListsText = ViewBindings.findChildViewById(root, id);
      if (tokenListsText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DialogPelvaVioBinding((LinearLayout) root, recyclerView,
          tokenListsText, toolbar);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
