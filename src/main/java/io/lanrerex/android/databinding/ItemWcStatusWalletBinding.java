/*
 * Binds a wallet status layout, exposing its root ConstraintLayout, the address and name
 * TextViews, the online status TextView and a logo image. inflate resolves seven child ids in a
 * fixed order and aborts on the first missing one. The layout must therefore contain every one of
 * them, even though only four are kept as fields.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemWcStatusWalletBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final TextView address;

  public final ImageView logoImage;

  public final TextView onlineStatus;

  public final TextView walletName;

  public ItemWcStatusWalletBinding(ConstraintLayout root, TextView address,
      ImageView logoImage, TextView onlineStatus, TextView walletName) {
    this.root = root;
    this.address = address;
    this.logoImage = logoImage;
    this.onlineStatus = onlineStatus;
    this.walletName = walletName;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ItemWcStatusWalletBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_wc_status_wallet, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // Each failed lookup breaks here with id left at the failing id. If address and logo_image
    // resolve but online_status does not, the exception names online_status and later ids are
    // never checked.
    missingId: {
      id = R.id.address;
      TextView address = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.online_status;
      TextView onlineStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus == null) {
        break missingId;
      }

      // online_status_title, wallet_name_group and wallet_title are only checked for presence; the
      // binding has no field for them, so they cannot be reached through it.
      id = R.id.online_status_title;
      TextView onlineStatusTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusTitle == null) {
        break missingId;
      }

      id = R.id.wallet_name;
      TextView walletName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (walletName == null) {
        break missingId;
      }

      id = R.id.wallet_name_group;
      LinearLayout walletNameGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (walletNameGroup == null) {
        break missingId;
      }

      id = R.id.wallet_title;
      TextView walletTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (walletTitle == null) {
        break missingId;
      }

      // The constructor takes the root first and then the views in the same order as the fields.
      return new ItemWcStatusWalletBinding((ConstraintLayout) rootView, address, logoImage,
          onlineStatus, walletName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
