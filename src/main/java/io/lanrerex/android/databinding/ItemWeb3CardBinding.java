/*
 * Binds a card layout whose root is a RatioLinearLayout from the app's design package. inflate
 * insists that description, subtitle and title views exist below the root, checked in that order,
 * yet the binding stores only the root.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.ratio.RatioLinearLayout;

public final class ItemWeb3CardBinding implements ViewBinding {
  public final RatioLinearLayout root;

  public ItemWeb3CardBinding(RatioLinearLayout root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ItemWeb3CardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_web3_card, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // A missing description stops the checks at once; subtitle and title are looked up only after
    // each earlier view is found.
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast ties this binding to a layout whose root element is a RatioLinearLayout.
      return new ItemWeb3CardBinding((RatioLinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
