/*
 * Inflates dialog_backup_version_error and returns a binding over its LinearLayout root and the
 * single required updateButton. It throws a NullPointerException naming the ID when that button is
 * absent.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DialogBackupVersionErrorBinding implements androidx.viewbinding.ViewBinding {
  public final android.widget.LinearLayout rootView;

  public final com.google.android.material.button.MaterialButton updateButton;

  public DialogBackupVersionErrorBinding(
      android.widget.LinearLayout rootView,
      com.google.android.material.button.MaterialButton updateButton
  ) {
    this.rootView = rootView;
    this.updateButton = updateButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogBackupVersionErrorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // inflate attaches to parent only through the addView below, so with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(io.lanrerex.android.R.layout.dialog_backup_version_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    int id;
    // Each missing required view breaks out to the error below.
    missingId: {
      id = io.lanrerex.android.R.id.updateButton;
      // The cast to MaterialButton is unchecked. A view with this ID but of another type fails
      // with a ClassCastException rather than the missing-view error.
      com.google.android.material.button.MaterialButton updateButton = (com.google.android.material.button.MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (updateButton == null) {
        break missingId;
      }

      return new DialogBackupVersionErrorBinding((android.widget.LinearLayout) root, updateButton);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
