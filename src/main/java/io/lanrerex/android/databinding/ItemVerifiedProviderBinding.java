/*
 * Binds the item_verified_provider layout to a LinearLayout root holding a checkmark image, a
 * token logo image and a token name text. inflate builds the tree, optionally adds it to the
 * parent, and looks up the three children in order. The first one absent is reported by resource
 * name; otherwise all three are stored with the root.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemVerifiedProviderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView checkmarkImageView;

  @NonNull
  public final ImageView tokenLogoImage;

  @NonNull
  public final TextView tokenNameText;

  /**
   * Assigns the references as given; the existence checks happen only in inflate.
   */
  public ItemVerifiedProviderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkmarkImageView, @NonNull ImageView tokenLogoImage,
      @NonNull TextView tokenNameText) {
    this.rootView = rootView;
    this.checkmarkImageView = checkmarkImageView;
    this.tokenLogoImage = tokenLogoImage;
    this.tokenNameText = tokenNameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerifiedProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the LinearLayout itself, which the cast below
    // needs.
    View root = inflater.inflate(R.layout.item_verified_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out with id on that view; e.g. a missing token_logo_image is named
    // after checkmark_image_view passes, and token_name_text is never looked up.
    missingId: {
      id = R.id.checkmark_image_view;
      ImageView checkmarkImageView = ViewBindings.findChildViewById(root, id);
      if (checkmarkImageView == null) {
        break missingId;
      }

      id = R.id.token_logo_image;
      ImageView tokenLogoImage = ViewBindings.findChildViewById(root, id);
      if (tokenLogoImage == null) {
        break missingId;
      }

      id = R.id.token_name_text;
      TextView tokenNameText = ViewBindings.findChildViewById(root, id);
      if (tokenNameText == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemVerifiedProviderBinding((LinearLayout) root, checkmarkImageView,
          tokenLogoImage, tokenNameText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
