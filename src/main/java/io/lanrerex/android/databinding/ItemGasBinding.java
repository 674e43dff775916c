/*
 * Inflates a ConstraintLayout row and checks that two texts and a card exist by id, then wraps
 * only the root; the children are not kept as fields.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemGasBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public ItemGasBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemGasBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Reports the first required child view that is missing.
    int id;
    // Checked in order gas_type, gas_value, slipage_check; a missing child ends the block at once
    // and the later ones are not looked up.
    missingId: {
      AppCompatTextView gasType = ViewBindings.findChildViewById(root, R.id.gas_type);
      if (gasType == null) {
        id = R.id.gas_type;
        break missingId;
      }

      AppCompatTextView gasValue = ViewBindings.findChildViewById(root, R.id.gas_value);
      if (gasValue == null) {
        id = R.id.gas_value;
        break missingId;
      }

      // The lookup is typed as MaterialCardView, so a view with this id of another class fails
      // with ClassCastException rather than being reported missing.
      MaterialCardView slipageCheck = ViewBindings.findChildViewById(root, R.id.slipage_check);
      if (slipageCheck == null) {
        id = R.id.slipage_check;
        break missingId;
      }

      // The cast fails if the layout root is not a ConstraintLayout.
      return new ItemGasBinding((ConstraintLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
