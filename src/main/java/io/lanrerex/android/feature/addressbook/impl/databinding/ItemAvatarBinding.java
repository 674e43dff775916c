/*
 * Binds the item_avatar layout, exposing its avatar, checkbox and favorite images and its subtitle
 * and title texts beneath a ConstraintLayout root. inflate looks up the five children in order and
 * throws a NullPointerException naming the first absent one; otherwise it builds the binding,
 * whose getRoot returns the root.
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

public final class ItemAvatarBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView avatar;

  public final ImageView checkbox;

  public final ImageView favorite;

  public final TextView subtitle;

  public final TextView title;

  /**
   * Unlike the other bindings in this package, the root comes last among the constructor
   * parameters, so positional calls must put it at the end.
   */
  public ItemAvatarBinding(ImageView avatar, ImageView checkbox,
      ImageView favorite, TextView subtitle, TextView title,
      ConstraintLayout rootView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.checkbox = checkbox;
    this.favorite = favorite;
    this.subtitle = subtitle;
    this.title = title;
  }

  public static ItemAvatarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_avatar, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      // A missing avatar is reported before checkbox, favorite, subtitle or title are searched,
      // since each break leaves the block at once.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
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

      // The root is cast to ConstraintLayout and passed last to match the constructor.
      return new ItemAvatarBinding(avatar, checkbox, favorite, subtitle, title,
          (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
