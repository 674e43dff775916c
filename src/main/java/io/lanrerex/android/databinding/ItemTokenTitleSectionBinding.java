/*
 * Binds the item_token_title_section layout to its ConstraintLayout root. inflate builds the tree,
 * optionally attaches it, and requires two children, border_n3 and title, before wrapping the
 * root. Neither child is stored, so getRoot is the only access the binding gives.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemTokenTitleSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemTokenTitleSectionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTokenTitleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_token_title_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.border_n3;
      // Typed as plain View, so any view carrying border_n3 satisfies the check.
      View borderN3 = ViewBindings.findChildViewById(root, id);
      if (borderN3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the layout's top.
      return new ItemTokenTitleSectionBinding((ConstraintLayout) root);
    }
    // Reached when either lookup fails; if both are missing, border_n3 is named since it is
    // checked first.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
