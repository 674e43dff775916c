/*
 * Binds item_select, a ConstraintLayout with a check image, a main image and a title text. inflate
 * creates the layout detached, adds it to the parent when asked, then resolves the three children
 * in the order check image, image, title. It builds the binding when all three are found and
 * otherwise throws a NullPointerException naming the first missing id.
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

public final class ItemSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * The root is the last parameter here, after the three child views.
   */
  public ItemSelectBinding(@NonNull ImageView checkImage, @NonNull ImageView image,
      @NonNull TextView title, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which is cast to ConstraintLayout
    // below.
    View root = inflater.inflate(R.layout.item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each lookup overwrites id before searching, so a break leaves it naming the first child not
    // found.
    missingId: {
      id = R.id.itemSelectCheckImage;
      ImageView itemSelectCheckImage = ViewBindings.findChildViewById(root, id);
      if (itemSelectCheckImage == null) {
        break missingId;
      }

      id = R.id.itemSelectImage;
      ImageView itemSelectImage = ViewBindings.findChildViewById(root, id);
      if (itemSelectImage == null) {
        break missingId;
      }

      id = R.id.itemSelectTitle;
      TextView itemSelectTitle = ViewBindings.findChildViewById(root, id);
      if (itemSelectTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with the root last; the root must be a
      // ConstraintLayout for the cast to succeed.
      return new ItemSelectBinding(itemSelectCheckImage, itemSelectImage, itemSelectTitle,
          (ConstraintLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
