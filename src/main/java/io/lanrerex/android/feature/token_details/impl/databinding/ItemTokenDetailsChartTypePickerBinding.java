/*
 * Binds item_token_details_chart_type_picker, a ConstraintLayout root with price and value
 * TextViews. inflate resolves price_text, then value_text, and throws a NullPointerException
 * naming the first one missing. A returned binding therefore holds two non-null text views.
 */
package io.lanrerex.android.feature.token_details.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemTokenDetailsChartTypePickerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView priceText;

  public final TextView valueText;

  public ItemTokenDetailsChartTypePickerBinding(ConstraintLayout rootView,
      TextView priceText, TextView valueText) {
    this.rootView = rootView;
    this.priceText = priceText;
    this.valueText = valueText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemTokenDetailsChartTypePickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachment is done separately. parent must be
    // non-null when attachToParent is true.
    View rootView = inflater.inflate(R.layout.item_token_details_chart_type_picker, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Order matters for the error. With both views missing, the message names price_text.
      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemTokenDetailsChartTypePickerBinding((ConstraintLayout) rootView, priceText,
          valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
