/*
 * Inflates a ConstraintLayout row and checks a card and two texts by id, in order, wrapping only
 * the root once all are found.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemGasSpeedOptionBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public ItemGasSpeedOptionBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The parent supplies layout params to the inflater and must be non-null when attachToParent is
   * true.
   */
  public static ItemGasSpeedOptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gas_speed_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Reports the first required child view that is missing.
    int id;
    // option_check, option_speed and option_value must all exist; ItemGasCustomBinding checks the
    // same ids except option_speed, but there option_value is an editable field while here it is a
    // text.
    missingId: {
      MaterialCardView optionCheck = ViewBindings.findChildViewById(root, R.id.option_check);
      if (optionCheck == null) {
        id = R.id.option_check;
        break missingId;
      }

      TextView optionSpeed = ViewBindings.findChildViewById(root, R.id.option_speed);
      if (optionSpeed == null) {
        id = R.id.option_speed;
        break missingId;
      }

      AppCompatTextView optionValue = ViewBindings.findChildViewById(root, R.id.option_value);
      if (optionValue == null) {
        id = R.id.option_value;
        break missingId;
      }

      // The cast to ConstraintLayout throws if the layout root has another type; no child
      // references are kept past this call.
      return new ItemGasSpeedOptionBinding((ConstraintLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
