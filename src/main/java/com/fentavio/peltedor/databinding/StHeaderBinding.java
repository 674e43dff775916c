/*
 * Holds references to a header layout's icon, title, pager, share and footer views behind the
 * ViewBinding interface. It has no inflate method, so callers build it with views they have
 * already found.
 */
package com.fentavio.peltedor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class StHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iconFrame;

  @NonNull
  public final LinearLayout controlsContainer;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final FrameLayout icon;

  @NonNull
  public final RelativeLayout pagerContainer;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView sponsoredText;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Assigns each argument to the field of the same name. Three LinearLayout, two ImageView and two
   * TextView parameters differ only by position, so passing them in the wrong order compiles and
   * binds the wrong view.
   */
  public StHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconFrame, @NonNull LinearLayout controlsContainer,
      @NonNull LinearLayout footerContainer, @NonNull FrameLayout icon,
      @NonNull RelativeLayout pagerContainer, @NonNull ImageView shareButton,
      @NonNull TextView sponsoredText, @NonNull LinearLayout titleContainer,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconFrame = iconFrame;
    this.controlsContainer = controlsContainer;
    this.footerContainer = footerContainer;
    this.icon = icon;
    this.pagerContainer = pagerContainer;
    this.shareButton = shareButton;
    this.sponsoredText = sponsoredText;
    this.titleContainer = titleContainer;
    this.titleText = titleText;
  }

  /**
   * Returns the RelativeLayout passed as rootView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
