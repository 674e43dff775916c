/*
 * Inflates a LinearLayout row with an amount text of type BlurTextView, two images and a name,
 * looks each up by id and stores all four with the root, or throws for the first absent id.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.BlurTextView;

public final class ItemPelmeFenBlockBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final BlurTextView amount;

  public final ImageView chevronImage;

  public final ImageView image;

  public final TextView name;

  public ItemPelmeFenBlockBinding(LinearLayout rootView, BlurTextView amount,
      ImageView chevronImage, ImageView image, TextView name) {
    this.rootView = rootView;
    this.amount = amount;
    this.chevronImage = chevronImage;
    this.image = image;
    this.name = name;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemPelmeFenBlockBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout inflated is item_asset_network_block, so the ids looked up below must exist in
    // that layout.
    View root = inflater.inflate(R.layout.item_asset_network_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Reports the first required child view that is missing.
    int id;
    // Lookups run amount, chevronImage, image, name; with image and name both missing, the image
    // id is the one reported.
    missingId: {
      // Typed as BlurTextView, so a plain TextView under this id throws ClassCastException rather
      // than being treated as missing.
      BlurTextView amount = ViewBindings.findChildViewById(root, R.id.amount);
      if (amount == null) {
        id = R.id.amount;
        break missingId;
      }

      ImageView chevronImage = ViewBindings.findChildViewById(root, R.id.chevronImage);
      if (chevronImage == null) {
        id = R.id.chevronImage;
        break missingId;
      }

      ImageView image = ViewBindings.findChildViewById(root, R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }

      TextView name = ViewBindings.findChildViewById(root, R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }

      // Arguments follow the constructor order root, amount, chevronImage, image, name, and the
      // root cast needs a LinearLayout.
      return new ItemPelmeFenBlockBinding((LinearLayout) root, amount, chevronImage, image,
          name);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
