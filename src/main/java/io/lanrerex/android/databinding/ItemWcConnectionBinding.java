/*
 * Inflates a connection row layout and binds its root ConstraintLayout, two ImageViews and two
 * TextViews as typed fields. inflate checks five child ids in a fixed order and stops at the first
 * one missing, turning it into an exception that names the resource.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemWcConnectionBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageView logoImage;

  public final ImageView networkImage;

  public final TextView peerDescription;

  public final TextView subtitle;

  /**
   * Arguments come in a different order from the fields, with the root last, so callers must match
   * this parameter list rather than the field order.
   */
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
  public final View getRoot() {
    return root;
  }

  public static ItemWcConnectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_wc_connection, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      // The arrow image is required by this check, so a layout without it makes inflate throw, yet
      // the binding keeps no field for it.
      id = R.id.arrow_image;
      ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.network_image;
      ImageView networkImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (networkImage == null) {
        break missingId;
      }

      id = R.id.peer_description_text;
      TextView peerDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (peerDescription == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ItemWcConnectionBinding(logoImage, networkImage, peerDescription, subtitle,
          (ConstraintLayout) rootView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example ending in
    // id/logo_image when only the logo is absent; this line is reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
