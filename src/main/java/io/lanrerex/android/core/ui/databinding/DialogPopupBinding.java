/*
 * Binds the dialog_popup layout: a FrameLayout root with three MaterialButton actions and two text
 * views. inflate resolves five ids in order and returns a binding only when all exist; the first
 * missing one is named in a NullPointerException.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class DialogPopupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton neutralButton;

  @NonNull
  public final MaterialButton positiveButton;

  /**
   * Resolved from R.id.text, not from an id matching the field name.
   */
  @NonNull
  public final TextView messageText;

  /**
   * Resolved from R.id.title; that id has to stay in the layout whatever the field is called.
   */
  @NonNull
  public final TextView titleText;

  public DialogPopupBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton negativeButton, @NonNull MaterialButton neutralButton,
      @NonNull MaterialButton positiveButton, @NonNull TextView messageText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.neutralButton = neutralButton;
    this.positiveButton = positiveButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.dialog_popup, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      // Buttons are looked up negative, neutral, positive; all three must be declared in the
      // layout or inflate throws.
      id = R.id.negative_button;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.neutral_button;
      MaterialButton neutralButton = ViewBindings.findChildViewById(rootView, id);
      if (neutralButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // Field names differ from ids here, so a failure names id/text or id/title, not messageText
      // or titleText.
      id = R.id.text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogPopupBinding((FrameLayout) rootView, negativeButton, neutralButton,
          positiveButton, messageText, titleText);
    }
    // Example: if neutral_button is missing, negative_button resolves, id becomes
    // R.id.neutral_button, and the message ends with id/neutral_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
