package io.lanrerex.android.feature.toolbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

/**
 * Views of the network and wallet toolbar; the layout is a merge, so the root is the parent.
 */
public final class ViewNetworkWalletToolbarBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final ImageView networkImage;

  @NonNull
  public final LinearLayout networkLayout;

  @NonNull
  public final TextView networkTitle;

  @NonNull
  public final TextView walletAddress;

  @NonNull
  public final LinearLayout walletButton;

  @NonNull
  public final ImageView walletImage;

  private ViewNetworkWalletToolbarBinding(@NonNull View rootView, @NonNull ImageView actionButton,
      @NonNull ImageView networkImage, @NonNull LinearLayout networkLayout,
      @NonNull TextView networkTitle, @NonNull TextView walletAddress,
      @NonNull LinearLayout walletButton, @NonNull ImageView walletImage) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.networkImage = networkImage;
    this.networkLayout = networkLayout;
    this.networkTitle = networkTitle;
    this.walletAddress = walletAddress;
    this.walletButton = walletButton;
    this.walletImage = walletImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNetworkWalletToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_network_wallet_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNetworkWalletToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_button;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.network_image;
      ImageView networkImage = ViewBindings.findChildViewById(rootView, id);
      if (networkImage == null) {
        break missingId;
      }

      id = R.id.network_layout;
      LinearLayout networkLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkLayout == null) {
        break missingId;
      }

      id = R.id.network_title;
      TextView networkTitle = ViewBindings.findChildViewById(rootView, id);
      if (networkTitle == null) {
        break missingId;
      }

      id = R.id.wallet_address;
      TextView walletAddress = ViewBindings.findChildViewById(rootView, id);
      if (walletAddress == null) {
        break missingId;
      }

      id = R.id.wallet_button;
      LinearLayout walletButton = ViewBindings.findChildViewById(rootView, id);
      if (walletButton == null) {
        break missingId;
      }

      id = R.id.wallet_image;
      ImageView walletImage = ViewBindings.findChildViewById(rootView, id);
      if (walletImage == null) {
        break missingId;
      }

      return new ViewNetworkWalletToolbarBinding(rootView, actionButton, networkImage,
          networkLayout, networkTitle, walletAddress, walletButton, walletImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
