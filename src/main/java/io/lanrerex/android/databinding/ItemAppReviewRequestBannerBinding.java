/*
 * Gives typed access to the views of one inflated ConstraintLayout: inflate builds it and hands
 * the root to bind, which looks up each required child by id in a fixed order and either wraps
 * them in a new binding or throws for the first one absent. The guideline is checked for presence
 * but is not kept as a field.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemAppReviewRequestBannerBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final AppCompatImageView closeIcon;

  public final MaterialButton negativeButton;

  public final MaterialButton positiveButton;

  public final AppCompatTextView title;

  public ItemAppReviewRequestBannerBinding(ConstraintLayout rootView,
      AppCompatImageView closeIcon, MaterialButton negativeButton, MaterialButton positiveButton,
      AppCompatTextView title) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent is passed with attachToRoot false so the inflater can use it for layout params, and the
   * view is then added only when asked, so parent must be non-null when attachToParent is true.
   */
  public static ItemAppReviewRequestBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_app_review_request_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated view; it must be a ConstraintLayout or the final cast throws
   * ClassCastException after all lookups have passed.
   */
  public static ItemAppReviewRequestBannerBinding bind(View rootView) {
    // Reports the first required child view that is missing.
    int id;
    // Checks run guideline, close icon, negative, positive, title; if both buttons are absent, the
    // negative button's id is the one reported.
    missingId: {
      Guideline appReviewRequestBannerButtonsGuideline = ViewBindings.findChildViewById(rootView, R.id.app_review_request_banner_buttons_guideline);
      if (appReviewRequestBannerButtonsGuideline == null) {
        id = R.id.app_review_request_banner_buttons_guideline;
        break missingId;
      }

      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, R.id.app_review_request_banner_close_icon);
      if (closeIcon == null) {
        id = R.id.app_review_request_banner_close_icon;
        break missingId;
      }

      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, R.id.app_review_request_banner_negative_button);
      if (negativeButton == null) {
        id = R.id.app_review_request_banner_negative_button;
        break missingId;
      }

      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, R.id.app_review_request_banner_positive_button);
      if (positiveButton == null) {
        id = R.id.app_review_request_banner_positive_button;
        break missingId;
      }

      AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.app_review_request_banner_title);
      if (title == null) {
        id = R.id.app_review_request_banner_title;
        break missingId;
      }

      return new ItemAppReviewRequestBannerBinding((ConstraintLayout) rootView, closeIcon,
          negativeButton, positiveButton, title);
    }
    // Turns the numeric id into its resource name so the message names the view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
