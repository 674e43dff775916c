/*
 * Binds the item_wallet_card layout to a FrameLayout root and the WalletCardView it contains.
 * inflate builds the tree, optionally attaches it, checks the single walletCardView id, and stores
 * both views.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;
import io.lanrerex.android.design.customViews.WalletCardView;

public final class ItemWalletCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Looked up by the id walletCardView beneath the root, so it is a child, distinct from the root
   * itself.
   */
  @NonNull
  public final WalletCardView walletCardView;

  public ItemWalletCardBinding(@NonNull FrameLayout rootView,
      @NonNull WalletCardView walletCardView) {
    this.rootView = rootView;
    this.walletCardView = walletCardView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wallet_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // With one required child, a direct check replaces the labelled block the multi-child bindings
    // use.
    int id = R.id.walletCardView;
    WalletCardView walletCardView = ViewBindings.findChildViewById(root, id);
    if (walletCardView == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The layout's top element must be a FrameLayout for this cast to succeed.
    return new ItemWalletCardBinding((FrameLayout) root, walletCardView);
  }
}
