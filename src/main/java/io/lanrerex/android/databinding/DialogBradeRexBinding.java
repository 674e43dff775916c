/*
 * Builds a binding for the dialog_hide_balance layout. inflate looks up acceptButton,
 * dontShowButton and titleText in that order and stops at the first one missing, reporting it.
 * Otherwise it returns a binding holding the LinearLayout root and all three views.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DialogBradeRexBinding implements androidx.viewbinding.ViewBinding {
  public final android.widget.LinearLayout rootView;

  public final com.google.android.material.button.MaterialButton acceptButton;

  public final com.google.android.material.button.MaterialButton dontShowButton;

  public final android.widget.TextView titleText;

  public DialogBradeRexBinding(
      android.widget.LinearLayout rootView,
      com.google.android.material.button.MaterialButton acceptButton,
      com.google.android.material.button.MaterialButton dontShowButton,
      android.widget.TextView titleText
  ) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.dontShowButton = dontShowButton;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogBradeRexBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout inflated is dialog_hide_balance. parent, if given, only lends layout params here,
    // since attaching waits for the addView below.
    View root = inflater.inflate(io.lanrerex.android.R.layout.dialog_hide_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    int id;
    // Each missing required view breaks out to the error below.
    missingId: {
      // Example: if acceptButton is present but dontShowButton is not, id holds dontShowButton
      // when the break fires, and titleText is never looked up.
      id = io.lanrerex.android.R.id.acceptButton;
      com.google.android.material.button.MaterialButton acceptButton = (com.google.android.material.button.MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = io.lanrerex.android.R.id.dontShowButton;
      com.google.android.material.button.MaterialButton dontShowButton = (com.google.android.material.button.MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (dontShowButton == null) {
        break missingId;
      }

      id = io.lanrerex.android.R.id.titleText;
      android.widget.TextView titleText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogBradeRexBinding((android.widget.LinearLayout) root, acceptButton, dontShowButton,
          titleText);
    }
    // The message is the fixed prefix followed by the full resource name, such as
    // package:id/dontShowButton.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
