/*
 * Binds the dialog_token_details_approve_delete layout and exposes its root LinearLayout with the
 * cancel and confirm buttons. inflate resolves the cancel button, then the confirm button, and
 * throws a NullPointerException naming the first one it cannot find. A returned binding therefore
 * always holds two non-null buttons from the same tree.
 */
package io.lanrerex.android.feature.token_details.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.lanrerex.android.R;

public final class DialogTokenDetailsApproveDeleteBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialButton cancelButton;

  public final MaterialButton confirmButton;

  public DialogTokenDetailsApproveDeleteBinding(LinearLayout rootView,
      MaterialButton cancelButton, MaterialButton confirmButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogTokenDetailsApproveDeleteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation, and attachment happens on the
    // next lines. If attachToParent is true, parent must not be null.
    View rootView = inflater.inflate(R.layout.dialog_token_details_approve_delete, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Lookup order decides which ID is reported. When both buttons are missing, the message names
    // cancelButton, because the block exits before confirmButton is tried.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here with
      // ClassCastException.
      return new DialogTokenDetailsApproveDeleteBinding((LinearLayout) rootView, cancelButton,
          confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
