/*
 * Binds a bookmark item layout with a LinearLayout root, an icon ImageView and a name TextView.
 * inflate resolves the icon, then the name, and throws naming the first one not found. On success
 * both are handed to the constructor together with the root.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemWeb3BookmarkNewBinding implements ViewBinding {
  public final LinearLayout root;

  public final ImageView bookmarkIcon;

  public final TextView bookmarkName;

  /**
   * The root is the middle argument here, between the icon and the name, unlike the field order.
   */
  public ItemWeb3BookmarkNewBinding(ImageView bookmarkIcon, LinearLayout root,
      TextView bookmarkName) {
    this.root = root;
    this.bookmarkIcon = bookmarkIcon;
    this.bookmarkName = bookmarkName;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ItemWeb3BookmarkNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_web3_bookmark_new, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.bookmark_icon;
      ImageView bookmarkIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.bookmark_name;
      TextView bookmarkName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookmarkName == null) {
        break missingId;
      }

      return new ItemWeb3BookmarkNewBinding(bookmarkIcon, (LinearLayout) rootView, bookmarkName);
    }
    // Reached only by a break, when id holds bookmark_icon or bookmark_name, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
