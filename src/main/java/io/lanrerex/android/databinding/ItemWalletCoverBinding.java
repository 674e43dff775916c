/*
 * Binds the item_wallet_cover layout to a FrameLayout root, an ImageSwitcher and a picked-image
 * ImageView. inflate builds the tree, optionally attaches it, and checks four ids in order:
 * image_1, image_2, the switcher and the picked image. The two numbered images must exist but are
 * not stored; the switcher and picked image are kept with the root.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemWalletCoverBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as ImageSwitcher, so the view with item_wallet_cover_image must be one.
   */
  @NonNull
  public final ImageSwitcher itemWalletCoverImage;

  @NonNull
  public final ImageView itemWalletCoverPickedImage;

  public ItemWalletCoverBinding(@NonNull FrameLayout rootView,
      @NonNull ImageSwitcher itemWalletCoverImage,
      @NonNull ImageView itemWalletCoverPickedImage) {
    this.rootView = rootView;
    this.itemWalletCoverImage = itemWalletCoverImage;
    this.itemWalletCoverPickedImage = itemWalletCoverPickedImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wallet_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The first absent view breaks out with id set to it; e.g. if image_2 is missing, image_1
      // passes and the error names image_2 before the switcher is looked up.
      id = R.id.image_1;
      ImageView image1 = ViewBindings.findChildViewById(root, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image_2;
      ImageView image2 = ViewBindings.findChildViewById(root, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.item_wallet_cover_image;
      ImageSwitcher itemWalletCoverImage = ViewBindings.findChildViewById(root, id);
      if (itemWalletCoverImage == null) {
        break missingId;
      }

      id = R.id.item_wallet_cover_picked_image;
      ImageView itemWalletCoverPickedImage = ViewBindings.findChildViewById(root, id);
      if (itemWalletCoverPickedImage == null) {
        break missingId;
      }

      // The layout's top element must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemWalletCoverBinding((FrameLayout) root, itemWalletCoverImage,
          itemWalletCoverPickedImage);
    }
    // The full resource name tells which of the four required views was missing.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
