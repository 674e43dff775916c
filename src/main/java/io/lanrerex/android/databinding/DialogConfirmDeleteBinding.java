/*
 * Inflates dialog_confirm_delete under a NestedScrollView root and checks eight child views in a
 * fixed order before building the binding. Five of them become fields under shorter names than
 * their IDs: the checkbox, the attention text, the two buttons and a WalletCardView. The other
 * three, an attention background, an attention icon and a title, must exist but are not stored.
 * The first view not found ends the checks and is named in a NullPointerException.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DialogConfirmDeleteBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The scrolling root is cast unchecked from the inflated view, so a different root type fails
   * with a ClassCastException.
   */
  public final androidx.core.widget.NestedScrollView rootView;

  public final android.widget.CheckBox checkBox;

  public final android.widget.TextView attentionText;

  public final com.google.android.material.button.MaterialButton cancelButton;

  public final com.google.android.material.button.MaterialButton deleteButton;

  /**
   * A custom card view from the app's design package, found under the confirm_delete_dialog_card
   * ID.
   */
  public final io.lanrerex.android.design.customViews.WalletCardView cardView;

  public DialogConfirmDeleteBinding(
      androidx.core.widget.NestedScrollView rootView,
      android.widget.CheckBox checkBox,
      android.widget.TextView attentionText,
      com.google.android.material.button.MaterialButton cancelButton,
      com.google.android.material.button.MaterialButton deleteButton,
      io.lanrerex.android.design.customViews.WalletCardView cardView
  ) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.attentionText = attentionText;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.cardView = cardView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogConfirmDeleteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params because attaching is deferred. With attachToParent true,
    // the addView below needs a non-null parent.
    View root = inflater.inflate(io.lanrerex.android.R.layout.dialog_confirm_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    int id;
    // Each missing required view breaks out to the error below.
    missingId: {
      // Only presence is checked here. This plain View has no field in the binding, yet its
      // absence still aborts inflate.
      id = io.lanrerex.android.R.id.confirmDeleteAttentionBackground;
      android.view.View confirmDeleteAttentionBackground = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (confirmDeleteAttentionBackground == null) {
        break missingId;
      }

      // Fields take shorter names than their IDs: this checkbox becomes checkBox, and the text,
      // buttons and card below follow the same pattern.
      id = io.lanrerex.android.R.id.confirm_delete_dialog_attention_checkbox;
      android.widget.CheckBox checkBox = (android.widget.CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (checkBox == null) {
        break missingId;
      }

      id = io.lanrerex.android.R.id.confirm_delete_dialog_attention_icon;
      android.widget.ImageView confirmDeleteDialogAttentionIcon = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (confirmDeleteDialogAttentionIcon == null) {
        break missingId;
      }

      id = io.lanrerex.android.R.id.confirm_delete_dialog_attention_text;
      android.widget.TextView attentionText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (attentionText == null) {
        break missingId;
      }

      id = io.lanrerex.android.R.id.confirm_delete_dialog_button_cancel;
      com.google.android.material.button.MaterialButton cancelButton = (com.google.android.material.button.MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = io.lanrerex.android.R.id.confirm_delete_dialog_button_delete;
      com.google.android.material.button.MaterialButton deleteButton = (com.google.android.material.button.MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = io.lanrerex.android.R.id.confirm_delete_dialog_card;
      io.lanrerex.android.design.customViews.WalletCardView cardView = (io.lanrerex.android.design.customViews.WalletCardView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (cardView == null) {
        break missingId;
      }

      // This is the last check. If every earlier view exists but the title does not, id names
      // confirm_delete_dialog_title in the message.
      id = io.lanrerex.android.R.id.confirm_delete_dialog_title;
      android.widget.TextView confirmDeleteDialogTitle = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (confirmDeleteDialogTitle == null) {
        break missingId;
      }

      // Only the five stored views are passed on. The background, icon and title references are
      // dropped once the checks pass.
      return new DialogConfirmDeleteBinding((androidx.core.widget.NestedScrollView) root, checkBox,
          attentionText, cancelButton, deleteButton, cardView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
