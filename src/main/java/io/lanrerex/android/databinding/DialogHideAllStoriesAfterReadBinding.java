/*
 * Binds dialog_hide_all_stories_after_read. inflate finds acceptButton then cancelButton inside
 * the inflated tree and returns them with the LinearLayout root. If either is missing, it throws a
 * NullPointerException that names the first missing ID.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DialogHideAllStoriesAfterReadBinding implements androidx.viewbinding.ViewBinding {
  public final android.widget.LinearLayout rootView;

  public final com.google.android.material.button.MaterialButton acceptButton;

  public final com.google.android.material.button.MaterialButton cancelButton;

  public DialogHideAllStoriesAfterReadBinding(
      android.widget.LinearLayout rootView,
      com.google.android.material.button.MaterialButton acceptButton,
      com.google.android.material.button.MaterialButton cancelButton
  ) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.cancelButton = cancelButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogHideAllStoriesAfterReadBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params since attaching waits for the addView below. With
    // attachToParent true, parent must therefore be non-null.
    View root = inflater.inflate(io.lanrerex.android.R.layout.dialog_hide_all_stories_after_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    int id;
    // Each missing required view breaks out to the error below.
    missingId: {
      // acceptButton and cancelButton share IDs with other dialogs' buttons, but findChildViewById
      // searches only below this root, so each binding gets its own buttons.
      id = io.lanrerex.android.R.id.acceptButton;
      com.google.android.material.button.MaterialButton acceptButton = (com.google.android.material.button.MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = io.lanrerex.android.R.id.cancelButton;
      com.google.android.material.button.MaterialButton cancelButton = (com.google.android.material.button.MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (cancelButton == null) {
        break missingId;
      }

      return new DialogHideAllStoriesAfterReadBinding((android.widget.LinearLayout) root, acceptButton,
          cancelButton);
    }
    // With acceptButton missing, the break happens before cancelButton is looked up, so only
    // acceptButton appears in the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
