/*
 * Inflates dialog_backup, requires its backupRecyclerView, and wraps the LinearLayout root and
 * that RecyclerView in a binding whose getRoot returns the root.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DialogBackupBinding implements androidx.viewbinding.ViewBinding {
  public final android.widget.LinearLayout rootView;

  public final androidx.recyclerview.widget.RecyclerView backupRecyclerView;

  public DialogBackupBinding(
      android.widget.LinearLayout rootView,
      androidx.recyclerview.widget.RecyclerView backupRecyclerView
  ) {
    this.rootView = rootView;
    this.backupRecyclerView = backupRecyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogBackupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params since attaching is deferred. With attachToParent true,
    // the addView below needs a non-null parent.
    View root = inflater.inflate(io.lanrerex.android.R.layout.dialog_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    int id;
    // Each missing required view breaks out to the error below.
    missingId: {
      id = io.lanrerex.android.R.id.backupRecyclerView;
      androidx.recyclerview.widget.RecyclerView backupRecyclerView = (androidx.recyclerview.widget.RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (backupRecyclerView == null) {
        break missingId;
      }

      return new DialogBackupBinding((android.widget.LinearLayout) root, backupRecyclerView);
    }
    // This is reached only when the RecyclerView lookup fails. getResourceName turns its ID into a
    // readable name of the form package:id/backupRecyclerView for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
