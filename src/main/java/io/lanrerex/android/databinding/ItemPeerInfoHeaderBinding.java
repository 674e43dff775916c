/*
 * Binds the item_peer_info_header layout, a FrameLayout containing a logo image and a description
 * text. inflate creates it detached, optionally adds it to the parent, then requires logo_image
 * and peer_description_text in that order. It stores them under the shorter field names logo and
 * description, or throws a NullPointerException naming the first missing id.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemPeerInfoHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled from the view with id logo_image.
   */
  @NonNull
  public final ImageView logo;

  /**
   * Filled from the view with id peer_description_text.
   */
  @NonNull
  public final TextView description;

  public ItemPeerInfoHeaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView logo,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.logo = logo;
    this.description = description;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeerInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_peer_info_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // Looked up first, so when both children are missing the error names logo_image.
      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(root, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.peer_description_text;
      TextView peerDescriptionText = ViewBindings.findChildViewById(root, id);
      if (peerDescriptionText == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout for this cast to succeed.
      return new ItemPeerInfoHeaderBinding((FrameLayout) root, logoImage, peerDescriptionText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
