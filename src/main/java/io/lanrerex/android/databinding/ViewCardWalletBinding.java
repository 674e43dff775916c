package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding for view_card_wallet, a merge layout inflated into the WalletCardView that hosts it; its
 * root is that parent.
 */
public final class ViewCardWalletBinding implements androidx.viewbinding.ViewBinding {
  private final View rootView;

  public final com.facebook.shimmer.ShimmerFrameLayout cardWalletShimmer;

  public final android.widget.TextView cardWalletAddress;

  public final android.widget.TextView cardWalletConnectNumber;

  public final android.widget.TextView cardWalletTitle;

  public final io.lanrerex.android.design.BlurTextView cardWalletAmount;

  public final android.widget.ImageView cardWalletImage;

  public final android.widget.TextView noBackupChip;

  public final android.widget.TextView readonlyChip;

  public final android.widget.TextView restrictedChip;

  public final android.widget.TextView ledgerChip;

  public final android.widget.ImageView ralvaVikImage;

  public final androidx.constraintlayout.widget.Group portfolioViewsGroup;

  public final android.widget.TextView portfolioPeriodTextView;

  public final android.widget.TextView portfolioChangesTextView;

  public final android.view.View portfolioChangesBkg;

  public final android.widget.TextView derivationPath;

  public final android.widget.TextView derivationPathTitle;

  public final android.widget.ImageView walletSettings;

  private ViewCardWalletBinding(View rootView, com.facebook.shimmer.ShimmerFrameLayout cardWalletShimmer, android.widget.TextView cardWalletAddress, android.widget.TextView cardWalletConnectNumber, android.widget.TextView cardWalletTitle, io.lanrerex.android.design.BlurTextView cardWalletAmount, android.widget.ImageView cardWalletImage, android.widget.TextView noBackupChip, android.widget.TextView readonlyChip, android.widget.TextView restrictedChip, android.widget.TextView ledgerChip, android.widget.ImageView ralvaVikImage, androidx.constraintlayout.widget.Group portfolioViewsGroup, android.widget.TextView portfolioPeriodTextView, android.widget.TextView portfolioChangesTextView, android.view.View portfolioChangesBkg, android.widget.TextView derivationPath, android.widget.TextView derivationPathTitle, android.widget.ImageView walletSettings) {
    this.rootView = rootView;
    this.cardWalletShimmer = cardWalletShimmer;
    this.cardWalletAddress = cardWalletAddress;
    this.cardWalletConnectNumber = cardWalletConnectNumber;
    this.cardWalletTitle = cardWalletTitle;
    this.cardWalletAmount = cardWalletAmount;
    this.cardWalletImage = cardWalletImage;
    this.noBackupChip = noBackupChip;
    this.readonlyChip = readonlyChip;
    this.restrictedChip = restrictedChip;
    this.ledgerChip = ledgerChip;
    this.ralvaVikImage = ralvaVikImage;
    this.portfolioViewsGroup = portfolioViewsGroup;
    this.portfolioPeriodTextView = portfolioPeriodTextView;
    this.portfolioChangesTextView = portfolioChangesTextView;
    this.portfolioChangesBkg = portfolioChangesBkg;
    this.derivationPath = derivationPath;
    this.derivationPathTitle = derivationPathTitle;
    this.walletSettings = walletSettings;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewCardWalletBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(io.lanrerex.android.R.layout.view_card_wallet, parent);
    return bind(parent);
  }

  public static ViewCardWalletBinding bind(View rootView) {
    int id;
    missingId: {
      id = io.lanrerex.android.R.id.cardWalletShimmer;
      com.facebook.shimmer.ShimmerFrameLayout cardWalletShimmer = (com.facebook.shimmer.ShimmerFrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardWalletShimmer == null) {
        break missingId;
      }
      id = io.lanrerex.android.R.id.cardWalletAddress;
      android.widget.TextView cardWalletAddress = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardWalletAddress == null) {
        break missingId;
      }
      id = io.lanrerex.android.R.id.cardWalletConnectNumber;
      android.widget.TextView cardWalletConnectNumber = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardWalletConnectNumber == null) {
        break missingId;
      }
      id = io.lanrerex.android.R.id.cardWalletTitle;
      android.widget.TextView cardWalletTitle = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardWalletTitle == null) {
        break missingId;
      }
      id = io.lanrerex.android.R.id.cardWalletAmount;
      io.lanrerex.android.design.BlurTextView cardWalletAmount = (io.lanrerex.android.design.BlurTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardWalletAmount == null) {
        break missingId;
      }
      id = io.lanrerex.android.R.id.cardWalletImage;
      android.widget.ImageView cardWalletImage = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardWalletImage == null) {
        break missingId;
      }
      id = io.lanrerex.android.R.id.noBackupChip;
      android.widget.TextView noBackupChip = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noBackupChip == null) {
        break missingId;
      }
      id = io.lanrerex.android.R.id.readonlyChip;
      android.widget.TextView readonlyChip = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (readonlyChip == null) {
        break missingId;
      }
      id = io.lanrerex.android.R.id.restrictedChip;
      android.widget.TextView restrictedChip = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (restrictedChip == null) {
        break missingId;
      }
      id = io.lanrerex.android.R.id.ledgerChip;
      android.widget.TextView ledgerChip = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ledgerChip == null) {
        break missingId;
      }
      id = io.lanrerex.android.R.id.ralvaVikImage;
      android.widget.ImageView ralvaVikImage = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ralvaVikImage == null) {
        break missingId;
      }
      id = io.lanrerex.android.R.id.portfolioViewsGroup;
      androidx.constraintlayout.widget.Group portfolioViewsGroup = (androidx.constraintlayout.widget.Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (portfolioViewsGroup == null) {
        break missingId;
      }
      id = io.lanrerex.android.R.id.portfolioPeriodTextView;
      android.widget.TextView portfolioPeriodTextView = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (portfolioPeriodTextView == null) {
        break missingId;
      }
      id = io.lanrerex.android.R.id.portfolioChangesTextView;
      android.widget.TextView portfolioChangesTextView = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (portfolioChangesTextView == null) {
        break missingId;
      }
      id = io.lanrerex.android.R.id.portfolioChangesBkg;
      android.view.View portfolioChangesBkg = (android.view.View) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (portfolioChangesBkg == null) {
        break missingId;
      }
      id = io.lanrerex.android.R.id.derivationPath;
      android.widget.TextView derivationPath = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (derivationPath == null) {
        break missingId;
      }
      id = io.lanrerex.android.R.id.derivationPathTitle;
      android.widget.TextView derivationPathTitle = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (derivationPathTitle == null) {
        break missingId;
      }
      id = io.lanrerex.android.R.id.walletSettings;
      android.widget.ImageView walletSettings = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (walletSettings == null) {
        break missingId;
      }
      return new ViewCardWalletBinding(rootView, cardWalletShimmer, cardWalletAddress, cardWalletConnectNumber, cardWalletTitle, cardWalletAmount, cardWalletImage, noBackupChip, readonlyChip, restrictedChip, ledgerChip, ralvaVikImage, portfolioViewsGroup, portfolioPeriodTextView, portfolioChangesTextView, portfolioChangesBkg, derivationPath, derivationPathTitle, walletSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
