/*
 * Inflates the NFT loading placeholder grid and wraps its GridLayout root. No child views are
 * looked up, so the only checks are a null test and the cast of the root.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;

public final class LayoutNftLoadingItemsViewBinding implements ViewBinding {
  @NonNull
  public final GridLayout rootView;

  public LayoutNftLoadingItemsViewBinding(@NonNull GridLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNftLoadingItemsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is not attached here.
    View root = inflater.inflate(R.layout.layout_nft_loading_items_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The null check runs before the cast, so a null root is reported as rootView rather than
    // failing at the cast.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // Any layout whose root is a GridLayout binds; another root type throws ClassCastException.
    return new LayoutNftLoadingItemsViewBinding((GridLayout) root);
  }
}
