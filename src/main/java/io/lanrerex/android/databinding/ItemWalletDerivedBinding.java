/*
 * Binds the item_wallet_derived layout to its ConstraintLayout root and six child views: balance
 * text, checkbox, index text, shimmer layout, address text and name text. inflate builds the tree,
 * optionally attaches it, and checks seven ids in order, including a constraint Barrier that must
 * exist but is not stored. The first missing id is reported by resource name; otherwise every
 * found view except the barrier goes to the constructor.
 */
package io.lanrerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.lanrerex.android.R;

public final class ItemWalletDerivedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView index;

  /**
   * Found by the id shimmer, not by a name matching this field.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView walletAddressCardTv;

  /**
   * Holds the view with id wallet_picker_name_tv.
   */
  @NonNull
  public final TextView quabeMexNameTv;

  public ItemWalletDerivedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView balance,
      @NonNull CheckBox checkbox, @NonNull TextView index,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView walletAddressCardTv,
      @NonNull TextView quabeMexNameTv) {
    this.rootView = rootView;
    this.balance = balance;
    this.checkbox = checkbox;
    this.index = index;
    this.shimmerLayout = shimmerLayout;
    this.walletAddressCardTv = walletAddressCardTv;
    this.quabeMexNameTv = quabeMexNameTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletDerivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ConstraintLayout itself, as the cast below
    // requires.
    View root = inflater.inflate(R.layout.item_wallet_derived, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each failed check breaks out with id still set to that view; e.g. a missing checkbox is
    // reported after balance and barrier pass, and no later id is looked up.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(root, id);
      if (balance == null) {
        break missingId;
      }

      // A Barrier is a layout helper, yet it is looked up like any child and its absence fails
      // inflate.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(root, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(root, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(root, id);
      if (index == null) {
        break missingId;
      }

      // The shimmer id must resolve to a ShimmerFrameLayout, the type this binding exposes.
      id = R.id.shimmer;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(root, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.wallet_address_card_tv;
      TextView walletAddressCardTv = ViewBindings.findChildViewById(root, id);
      if (walletAddressCardTv == null) {
        break missingId;
      }

      id = R.id.wallet_picker_name_tv;
      TextView quabeMexNameTv = ViewBindings.findChildViewById(root, id);
      if (quabeMexNameTv == null) {
        break missingId;
      }

      // The top element must be a ConstraintLayout; the constructor takes the six stored views in
      // field order after the root.
      return new ItemWalletDerivedBinding((ConstraintLayout) root, balance, checkbox, index,
          shimmerLayout, walletAddressCardTv, quabeMexNameTv);
    }
    // Reached only through a break, so id names the first of the seven views that was not found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
