/*
 * Inflates a ConstraintLayout row and checks five children, four texts and one image, in a fixed
 * order before wrapping the root. Only the root is kept, so the checks make inflate fail at once
 * when the layout lacks any of these ids.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemConfirmationTokenBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public ItemConfirmationTokenBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemConfirmationTokenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_confirmation_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Reports the first required child view that is missing.
    int id;
    // Order is amount, fiat amount, title, token image, token title; with both the title and the
    // token image missing, the title id is the one reported.
    missingId: {
      TextView itemConfTokenAmount = ViewBindings.findChildViewById(root, R.id.itemConfTokenAmount);
      if (itemConfTokenAmount == null) {
        id = R.id.itemConfTokenAmount;
        break missingId;
      }

      TextView itemConfTokenFiatAmount = ViewBindings.findChildViewById(root, R.id.itemConfTokenFiatAmount);
      if (itemConfTokenFiatAmount == null) {
        id = R.id.itemConfTokenFiatAmount;
        break missingId;
      }

      TextView itemConfTokenTitle = ViewBindings.findChildViewById(root, R.id.itemConfTokenTitle);
      if (itemConfTokenTitle == null) {
        id = R.id.itemConfTokenTitle;
        break missingId;
      }

      // The variable's type drives the generic lookup's cast, so a view with this id of another
      // class throws ClassCastException here instead of being reported missing.
      AppCompatImageView itemConfTokenTokenImage = ViewBindings.findChildViewById(root, R.id.itemConfTokenTokenImage);
      if (itemConfTokenTokenImage == null) {
        id = R.id.itemConfTokenTokenImage;
        break missingId;
      }

      TextView itemConfTokenTokenTitle = ViewBindings.findChildViewById(root, R.id.itemConfTokenTokenTitle);
      if (itemConfTokenTokenTitle == null) {
        id = R.id.itemConfTokenTokenTitle;
        break missingId;
      }

      return new ItemConfirmationTokenBinding((ConstraintLayout) root);
    }
    // getResourceName yields the package-qualified name of the missing id, in the form
    // package:type/entry, for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
