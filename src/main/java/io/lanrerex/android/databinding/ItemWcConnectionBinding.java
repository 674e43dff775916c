package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import h4.a_2;
import h4.b_2;

import io.lanrerex.android.R;

/**
 * Binding for the item_wc_connection layout; the root and four child views are exposed as final
 * fields.
 */
public final class ItemWcConnectionBinding implements a_2 {
  public final ConstraintLayout root;

  public final ImageView logoImage;

  public final ImageView networkImage;

  public final TextView peerDescription;

  public final TextView subtitle;

  public ItemWcConnectionBinding(ImageView logoImage, ImageView networkImage,
      TextView peerDescription, TextView subtitle,
      ConstraintLayout root) {
    this.root = root;
    this.logoImage = logoImage;
    this.networkImage = networkImage;
    this.peerDescription = peerDescription;
    this.subtitle = subtitle;
  }

  @Override
  public final View b() {
    return root;
  }

  /**
   * Inflates item_wc_connection and checks five children in order; the first missing one stops the
   * lookup and is named in the thrown exception.
   */
  public static ItemWcConnectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_wc_connection, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      // The arrow image is required to exist even though the binding keeps no field for it, so
      // dropping it from the layout still makes inflate throw.
      id = R.id.arrow_image;
      ImageView arrowImage = (ImageView) b_2.c(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = (ImageView) b_2.c(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.network_image;
      ImageView networkImage = (ImageView) b_2.c(rootView, id);
      if (networkImage == null) {
        break missingId;
      }

      id = R.id.peer_description_text;
      TextView peerDescription = (TextView) b_2.c(rootView, id);
      if (peerDescription == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) b_2.c(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Constructor order is logo, network, description, subtitle, then root, unlike the field
      // order.
      return new ItemWcConnectionBinding(logoImage, networkImage, peerDescription, subtitle,
          (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
