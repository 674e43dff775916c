/*
 * Binds dialog_drive_disable. inflate finds the deleteBtn and disableBtn MaterialButtons in that
 * order and returns them with the LinearLayout root. If either is missing, it throws a
 * NullPointerException naming whichever was missing first.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DialogDriveDisableBinding implements androidx.viewbinding.ViewBinding {
  public final android.widget.LinearLayout rootView;

  public final com.google.android.material.button.MaterialButton deleteButton;

  public final com.google.android.material.button.MaterialButton disableButton;

  public DialogDriveDisableBinding(
      android.widget.LinearLayout rootView,
      com.google.android.material.button.MaterialButton deleteButton,
      com.google.android.material.button.MaterialButton disableButton
  ) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.disableButton = disableButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogDriveDisableBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params while attaching waits for the addView below. With
    // attachToParent true, parent must therefore be non-null.
    View root = inflater.inflate(io.lanrerex.android.R.layout.dialog_drive_disable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    int id;
    // Each missing required view breaks out to the error below.
    missingId: {
      id = io.lanrerex.android.R.id.deleteBtn;
      com.google.android.material.button.MaterialButton deleteButton = (com.google.android.material.button.MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (deleteButton == null) {
        break missingId;
      }

      // This is reached only after deleteBtn was found. A missing disableBtn leaves id set to it
      // for the message below.
      id = io.lanrerex.android.R.id.disableBtn;
      com.google.android.material.button.MaterialButton disableButton = (com.google.android.material.button.MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (disableButton == null) {
        break missingId;
      }

      // deleteBtn and disableBtn are stored as deleteButton and disableButton, and the cast of
      // root to LinearLayout is unchecked.
      return new DialogDriveDisableBinding((android.widget.LinearLayout) root, deleteButton,
          disableButton);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
