/*
 * Binds the cell_header_details_subtitle layout: an image, a title and a subtitle under a
 * ConstraintLayout root. inflate creates the tree and adds it to the parent when asked. It
 * requires image, subtitle and title in that order, throwing a NullPointerException that names the
 * first one absent.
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

public final class CellHeaderDetailsSubtitleBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView image;

  @NonNull public final TextView subtitle;

  @NonNull public final TextView title;

  /**
   * The root is the last argument here, unlike the field order. subtitle and title are both
   * TextView, so swapping them compiles but mislabels the views.
   */
  public CellHeaderDetailsSubtitleBinding(
      @NonNull ImageView image,
      @NonNull TextView subtitle,
      @NonNull TextView title,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHeaderDetailsSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.cell_header_details_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(root, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new CellHeaderDetailsSubtitleBinding(image, subtitle, title,
          (ConstraintLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
