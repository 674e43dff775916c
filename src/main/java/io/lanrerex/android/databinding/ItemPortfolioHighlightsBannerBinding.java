/*
 * Binds the portfolio highlights banner layout and splits the work in two steps. inflate only
 * creates the layout and optionally attaches it, and bind then does the lookups, so bind can also
 * wrap a view inflated elsewhere. bind requires a title, a background and a close icon in that
 * order, and keeps the background and the icon. The first missing id ends in a
 * NullPointerException naming it.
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

/**
 * Binding for the portfolio highlights banner item.
 */
public final class ItemPortfolioHighlightsBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Image view for the banner background
   */
  @NonNull
  public final ImageView background;

  /**
   * Icon for closing the banner
   */
  @NonNull
  public final ImageView closeIcon;

  /**
   * The root comes last in this constructor's parameters, after background and closeIcon.
   */
  public ItemPortfolioHighlightsBannerBinding(@NonNull ImageView background,
      @NonNull ImageView closeIcon, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.background = background;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPortfolioHighlightsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the banner root itself, which bind expects to be a ConstraintLayout.
    View root = inflater.inflate(R.layout.item_portfolio_highlights_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups and construction happen in bind, so both entry points share one validation path.
    return bind(root);
  }

  @NonNull
  public static ItemPortfolioHighlightsBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title must exist for the binding to be built, though no field keeps it.
      id = R.id.app_review_request_banner_title;
      TextView appReviewRequestBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (appReviewRequestBannerTitle == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemPortfolioHighlightsBannerBinding(background, closeIcon,
          (ConstraintLayout) rootView);
    }
    // id still holds the failed lookup, so the message names the first view that was absent from
    // rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
