/*
 * Binds the item_wallet_card_picker layout to its ConstraintLayout root. inflate builds the tree,
 * optionally attaches it, and requires six children in a fixed order: chevron, restricted badge,
 * address text, cover image, name container and name text. Only the address text, cover image and
 * name text are kept alongside the root; the other three are checked for presence only. The first
 * missing id is reported by resource name.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import io.lanrerex.android.R;

public final class ItemWalletCardPickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView walletAddressCardTv;

  @NonNull
  public final ShapeableImageView walletCoverImg;

  /**
   * Holds the view with id wallet_picker_name_tv.
   */
  @NonNull
  public final TextView quabeMexNameTv;

  public ItemWalletCardPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView walletAddressCardTv, @NonNull ShapeableImageView walletCoverImg,
      @NonNull TextView quabeMexNameTv) {
    this.rootView = rootView;
    this.walletAddressCardTv = walletAddressCardTv;
    this.walletCoverImg = walletCoverImg;
    this.quabeMexNameTv = quabeMexNameTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletCardPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout's own root, not the parent, depends on attachToRoot being false.
    View root = inflater.inflate(R.layout.item_wallet_card_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break leaves id at the failing lookup; e.g. if wallet_cover_img is absent, the chevron,
    // badge and address checks pass first and the error names wallet_cover_img.
    missingId: {
      id = R.id.ic_chevron;
      AppCompatImageView icChevron = ViewBindings.findChildViewById(root, id);
      if (icChevron == null) {
        break missingId;
      }

      // restrictedBadge must exist for inflate to succeed, though it is not kept in a field.
      id = R.id.restrictedBadge;
      TextView restrictedBadge = ViewBindings.findChildViewById(root, id);
      if (restrictedBadge == null) {
        break missingId;
      }

      id = R.id.wallet_address_card_tv;
      TextView walletAddressCardTv = ViewBindings.findChildViewById(root, id);
      if (walletAddressCardTv == null) {
        break missingId;
      }

      id = R.id.wallet_cover_img;
      ShapeableImageView walletCoverImg = ViewBindings.findChildViewById(root, id);
      if (walletCoverImg == null) {
        break missingId;
      }

      id = R.id.wallet_name_container;
      LinearLayout walletNameContainer = ViewBindings.findChildViewById(root, id);
      if (walletNameContainer == null) {
        break missingId;
      }

      id = R.id.wallet_picker_name_tv;
      TextView quabeMexNameTv = ViewBindings.findChildViewById(root, id);
      if (quabeMexNameTv == null) {
        break missingId;
      }

      // The top element must be a ConstraintLayout; the constructor arguments follow the field
      // order: address text, cover image, name text.
      return new ItemWalletCardPickerBinding((ConstraintLayout) root, walletAddressCardTv,
          walletCoverImg, quabeMexNameTv);
    }
    // Reached only through a break, so id always names a view that was not found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
