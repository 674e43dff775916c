/*
 * Inflates a ConstraintLayout row and confirms that a card and an editable text exist by id before
 * wrapping the root alone.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemGasCustomBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public ItemGasCustomBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent must not be null when attachToParent is true; the view is added before any child check,
   * so a failed check still leaves it attached.
   */
  public static ItemGasCustomBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gas_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Reports the first required child view that is missing.
    int id;
    // The card is checked first, so when both children are missing the card's id is the one named
    // in the exception.
    missingId: {
      MaterialCardView optionCheck = ViewBindings.findChildViewById(root, R.id.option_check);
      if (optionCheck == null) {
        id = R.id.option_check;
        break missingId;
      }

      // Declared as AppCompatEditText; a view under this id of another class fails the cast in the
      // lookup instead of counting as missing.
      AppCompatEditText optionValue = ViewBindings.findChildViewById(root, R.id.option_value);
      if (optionValue == null) {
        id = R.id.option_value;
        break missingId;
      }

      return new ItemGasCustomBinding((ConstraintLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
