/*
 * Binds the item_title_subtitle layout to its ConstraintLayout root. inflate builds the tree,
 * optionally attaches it to the parent, and requires three text views: left title, right subtitle
 * and right title, checked in that order. None of them is stored, so the binding exposes only the
 * root.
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

public final class ItemTitleSubtitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemTitleSubtitleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root, not the parent, depends on attachToRoot being false here.
    View root = inflater.inflate(R.layout.item_title_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break leaves id at the failing lookup; e.g. if both right-side texts are missing,
    // right_subtitle_text is named because it is checked first.
    missingId: {
      id = R.id.left_title_text;
      TextView leftTitleText = ViewBindings.findChildViewById(root, id);
      if (leftTitleText == null) {
        break missingId;
      }

      id = R.id.right_subtitle_text;
      TextView rightSubtitleText = ViewBindings.findChildViewById(root, id);
      if (rightSubtitleText == null) {
        break missingId;
      }

      id = R.id.right_title_text;
      TextView rightTitleText = ViewBindings.findChildViewById(root, id);
      if (rightTitleText == null) {
        break missingId;
      }

      // The top element must be a ConstraintLayout for this cast to succeed.
      return new ItemTitleSubtitleBinding((ConstraintLayout) root);
    }
    // The message carries the full resource name of the first id not found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
