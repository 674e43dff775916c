/*
 * Inflates dialog_drive_confirm_delete, requires its cancel and confirm MaterialButtons, and wraps
 * them with the LinearLayout root in a binding. The first button not found is reported by resource
 * name in a NullPointerException.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DialogDriveConfirmDeleteBinding implements androidx.viewbinding.ViewBinding {
  public final android.widget.LinearLayout rootView;

  public final com.google.android.material.button.MaterialButton cancelButton;

  public final com.google.android.material.button.MaterialButton confirmButton;

  public DialogDriveConfirmDeleteBinding(
      android.widget.LinearLayout rootView,
      com.google.android.material.button.MaterialButton cancelButton,
      com.google.android.material.button.MaterialButton confirmButton
  ) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogDriveConfirmDeleteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params because attaching is deferred. With attachToParent true,
    // the addView below needs a non-null parent.
    View root = inflater.inflate(io.lanrerex.android.R.layout.dialog_drive_confirm_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    int id;
    // Each missing required view breaks out to the error below.
    missingId: {
      // The layout IDs are cancelBtn and confirmBtn, while the fields are cancelButton and
      // confirmButton. Renaming an ID therefore means changing the lookup here, not the field.
      id = io.lanrerex.android.R.id.cancelBtn;
      com.google.android.material.button.MaterialButton cancelButton = (com.google.android.material.button.MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = io.lanrerex.android.R.id.confirmBtn;
      com.google.android.material.button.MaterialButton confirmButton = (com.google.android.material.button.MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new DialogDriveConfirmDeleteBinding((android.widget.LinearLayout) root, cancelButton,
          confirmButton);
    }
    // If cancelBtn is missing, id still holds it, so the message ends with package:id/cancelBtn
    // and confirmBtn is never checked.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
