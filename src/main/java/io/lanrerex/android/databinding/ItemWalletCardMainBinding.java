/*
 * Binds the item_wallet_card_main layout, whose root is itself a WalletCardView. inflate builds
 * it, optionally adds it to the parent, and wraps it without any child lookups.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.WalletCardView;

public final class ItemWalletCardMainBinding implements ViewBinding {
  @NonNull
  public final WalletCardView rootView;

  public ItemWalletCardMainBinding(@NonNull WalletCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletCardMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the WalletCardView rather than the parent.
    View root = inflater.inflate(R.layout.item_wallet_card_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a WalletCardView, or this cast throws ClassCastException.
    return new ItemWalletCardMainBinding((WalletCardView) root);
  }
}
