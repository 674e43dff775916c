/*
 * Binds the item_wallet_derived_edit_name layout to its ConstraintLayout root and four text views:
 * index, address, wallet name and picker name. inflate builds the tree, optionally attaches it,
 * and checks five ids in order, starting with a balance text that must exist but is not stored.
 * The first missing id is reported by resource name.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.lanrerex.android.R;

public final class ItemWalletDerivedEditNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by the id index; the constructor receives it from inflate's lookup.
   */
  @NonNull
  public final TextView index;

  @NonNull
  public final TextView walletAddressCardTv;

  @NonNull
  public final TextView walletName;

  /**
   * Holds the view with id wallet_picker_name_tv, distinct from walletName, which comes from
   * wallet_name.
   */
  @NonNull
  public final TextView quabeMexNameTv;

  public ItemWalletDerivedEditNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView index, @NonNull TextView walletAddressCardTv,
      @NonNull TextView walletName, @NonNull TextView quabeMexNameTv) {
    this.rootView = rootView;
    this.index = index;
    this.walletAddressCardTv = walletAddressCardTv;
    this.walletName = walletName;
    this.quabeMexNameTv = quabeMexNameTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletDerivedEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root rather than the parent depends on attachToRoot being false.
    View root = inflater.inflate(R.layout.item_wallet_derived_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break leaves id at the failing lookup; e.g. if wallet_name is missing, balance, index and
    // address pass first and the error names wallet_name.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(root, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(root, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.wallet_address_card_tv;
      TextView walletAddressCardTv = ViewBindings.findChildViewById(root, id);
      if (walletAddressCardTv == null) {
        break missingId;
      }

      id = R.id.wallet_name;
      TextView walletName = ViewBindings.findChildViewById(root, id);
      if (walletName == null) {
        break missingId;
      }

      id = R.id.wallet_picker_name_tv;
      TextView quabeMexNameTv = ViewBindings.findChildViewById(root, id);
      if (quabeMexNameTv == null) {
        break missingId;
      }

      // The layout's top element must be a ConstraintLayout; balance is checked above but not
      // passed on.
      return new ItemWalletDerivedEditNameBinding((ConstraintLayout) root, index,
          walletAddressCardTv, walletName, quabeMexNameTv);
    }
    // The message carries the full resource name of the first view that was not found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
