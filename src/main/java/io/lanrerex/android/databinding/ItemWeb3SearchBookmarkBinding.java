/*
 * Binds a search bookmark row with a FrameLayout root, an ImageView and title and subtitle
 * TextViews. inflate looks up image, subtitle and title in that order and either builds the
 * binding or throws with the name of the first id not found.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemWeb3SearchBookmarkBinding implements ViewBinding {
  public final FrameLayout root;

  public final ImageView image;

  public final TextView subtitle;

  public final TextView title;

  public ItemWeb3SearchBookmarkBinding(FrameLayout root, ImageView image,
      TextView subtitle, TextView title) {
    this.root = root;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ItemWeb3SearchBookmarkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_web3_search_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // With image present but subtitle absent, the break leaves id at subtitle, so the exception
    // names subtitle and title is never looked up.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the field order, root first, and the cast requires a FrameLayout root
      // element.
      return new ItemWeb3SearchBookmarkBinding((FrameLayout) rootView, image, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
