/*
 * Inflates the buy disclaimer layout and binds its ConstraintLayout root to an agreement CheckBox,
 * the checkbox label, a confirm MaterialButton and the disclaimer text. inflate optionally
 * attaches the root to the parent, then searches for five child ids in order. The disclaimer title
 * must be present but is not kept. If any id is missing, no binding is built and the thrown
 * NullPointerException names the first one that was absent.
 */
package io.lanrerex.android.feature.fiat.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class FragmentBuyDisclaimerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A CheckBox, so the agreement state is read through its checked state.
   */
  @NonNull
  public final CheckBox agreementCheckbox;

  /**
   * Kept apart from the CheckBox, so the label text is set on this view rather than on the
   * checkbox.
   */
  @NonNull
  public final TextView checkboxText;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextView disclaimerContent;

  public FragmentBuyDisclaimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox agreementCheckbox, @NonNull TextView checkboxText,
      @NonNull MaterialButton confirmButton, @NonNull TextView disclaimerContent) {
    this.rootView = rootView;
    this.agreementCheckbox = agreementCheckbox;
    this.checkboxText = checkboxText;
    this.confirmButton = confirmButton;
    this.disclaimerContent = disclaimerContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own top view, which the
    // ConstraintLayout cast further down depends on.
    View root = inflater.inflate(R.layout.fragment_buy_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The first required child view that is missing is reported by its resource name.
    int id;
    // Order is agreement_checkbox, checkbox_text, confirm_button, disclaimer_content,
    // disclaimer_title; with confirm_button missing, id stays R.id.confirm_button and the last two
    // are never searched.
    missingId: {
      id = R.id.agreement_checkbox;
      CheckBox agreementCheckbox = ViewBindings.findChildViewById(root, id);
      if (agreementCheckbox == null) {
        break missingId;
      }

      id = R.id.checkbox_text;
      TextView checkboxText = ViewBindings.findChildViewById(root, id);
      if (checkboxText == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(root, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.disclaimer_content;
      TextView disclaimerContent = ViewBindings.findChildViewById(root, id);
      if (disclaimerContent == null) {
        break missingId;
      }

      // disclaimer_title is required for inflate to succeed, but the binding stores no reference
      // to it.
      id = R.id.disclaimer_title;
      TextView disclaimerTitle = ViewBindings.findChildViewById(root, id);
      if (disclaimerTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; the four kept children follow in constructor
      // order.
      return new FragmentBuyDisclaimerBinding((ConstraintLayout) root, agreementCheckbox,
          checkboxText, confirmButton, disclaimerContent);
    }
    // The message carries the full package:type/entry name of the first absent id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
