/*
 * Binds one address book item layout: inflate inflates it, resolves six required children by ID in
 * order, and constructs the holder around the ConstraintLayout root. When any child is absent, the
 * checks stop at that child and inflate throws a NullPointerException naming it. A layout edit
 * that removes or renames one of these IDs therefore breaks every caller when the layout is
 * inflated rather than later. getRoot returns the root view.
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

public final class ItemAddressBookBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView avatar;

  public final ImageView favorite;

  public final ImageView options;

  public final ImageView readonly;

  public final TextView subtitle;

  public final TextView title;

  public ItemAddressBookBinding(ConstraintLayout rootView, ImageView avatar,
      ImageView favorite, ImageView options, ImageView readonly,
      TextView subtitle, TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.favorite = favorite;
    this.options = options;
    this.readonly = readonly;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemAddressBookBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachToRoot stays false, and any attaching
    // is done below.
    View rootView = inflater.inflate(R.layout.item_address_book, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // Each step overwrites id before its lookup, so at a break id names exactly the child that
    // failed, and later children are never searched.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.options;
      ImageView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.readonly;
      ImageView readonly = ViewBindings.findChildViewById(rootView, id);
      if (readonly == null) {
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

      // Fields keep the constructor's argument order, which matches the lookup order; the root
      // must be a ConstraintLayout or the cast throws.
      return new ItemAddressBookBinding((ConstraintLayout) rootView, avatar, favorite, options,
          readonly, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
