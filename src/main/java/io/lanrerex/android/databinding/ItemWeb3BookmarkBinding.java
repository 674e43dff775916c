/*
 * Binds a bookmark card layout whose root is a MaterialCardView. inflate requires an image and a
 * title child inside the card, but the resulting binding exposes only the root.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemWeb3BookmarkBinding implements ViewBinding {
  public final MaterialCardView root;

  public ItemWeb3BookmarkBinding(MaterialCardView root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ItemWeb3BookmarkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_web3_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // The image is checked before the title, so when both are absent the exception names the image
    // id.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a MaterialCardView or this cast throws ClassCastException.
      return new ItemWeb3BookmarkBinding((MaterialCardView) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
