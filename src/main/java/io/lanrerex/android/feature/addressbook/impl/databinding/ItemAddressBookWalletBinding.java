/*
 * Binds the item_address_book_wallet layout: inflate resolves four required children in a fixed
 * order (contact_avatar, subtitle, title and wallet_avatar) and wraps them with the
 * ConstraintLayout root. Any absent child ends the search and throws a NullPointerException whose
 * message carries that child's resource name; getRoot returns the root.
 */
package io.lanrerex.android.feature.addressbook.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemAddressBookWalletBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView contactAvatar;

  public final TextView subtitle;

  public final TextView title;

  public final ImageView walletAvatar;

  public ItemAddressBookWalletBinding(ConstraintLayout rootView,
      ImageView contactAvatar, TextView subtitle, TextView title,
      ImageView walletAvatar) {
    this.rootView = rootView;
    this.contactAvatar = contactAvatar;
    this.subtitle = subtitle;
    this.title = title;
    this.walletAvatar = walletAvatar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemAddressBookWalletBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_address_book_wallet, parent, false);
    // This needs a non-null parent when attachToParent is true; the view is attached before the
    // child checks run.
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // Example: with wallet_avatar missing, the first three checks pass, id becomes
    // R.id.wallet_avatar, the break skips the return, and the thrown message names wallet_avatar.
    missingId: {
      id = R.id.contact_avatar;
      ImageView contactAvatar = ViewBindings.findChildViewById(rootView, id);
      if (contactAvatar == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wallet_avatar;
      ImageView walletAvatar = ViewBindings.findChildViewById(rootView, id);
      if (walletAvatar == null) {
        break missingId;
      }

      // The argument order here matches both the constructor and the lookups.
      return new ItemAddressBookWalletBinding((ConstraintLayout) rootView, contactAvatar, subtitle,
          title, walletAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
