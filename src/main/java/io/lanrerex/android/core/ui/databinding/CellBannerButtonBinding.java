/*
 * Wraps the cell_banner_button layout, whose root is itself a BannerButtonView, so no child
 * lookups are needed.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;
import io.lanrerex.android.design.BannerButtonView;

public final class CellBannerButtonBinding implements ViewBinding {

  @NonNull public final BannerButtonView rootView;

  @NonNull public final BannerButtonView bannerButton;

  public CellBannerButtonBinding(@NonNull BannerButtonView rootView,
      @NonNull BannerButtonView bannerButton) {
    this.rootView = rootView;
    this.bannerButton = bannerButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBannerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_banner_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A null root is reported as a NullPointerException with the text rootView, instead of failing
    // later at the cast.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    BannerButtonView bannerButton = (BannerButtonView) root;

    // The same view fills both fields: rootView backs getRoot and bannerButton gives typed access.
    return new CellBannerButtonBinding(bannerButton, bannerButton);
  }
}
