/*
 * Binds the cell_expandable layout's image, title and value views plus its root LinearLayout.
 * inflate creates the tree and adds it to the parent if asked. It then looks up imageView,
 * titleText and valueText in order. The first one absent ends the labeled block, and its resource
 * name goes into a NullPointerException.
 */
package io.lanrerex.android.core.ui.databinding;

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

public final class CellExpandableBinding implements ViewBinding {

  @NonNull public final LinearLayout rootView;

  @NonNull public final ImageView imageView;

  @NonNull public final TextView titleText;

  @NonNull public final TextView valueText;

  /**
   * Arguments are imageView, rootView, titleText, valueText. titleText and valueText share a type,
   * so swapping those two compiles and binds the wrong views.
   */
  public CellExpandableBinding(
      @NonNull ImageView imageView,
      @NonNull LinearLayout rootView,
      @NonNull TextView titleText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Holds the id of the lookup in progress, so the message below names the view that failed.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(root, id);
      if (valueText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed.
      return new CellExpandableBinding(imageView, (LinearLayout) root, titleText, valueText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
