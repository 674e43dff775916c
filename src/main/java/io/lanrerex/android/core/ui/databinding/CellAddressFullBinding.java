/*
 * Binds the views of the cell_address_full layout to typed fields, so callers reach them without
 * repeated lookups. inflate builds the view tree and optionally adds it to the parent. It then
 * looks up each required child by id in a fixed order; the first id not found ends the search and
 * is reported in a NullPointerException. The shimmer_layout child is not stored as a view but
 * wrapped in its own SkeletonAddressFullBinding. getRoot returns the inflated ConstraintLayout.
 */
package io.lanrerex.android.core.ui.databinding;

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

public final class CellAddressFullBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView address;

  @NonNull public final ImageView image;

  @NonNull public final TextView name;

  @NonNull public final ImageView scanner;

  @NonNull public final SkeletonAddressFullBinding shimmerLayout;

  @NonNull public final TextView title;

  @NonNull public final ImageView topImage;

  public CellAddressFullBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView address,
      @NonNull ImageView image,
      @NonNull TextView name,
      @NonNull ImageView scanner,
      @NonNull SkeletonAddressFullBinding shimmerLayout,
      @NonNull TextView title,
      @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.address = address;
    this.image = image;
    this.name = name;
    this.scanner = scanner;
    this.shimmerLayout = shimmerLayout;
    this.title = title;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAddressFullBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params; attaching is done explicitly next. With attachToParent true, the parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.cell_address_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Tracks the id currently being looked up, so that after a break the error message names the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(root, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(root, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.scanner;
      ImageView scanner = ViewBindings.findChildViewById(root, id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      View shimmerLayout = ViewBindings.findChildViewById(root, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      // Only reached once the view is found, so bind always receives a non-null view.
      SkeletonAddressFullBinding binding_shimmerLayout = SkeletonAddressFullBinding.bind(shimmerLayout);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = ViewBindings.findChildViewById(root, id);
      if (topImage == null) {
        break missingId;
      }

      return new CellAddressFullBinding((ConstraintLayout) root, address, image, name, scanner,
          binding_shimmerLayout, title, topImage);
    }
    // getResourceName returns the full package:type/entry name; for example, a missing title gives
    // a message ending in :id/title.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
