/*
 * Binds item_token_details_about, a LinearLayout root holding a title TextView and a token
 * ImageView. inflate resolves title, then token_image, and throws a NullPointerException naming
 * the first one it cannot find.
 */
package io.lanrerex.android.feature.token_details.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemTokenDetailsAboutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView title;

  public final ImageView tokenImage;

  /**
   * This constructor takes the image first, ahead of the root. Because the three parameter types
   * all differ, a call with arguments in the wrong order fails to compile rather than mixing up
   * views.
   */
  public ItemTokenDetailsAboutBinding(ImageView tokenImage, LinearLayout rootView,
      TextView title) {
    this.rootView = rootView;
    this.title = title;
    this.tokenImage = tokenImage;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemTokenDetailsAboutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. If attachToParent is true, parent must be
    // non-null for the explicit addView.
    View rootView = inflater.inflate(R.layout.item_token_details_about, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.token_image;
      ImageView tokenImage = ViewBindings.findChildViewById(rootView, id);
      if (tokenImage == null) {
        break missingId;
      }

      // The arguments follow this class's own constructor order, image first.
      return new ItemTokenDetailsAboutBinding(tokenImage, (LinearLayout) rootView, title);
    }
    // A missing token_image gives a message ending in ":id/token_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
