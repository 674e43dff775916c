/*
 * Binds item_token_details_balance: a LinearLayout root with two BlurTextView balance lines.
 * inflate checks appCurrencyBalanceText, title and tokenBalanceText in that order. It throws a
 * NullPointerException naming the first one it cannot find, so a returned binding always has both
 * balance views.
 */
package io.lanrerex.android.feature.token_details.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.BlurTextView;

public final class ItemTokenDetailsBalanceBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final BlurTextView appCurrencyBalanceText;

  public final BlurTextView tokenBalanceText;

  public ItemTokenDetailsBalanceBinding(LinearLayout rootView,
      BlurTextView appCurrencyBalanceText, BlurTextView tokenBalanceText) {
    this.rootView = rootView;
    this.appCurrencyBalanceText = appCurrencyBalanceText;
    this.tokenBalanceText = tokenBalanceText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemTokenDetailsBalanceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params. The
    // explicit addView then needs a non-null parent whenever attachToParent is true.
    View rootView = inflater.inflate(R.layout.item_token_details_balance, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // If appCurrencyBalanceText and tokenBalanceText are both absent, the message names
      // appCurrencyBalanceText, since the block exits on the first failure.
      id = R.id.appCurrencyBalanceText;
      BlurTextView appCurrencyBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (appCurrencyBalanceText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tokenBalanceText;
      BlurTextView tokenBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (tokenBalanceText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ItemTokenDetailsBalanceBinding((LinearLayout) rootView, appCurrencyBalanceText,
          tokenBalanceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
