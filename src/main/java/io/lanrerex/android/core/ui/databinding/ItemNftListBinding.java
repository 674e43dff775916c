/*
 * Inflates an NFT list item whose root is a TouchListenerFrameLayout, then resolves five required
 * descendants in a fixed order and stores them with the root. inflate is the only place that
 * checks their presence; the constructor stores whatever it receives.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.TouchListenerFrameLayout;
import io.lanrerex.android.design.ratio.RatioImageView;

public final class ItemNftListBinding implements ViewBinding {
  @NonNull
  public final TouchListenerFrameLayout rootView;

  @NonNull
  public final TextView collectionNameText;

  @NonNull
  public final RatioImageView imageView;

  @NonNull
  public final ImageView networkImage;

  @NonNull
  public final ConstraintLayout nftItemContentLayout;

  @NonNull
  public final TextView tokenNameText;

  /**
   * Argument order mirrors the lookup order in inflate, with the root first.
   */
  public ItemNftListBinding(@NonNull TouchListenerFrameLayout rootView,
      @NonNull TextView collectionNameText, @NonNull RatioImageView imageView,
      @NonNull ImageView networkImage, @NonNull ConstraintLayout nftItemContentLayout,
      @NonNull TextView tokenNameText) {
    this.rootView = rootView;
    this.collectionNameText = collectionNameText;
    this.imageView = imageView;
    this.networkImage = networkImage;
    this.nftItemContentLayout = nftItemContentLayout;
    this.tokenNameText = tokenNameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nft_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run collectionNameText, imageView, networkImage, nftItemContentLayout, tokenNameText,
    // so a layout lacking both imageView and tokenNameText reports imageView.
    missingId: {
      id = R.id.collectionNameText;
      TextView collectionNameText = ViewBindings.findChildViewById(root, id);
      if (collectionNameText == null) {
        break missingId;
      }

      id = R.id.imageView;
      // Typed as RatioImageView, so a plain ImageView under this id fails with ClassCastException
      // instead of the missing-view message.
      RatioImageView imageView = ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.networkImage;
      ImageView networkImage = ViewBindings.findChildViewById(root, id);
      if (networkImage == null) {
        break missingId;
      }

      id = R.id.nftItemContentLayout;
      // nftItemContentLayout is looked up from root like the others, so the text and image views
      // need not sit inside it for their lookups to succeed.
      ConstraintLayout nftItemContentLayout = ViewBindings.findChildViewById(root, id);
      if (nftItemContentLayout == null) {
        break missingId;
      }

      id = R.id.tokenNameText;
      TextView tokenNameText = ViewBindings.findChildViewById(root, id);
      if (tokenNameText == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a TouchListenerFrameLayout.
      return new ItemNftListBinding((TouchListenerFrameLayout) root, collectionNameText,
          imageView, networkImage, nftItemContentLayout, tokenNameText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
