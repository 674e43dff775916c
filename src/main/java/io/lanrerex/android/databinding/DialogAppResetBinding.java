/*
 * Binds the dialog_app_reset layout. inflate builds the tree under a LinearLayout root, looks up
 * the cancel and reset MaterialButtons in that order, and returns a binding holding all three. If
 * either button is absent it throws instead, so inflate never returns a binding with a null
 * button.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DialogAppResetBinding implements androidx.viewbinding.ViewBinding {
  public final android.widget.LinearLayout rootView;

  public final com.google.android.material.button.MaterialButton cancelButton;

  public final com.google.android.material.button.MaterialButton resetButton;

  public DialogAppResetBinding(
      android.widget.LinearLayout rootView,
      com.google.android.material.button.MaterialButton cancelButton,
      com.google.android.material.button.MaterialButton resetButton
  ) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.resetButton = resetButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogAppResetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here, because false defers attaching. With attachToParent
    // true, the addView below needs a non-null parent.
    View root = inflater.inflate(io.lanrerex.android.R.layout.dialog_app_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    int id;
    // Each missing required view breaks out to the error below.
    missingId: {
      // Lookups run in this fixed order. If cancelButton is missing, resetButton is never searched
      // and the error names cancelButton.
      id = io.lanrerex.android.R.id.cancelButton;
      com.google.android.material.button.MaterialButton cancelButton = (com.google.android.material.button.MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = io.lanrerex.android.R.id.resetButton;
      com.google.android.material.button.MaterialButton resetButton = (com.google.android.material.button.MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (resetButton == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose root is not a LinearLayout fails here with a
      // ClassCastException.
      return new DialogAppResetBinding((android.widget.LinearLayout) root, cancelButton, resetButton);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
