/*
 * Binds the item_settings_update_item layout to its ConstraintLayout root and the update message
 * text. inflate builds the tree, optionally attaches it, then checks the download image, message
 * text and title text ids in that order. Only the message text is kept beside the root; the other
 * two are checked for presence only.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemSettingsUpdateItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView msgUpdateText;

  /**
   * Arguments come as message text first and root second, the reverse of the field order, so
   * callers building this by hand must keep that order.
   */
  public ItemSettingsUpdateItemBinding(@NonNull TextView msgUpdateText,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.msgUpdateText = msgUpdateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsUpdateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settings_update_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The first absent view ends the block with id set to it; e.g. a missing title_update_text is
    // reported only after the image and message checks pass.
    missingId: {
      id = R.id.download_image;
      ImageView downloadImage = ViewBindings.findChildViewById(root, id);
      if (downloadImage == null) {
        break missingId;
      }

      id = R.id.msg_update_text;
      TextView msgUpdateText = ViewBindings.findChildViewById(root, id);
      if (msgUpdateText == null) {
        break missingId;
      }

      id = R.id.title_update_text;
      TextView titleUpdateText = ViewBindings.findChildViewById(root, id);
      if (titleUpdateText == null) {
        break missingId;
      }

      // The layout's top element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ItemSettingsUpdateItemBinding(msgUpdateText, (ConstraintLayout) root);
    }
    // Reached only through a break, so id always names a view that was not found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
