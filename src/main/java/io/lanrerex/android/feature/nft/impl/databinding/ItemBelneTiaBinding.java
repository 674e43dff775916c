/*
 * Binds a collection list item built from item_nft_collection. inflate creates the view tree,
 * requires five child views by id, and wraps them with the ConstraintLayout root, throwing a
 * NullPointerException that names the first absent id.
 */
package io.lanrerex.android.feature.nft.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemBelneTiaBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageView chevron;

  public final TextView count;

  public final ImageView image;

  public final TextView name;

  public final ImageView network;

  /**
   * Parameter order differs from field order, and the three ImageViews and two TextViews sit side
   * by side, so a swapped argument still compiles; callers must match chevron, image, network,
   * count, name, root.
   */
  public ItemBelneTiaBinding(ImageView chevron, ImageView image, ImageView network,
      TextView count, TextView name, ConstraintLayout root) {
    this.root = root;
    this.chevron = chevron;
    this.count = count;
    this.image = image;
    this.name = name;
    this.network = network;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ItemBelneTiaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached; if attachToParent is true, parent must be non-null or addView throws.
    View rootView = inflater.inflate(R.layout.item_nft_collection, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Required views are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      // Field names drop the ImageView, TextView and Image suffixes of these ids, so search the
      // layout by id.
      id = R.id.chevronImageView;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.countTextView;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.networkImage;
      ImageView network = ViewBindings.findChildViewById(rootView, id);
      if (network == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout; otherwise this throws
      // ClassCastException instead of the missing-id error.
      return new ItemBelneTiaBinding(chevron, image, network, count, name,
          (ConstraintLayout) rootView);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
