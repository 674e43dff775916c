/*
 * Inflates dialog_google_drive_backup_error, requires a close and a settings MaterialButton, and
 * returns a binding over them and the LinearLayout root. If either is missing, inflate throws a
 * NullPointerException naming the first ID not found.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DialogGoogleDriveBackupErrorBinding implements androidx.viewbinding.ViewBinding {
  public final android.widget.LinearLayout rootView;

  public final com.google.android.material.button.MaterialButton closeButton;

  public final com.google.android.material.button.MaterialButton settingsButton;

  public DialogGoogleDriveBackupErrorBinding(
      android.widget.LinearLayout rootView,
      com.google.android.material.button.MaterialButton closeButton,
      com.google.android.material.button.MaterialButton settingsButton
  ) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.settingsButton = settingsButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogGoogleDriveBackupErrorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here because attaching is deferred. With attachToParent
    // true, the addView below needs a non-null parent.
    View root = inflater.inflate(io.lanrerex.android.R.layout.dialog_google_drive_backup_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    int id;
    // Each missing required view breaks out to the error below.
    missingId: {
      // The IDs carry a backupError prefix that the fields drop: backupErrorCloseButton becomes
      // closeButton and backupErrorSettingsButton becomes settingsButton.
      id = io.lanrerex.android.R.id.backupErrorCloseButton;
      com.google.android.material.button.MaterialButton closeButton = (com.google.android.material.button.MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (closeButton == null) {
        break missingId;
      }

      id = io.lanrerex.android.R.id.backupErrorSettingsButton;
      com.google.android.material.button.MaterialButton settingsButton = (com.google.android.material.button.MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (settingsButton == null) {
        break missingId;
      }

      return new DialogGoogleDriveBackupErrorBinding((android.widget.LinearLayout) root, closeButton,
          settingsButton);
    }
    // id names whichever lookup failed. With closeButton absent, settingsButton is never searched
    // and the message ends in package:id/backupErrorCloseButton.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
