/*
 * Binds the cell_wallet layout under a ConstraintLayout root, exposing ten child references, one
 * of them a nested SkeletonCellWalletBinding for the shimmer placeholder. inflate resolves twelve
 * ids in a fixed order inside a labeled block; two of them, a Barrier and a Group, are checked but
 * not kept as fields. The shimmer_layout entry is found as a plain View and passed through
 * SkeletonCellWalletBinding.bind, so its field holds a binding rather than a view. Any id not
 * found stops the sequence and the method throws with that id's resource name.
 */
package io.lanrerex.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.materialswitch.MaterialSwitch;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import io.lanrerex.android.R;
import io.lanrerex.android.design.BlurTextView;

public final class CellWalletBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView dragImage;

  @NonNull
  public final ImageView endIcon;

  /**
   * Binding for the included skeleton layout, not the View itself; callers go through this nested
   * binding to reach the skeleton's views.
   */
  @NonNull
  public final SkeletonCellWalletBinding shimmerLayout;

  @NonNull
  public final MaterialSwitch switchWidget;

  @NonNull
  public final TextView walletAddressText;

  @NonNull
  public final BlurTextView walletAmountText;

  @NonNull
  public final ImageView walletCoverImage;

  @NonNull
  public final ImageView walletImage;

  @NonNull
  public final TextView walletTitleText;

  public CellWalletBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView deleteButton,
      @NonNull ImageView dragImage, @NonNull ImageView endIcon,
      @NonNull SkeletonCellWalletBinding shimmerLayout, @NonNull MaterialSwitch switchWidget,
      @NonNull TextView walletAddressText, @NonNull BlurTextView walletAmountText,
      @NonNull ImageView walletCoverImage, @NonNull ImageView walletImage,
      @NonNull TextView walletTitleText) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.dragImage = dragImage;
    this.endIcon = endIcon;
    this.shimmerLayout = shimmerLayout;
    this.switchWidget = switchWidget;
    this.walletAddressText = walletAddressText;
    this.walletAmountText = walletAmountText;
    this.walletCoverImage = walletCoverImage;
    this.walletImage = walletImage;
    this.walletTitleText = walletTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellWalletBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Attaching, if requested, happens before the lookups, so the root stays in parent even when a
    // later lookup throws.
    View rootView = inflater.inflate(R.layout.cell_wallet, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.dragImage;
      ImageView dragImage = ViewBindings.findChildViewById(rootView, id);
      if (dragImage == null) {
        break missingId;
      }

      id = R.id.endIcon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      // The barrier is required but not stored; removing it from the layout makes inflate throw
      // even though no field refers to it.
      id = R.id.endImageBarrier;
      Barrier endImageBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endImageBarrier == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      // Found as a plain View because it is handed to SkeletonCellWalletBinding.bind, which builds
      // the nested binding from it.
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      // bind runs before the remaining seven lookups, so if any of them fails the nested binding
      // has been built and is dropped along with the exception.
      SkeletonCellWalletBinding binding_shimmerLayout = SkeletonCellWalletBinding.bind(shimmerLayout);

      id = R.id.switchWidget;
      MaterialSwitch switchWidget = ViewBindings.findChildViewById(rootView, id);
      if (switchWidget == null) {
        break missingId;
      }

      id = R.id.walletAddressText;
      TextView walletAddressText = ViewBindings.findChildViewById(rootView, id);
      if (walletAddressText == null) {
        break missingId;
      }

      id = R.id.walletAmountText;
      BlurTextView walletAmountText = ViewBindings.findChildViewById(rootView, id);
      if (walletAmountText == null) {
        break missingId;
      }

      // Like the barrier, the content group is checked for presence only and has no field.
      id = R.id.walletContentGroup;
      Group walletContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (walletContentGroup == null) {
        break missingId;
      }

      id = R.id.walletCoverImage;
      ImageView walletCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (walletCoverImage == null) {
        break missingId;
      }

      id = R.id.walletImage;
      ImageView walletImage = ViewBindings.findChildViewById(rootView, id);
      if (walletImage == null) {
        break missingId;
      }

      id = R.id.walletTitleText;
      TextView walletTitleText = ViewBindings.findChildViewById(rootView, id);
      if (walletTitleText == null) {
        break missingId;
      }

      // Passes the nested binding, not the shimmer view, in the shimmerLayout position; the root
      // cast needs a ConstraintLayout.
      return new CellWalletBinding((ConstraintLayout) rootView, deleteButton, dragImage, endIcon,
          binding_shimmerLayout, switchWidget, walletAddressText, walletAmountText, walletCoverImage,
          walletImage, walletTitleText);
    }
    // Example: with only walletContentGroup absent, the eight earlier lookups and bind succeed, id
    // becomes R.id.walletContentGroup, and the message ends with id/walletContentGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
