/*
 * Inflates const_gas_layout and confirms that its two required TextViews are present before
 * wrapping the ConstraintLayout root in a binding. The TextViews are only checked, not kept, so
 * callers reach them only through the root.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ConstGasLayoutBinding implements androidx.viewbinding.ViewBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  public ConstGasLayoutBinding(
      androidx.constraintlayout.widget.ConstraintLayout rootView
  ) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ConstGasLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params without attaching. Attaching happens
    // below only when asked, so parent must then be non-null.
    View root = inflater.inflate(io.lanrerex.android.R.layout.const_gas_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    int id;
    // Each missing required view breaks out to the error below.
    missingId: {
      id = io.lanrerex.android.R.id.gas_price_title;
      android.widget.TextView gasPriceTitle = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (gasPriceTitle == null) {
        break missingId;
      }

      id = io.lanrerex.android.R.id.gas_price_value;
      android.widget.TextView gasPriceValue = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (gasPriceValue == null) {
        break missingId;
      }

      return new ConstGasLayoutBinding((androidx.constraintlayout.widget.ConstraintLayout) root);
    }
    // id still holds the last ID tried, so the message names the first missing view, in the form
    // package:id/entry.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
