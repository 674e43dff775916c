/*
 * Binds the dialog_drive_backup_logout layout. inflate creates the LinearLayout tree, requires a
 * cancelButton and a logoutButton, and returns a binding exposing the root and both buttons. A
 * missing button stops inflate with a NullPointerException naming the first ID not found.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DialogDriveBackupLogoutBinding implements androidx.viewbinding.ViewBinding {
  public final android.widget.LinearLayout rootView;

  public final com.google.android.material.button.MaterialButton cancelButton;

  public final com.google.android.material.button.MaterialButton logoutButton;

  public DialogDriveBackupLogoutBinding(
      android.widget.LinearLayout rootView,
      com.google.android.material.button.MaterialButton cancelButton,
      com.google.android.material.button.MaterialButton logoutButton
  ) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.logoutButton = logoutButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogDriveBackupLogoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false. With true, the addView below needs a real
    // parent.
    View root = inflater.inflate(io.lanrerex.android.R.layout.dialog_drive_backup_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    int id;
    // Each missing required view breaks out to the error below.
    missingId: {
      // This ID is also used by the app reset dialog's cancel button. findChildViewById searches
      // only below this root, so each binding finds its own button.
      id = io.lanrerex.android.R.id.cancelButton;
      com.google.android.material.button.MaterialButton cancelButton = (com.google.android.material.button.MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = io.lanrerex.android.R.id.logoutButton;
      com.google.android.material.button.MaterialButton logoutButton = (com.google.android.material.button.MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (logoutButton == null) {
        break missingId;
      }

      // Casting root succeeds only if the layout's root is a LinearLayout; otherwise a
      // ClassCastException escapes.
      return new DialogDriveBackupLogoutBinding((android.widget.LinearLayout) root, cancelButton,
          logoutButton);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
