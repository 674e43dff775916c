/*
 * Inflates the view_banner_button layout and keeps typed references to its root and four required
 * children, two ImageViews and two TextViews. Callers go through inflate, which either returns a
 * binding with every field set or throws. The root ConstraintLayout is stored in both rootView,
 * which getRoot returns, and rootLayout.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ViewBannerButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as rootView, because inflate passes the one root for both.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public ViewBannerButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView closeButton,
      @NonNull ImageView imageView, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still uses parent to build layout params but does not
    // add the view. A root added on the next line stays in parent even if a lookup below throws.
    View root = inflater.inflate(R.layout.view_banner_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ConstraintLayout rootLayout = (ConstraintLayout) root;
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each check sets id before breaking out. For example, with close and image found but subtitle
    // absent, id is R.id.subtitle and title is never looked up.
    missingId: {
      id = R.id.close;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(root, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      return new ViewBannerButtonBinding(rootLayout, rootLayout, closeButton, imageView,
          subtitleText, titleText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
