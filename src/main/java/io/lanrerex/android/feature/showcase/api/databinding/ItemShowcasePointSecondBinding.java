/*
 * Binds item_showcase_point_second, which must have the same shape as item_showcase_point: a
 * ConstraintLayout with an ImageView logo and TextViews for title and description under the same
 * three ids. inflate builds the tree, and bind checks each child in turn and throws naming the
 * first absent id. Only the inflated layout resource differs from the first point binding.
 */
package io.lanrerex.android.feature.showcase.api.databinding;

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

public final class ItemShowcasePointSecondBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView titleText;

  /**
   * As in the other point binding, the root is taken last. The two TextView parameters can be
   * swapped without a compile error, so the order logo, description, title, root has to be kept.
   */
  public ItemShowcasePointSecondBinding(@NonNull ImageView logo, @NonNull TextView descriptionText,
      @NonNull TextView titleText, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.logo = logo;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowcasePointSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag prevents automatic attachment. When attachToParent is true, the root is added
    // manually, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.item_showcase_point_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  private static ItemShowcasePointSecondBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // The ids description_text_view, logo and title_text_view must all exist in the second
      // layout too. If, for example, title_text_view is absent, the message names
      // id/title_text_view after the first two lookups succeed.
      id = R.id.description_text_view;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires item_showcase_point_second to have a ConstraintLayout root, otherwise
      // ClassCastException.
      return new ItemShowcasePointSecondBinding(logo, descriptionText, titleText,
          (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
