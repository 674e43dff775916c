/*
 * Binds item_showcase_point, a ConstraintLayout holding an ImageView logo and two TextViews for a
 * title and a description. inflate builds the tree and calls bind, which resolves the three
 * children in turn and throws on the first one missing. The constructor takes its arguments in a
 * different order from the other bindings here.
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

public final class ItemShowcasePointBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView titleText;

  /**
   * The root comes last, after logo, description and title. descriptionText and titleText are both
   * TextView, so swapping those two arguments compiles and silently exchanges which view each
   * field refers to.
   */
  public ItemShowcasePointBinding(@NonNull ImageView logo, @NonNull TextView descriptionText,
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
  public static ItemShowcasePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only. Attaching is left to the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_showcase_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  private static ItemShowcasePointBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // descriptionText is bound to id description_text_view and titleText to title_text_view.
      // These differ from the description_text and title_text ids used by the showcase dialog.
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

      // The arguments are passed in constructor order, and the root cast requires a
      // ConstraintLayout at the top of the layout.
      return new ItemShowcasePointBinding(logo, descriptionText, titleText,
          (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
