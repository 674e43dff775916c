/*
 * Holds typed references to the views of the st_default_header_view layout: a RelativeLayout root
 * with close and share image views, a pager, an icon frame and two text views. inflate inflates
 * the layout without a parent and checks each required child in a fixed order, returning a binding
 * only when all are present.
 */
package com.fentavio.peltedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import io.lanrerex.android.R;

public final class StDefaultHeaderViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView stCloseButton;

  @NonNull
  public final LinearLayout stHeaderPagerView;

  @NonNull
  public final FrameLayout stIconImageView;

  @NonNull
  public final RelativeLayout stIconTitleContainer;

  @NonNull
  public final ImageView stShareButton;

  @NonNull
  public final TextView stSponsoredText;

  @NonNull
  public final TextView stTitleView;

  public StDefaultHeaderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView stCloseButton, @NonNull LinearLayout stHeaderPagerView,
      @NonNull FrameLayout stIconImageView, @NonNull RelativeLayout stIconTitleContainer,
      @NonNull ImageView stShareButton, @NonNull TextView stSponsoredText,
      @NonNull TextView stTitleView) {
    this.rootView = rootView;
    this.stCloseButton = stCloseButton;
    this.stHeaderPagerView = stHeaderPagerView;
    this.stIconImageView = stIconImageView;
    this.stIconTitleContainer = stIconTitleContainer;
    this.stShareButton = stShareButton;
    this.stSponsoredText = stSponsoredText;
    this.stTitleView = stTitleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StDefaultHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the returned root is detached and the caller adds it
    // where it belongs.
    View rootView = inflater.inflate(R.layout.st_default_header_view, null, false);
    int id;
    // Lookups run in field order and the first null ends the block, with id keeping the failing
    // id. For example, if st_share_button is absent, the first four lookups succeed, id becomes
    // R.id.st_share_button, and the exception message names that entry.
    missingId: {
      id = R.id.st_close_button;
      // Each cast assumes the view with that id has the declared type. A view of another type
      // throws ClassCastException rather than the missing-view error.
      ImageView stCloseButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stCloseButton == null) {
        break missingId;
      }

      id = R.id.st_header_pager_view;
      LinearLayout stHeaderPagerView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stHeaderPagerView == null) {
        break missingId;
      }

      id = R.id.st_icon_image_view;
      FrameLayout stIconImageView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (stIconImageView == null) {
        break missingId;
      }

      id = R.id.st_icon_title_container;
      RelativeLayout stIconTitleContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (stIconTitleContainer == null) {
        break missingId;
      }

      id = R.id.st_share_button;
      ImageView stShareButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stShareButton == null) {
        break missingId;
      }

      id = R.id.st_sponsored_text;
      TextView stSponsoredText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stSponsoredText == null) {
        break missingId;
      }

      id = R.id.st_title_view;
      TextView stTitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stTitleView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's outermost element must be one.
      return new StDefaultHeaderViewBinding((RelativeLayout) rootView, stCloseButton,
          stHeaderPagerView, stIconImageView, stIconTitleContainer, stShareButton, stSponsoredText,
          stTitleView);
    }
    // getResourceName gives the package-qualified id name, such as package:id/st_title_view, which
    // reads better in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
